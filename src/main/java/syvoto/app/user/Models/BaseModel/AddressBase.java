/*
 * Carries one address from Gson answers to screens. Parceler can wrap it for an Intent or Bundle
 * because its fields are package-private and it keeps a no-argument constructor.
 */
package syvoto.app.user.Models.BaseModel;

import org.parceler.Parcel;

/**
 * One of the user's addresses and its city; delivery_cost is what the market charges to it (-1 or 0: none).
 * selected is the choice made on the payment screen.
 */
@Parcel
public class AddressBase {

    int id;
    String address;
    int city;
    int is_default;
    /**
     * Left at 0 when the answer has no delivery_cost, which reads as no charge.
     */
    int delivery_cost;
    boolean selected;

    public AddressBase() {
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public int getCity() {
        return city;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getDelivery_cost() {
        return delivery_cost;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
