/*
 * Carries one group from the group answers to screens and, through Parceler, between them.
 */
package syvoto.app.user.Models.BaseModel;

import org.parceler.Parcel;

import java.util.List;

/**
 * A product group (category) with its counts and slider images. Two groups are equal when their
 * ids are.
 */
@Parcel
public class ProductGroup {

    int id;
    String name;
    String cover;
    int direct_children_count;
    int markets_count;
    List<Products.Image> images;

    public ProductGroup() {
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

    public int getDirect_children_count() {
        return direct_children_count;
    }

    public int getMarkets_count() {
        return markets_count;
    }

    public List<Products.Image> getImages() {
        return images;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so a list's contains or indexOf finds a group even when it arrives
        // again with a new name or new counts. The instanceof check also makes equals return false
        // for null.
        return o instanceof ProductGroup && ((ProductGroup) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps equal groups in the same hash bucket, as HashSet and HashMap require.
        return id;
    }
}
