/*
 * Carries one market from Gson answers to screens, and Parceler can wrap it between them because
 * its fields are package-private and it keeps a no-argument constructor. Only followers_count and
 * is_favorite have setters, so they are the only values a screen can change on an object it
 * already holds.
 */
package syvoto.app.user.Models.BaseModel;

import org.parceler.Parcel;

/**
 * A market (shop) as lists, the market page, products, carts and orders carry it.
 */
@Parcel
public class Markets {

    int id;
    String title;
    String cover;
    String brief_description;
    String address;
    int followers_count;
    int comments_count;
    int products_count;
    /**
     * is_favorite and have_delivery are ints while is_open is a boolean. Gson needs a JSON number
     * for the ints and true or false for the boolean, and parsing fails on the wrong kind.
     */
    int is_favorite;
    boolean is_open;
    int have_delivery;
    double lat;
    double lng;

    public Markets() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public String getAddress() {
        return address;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public int getProducts_count() {
        return products_count;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean getIs_open() {
        return is_open;
    }

    public int getHave_delivery() {
        return have_delivery;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
