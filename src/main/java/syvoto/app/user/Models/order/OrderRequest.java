/*
 * Body of order creation, built once through a constructor with no setters. The products travel as
 * OrderProduct pairs of id and count.
 */
package syvoto.app.user.Models.order;

import java.util.List;

/**
 * Body of order creation. paymentType is 49 for online payment and 50 for wallet credit; bank is
 * the bank chosen for online payment; reserve 1 pays only the reserve share now.
 */
public class OrderRequest {

    private List<OrderProduct> products;
    private String description;
    private int type;
    private int addressId;
    private int paymentType;
    private int deliveryType;
    private String deliveryTime;
    private String bank;
    private int reserve;

    public OrderRequest(List<OrderProduct> products, String description, int type, int addressId, int paymentType, int deliveryType, String deliveryTime, String bank, int reserve) {
        this.products = products;
        this.description = description;
        this.type = type;
        this.addressId = addressId;
        this.paymentType = paymentType;
        this.deliveryType = deliveryType;
        this.deliveryTime = deliveryTime;
        this.bank = bank;
        this.reserve = reserve;
    }

    /**
     * Delegates with a null bank, for orders that need no bank. Every other field is passed on
     * unchanged.
     */
    public OrderRequest(List<OrderProduct> products, String description, int type, int addressId, int paymentType, int deliveryType, String deliveryTime, int reserve) {
        this(products, description, type, addressId, paymentType, deliveryType, deliveryTime, null, reserve);
    }

    /**
     * One line of the order: a product id and how many of it.
     */
    public static class OrderProduct {

        private int productId;
        private int count;

        public OrderProduct(int productId, int count) {
            this.productId = productId;
            this.count = count;
        }
    }
}
