/*
 * Carries a product from the search, detail, cart and order answers to screens and, through
 * Parceler, between them. Gson fills the server's fields, while count, is_bookmarked, cbSelected
 * and selected also have setters, so a screen can change them on the object it holds.
 */
package syvoto.app.user.Models.BaseModel;

import org.parceler.Parcel;

import java.util.List;

/**
 * A product as the server sends it; count, cbSelected and selected are basket/UI state kept on
 * the client. Two products are equal when their ids are.
 */
@Parcel
public class Products {

    int id;
    String name;
    String cover;
    String description;
    String brief_description;
    /**
     * Stays 0 when the answer has no count, because Gson leaves missing ints at their default.
     */
    int count;
    int is_bookmarked;
    FullPrice full_price;
    Markets market;
    List<Image> images;
    boolean cbSelected;
    boolean selected;

    public Products() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_bookmarked() {
        return is_bookmarked;
    }

    public void setIs_bookmarked(int is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    public FullPrice getFull_price() {
        return full_price;
    }

    public Markets getMarket() {
        return market;
    }

    public List<Image> getImages() {
        return images;
    }

    public boolean isCbSelected() {
        return cbSelected;
    }

    public void setCbSelected(boolean cbSelected) {
        this.cbSelected = cbSelected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Because only id is compared, a basket list's remove(product) or indexOf finds the entry
        // even when its count or selection flags differ. For example, a copy with count 2 matches
        // the stored entry with count 5.
        return o instanceof Products && ((Products) o).id == id;
    }

    @Override
    public int hashCode() {
        // Matches equals, so HashSet and HashMap treat products with the same id as one key.
        return id;
    }

    @Parcel
    public static class FullPrice {

        int discount_percent;
        /**
         * Prices are Strings, so a numeric JSON price such as 45000 arrives as the text "45000".
         */
        String sale_price;
        String sale_price_with_tax_and_discount;

        public FullPrice() {
        }

        public int getDiscount_percent() {
            return discount_percent;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getSale_price_with_tax_and_discount() {
            return sale_price_with_tax_and_discount;
        }
    }

    @Parcel
    public static class Image {

        int id;
        String path;

        public Image() {
        }

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }
}
