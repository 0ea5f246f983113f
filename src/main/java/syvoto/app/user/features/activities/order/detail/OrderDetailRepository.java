/*
 * Data source contract returning an Observable of the order response for an order id.
 */
package syvoto.app.user.features.activities.order.detail;

import io.reactivex.Observable;

import syvoto.app.user.Models.order.OrderCreate;

public interface OrderDetailRepository {
    Observable<OrderCreate> getOrderDetail(int orderId);
}
