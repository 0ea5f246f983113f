/*
 * Singleton that forwards order-detail requests to the ApiInterface kept in a static field,
 * returning the API Observable without subscribing or scheduling it.
 */
package syvoto.app.user.features.activities.order.detail;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.order.OrderCreate;

public class OrderDetailRepositoryImpl implements OrderDetailRepository {
    private static OrderDetailRepositoryImpl instance;
    /**
     * Set only when the instance is first created, together with it, and shared by every later
     * caller.
     */
    private static ApiInterface apiInterface;

    private OrderDetailRepositoryImpl() {
    }

    // Only the ApiInterface passed on the first call is kept.
    public static OrderDetailRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new OrderDetailRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<OrderCreate> getOrderDetail(int orderId) {
        return apiInterface.getOrderDetail(orderId);
    }
}
