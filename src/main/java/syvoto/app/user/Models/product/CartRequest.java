/*
 * Body of the basket call, built once through its constructor. Each item pairs a product id with a
 * count.
 */
package syvoto.app.user.Models.product;

import java.util.List;

/**
 * Body of the basket call: the stored items to price, and the cart id (0 when none).
 */
public class CartRequest {

    private List<CartItem> items;
    private int cartId;

    public CartRequest(List<CartItem> items, int cartId) {
        this.items = items;
        this.cartId = cartId;
    }

    /**
     * One stored basket line; the count is sent as given.
     */
    public static class CartItem {

        private int productId;
        private int count;

        public CartItem(int productId, int count) {
            this.productId = productId;
            this.count = count;
        }
    }
}
