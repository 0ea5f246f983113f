/*
 * Holds a priced basket for display, and Parceler can pass it between screens.
 */
package syvoto.app.user.Models.BaseModel;

import org.parceler.Parcel;

import java.util.List;

/**
 * A basket priced by the server: its products, the market, the totals and the date.
 */
@Parcel
public class CartBase {

    /**
     * total_count is an int, so a non-integer value such as 2.5 in the JSON makes parsing fail.
     */
    int total_count;
    /**
     * The amounts are Strings, so Gson keeps a JSON number as its exact text; for example, 12500
     * arrives as "12500".
     */
    String payable;
    String total_price;
    String total_discount;
    String date;
    Markets market;
    List<Products> products;

    public CartBase() {
    }

    public int getTotal_count() {
        return total_count;
    }

    public String getPayable() {
        return payable;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public String getDate() {
        return date;
    }

    public Markets getMarket() {
        return market;
    }

    public List<Products> getProducts() {
        return products;
    }
}
