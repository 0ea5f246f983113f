/*
 * Read from an order's lines and sent back in the body of rateOrder. setRate is the only setter,
 * so the rating is the one value a caller changes before sending.
 */
package syvoto.app.user.Models.BaseModel;

import org.parceler.Parcel;

/**
 * One line of an order: the product, its count and the user's rating of it.
 */
@Parcel
public class OrderDetail {

    Products product;
    int count;
    int rate;

    public OrderDetail() {
    }

    public Products getProduct() {
        return product;
    }

    public int getCount() {
        return count;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
