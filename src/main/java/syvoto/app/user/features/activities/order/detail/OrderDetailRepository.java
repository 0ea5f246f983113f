package syvoto.app.user.features.activities.order.detail;

import f.b.l_2;

import syvoto.app.user.Models.order.OrderCreate;

/**
 * Fetches one order by id; OrderDetailRepositoryImpl forwards this to ApiInterface.
 */
public interface OrderDetailRepository {
    l_2<OrderCreate> getOrderDetail(int orderId);
}
