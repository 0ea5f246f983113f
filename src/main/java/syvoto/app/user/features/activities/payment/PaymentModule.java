/*
 * Adapts ApiInterface to PaymentService by handing each of the three payment calls straight
 * through and returning the Observable unchanged. Threading and subscription are left to the
 * caller, PaymentPresenterImpl.
 */
package syvoto.app.user.features.activities.payment;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.address.Address;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.Models.order.OrderRequest;
import syvoto.app.user.data.response.ProfileResponse;

/**
 * One instance per process; only the ApiInterface of the first getInstance call is kept.
 */
public class PaymentModule implements PaymentService {

    private static PaymentModule instance = null;
    private static ApiInterface apiInterface;

    private PaymentModule() {
    }

    public static PaymentModule getInstance(ApiInterface apiService) {
        if (instance == null) {
            apiInterface = apiService;
            instance = new PaymentModule();
        }
        return instance;
    }

    @Override
    public Observable<Address> getAddressList(int marketId) {
        // Returns the Observable from ApiInterface as is, so no request starts until someone
        // subscribes. marketId is passed through without any check.
        return apiInterface.getAddressList(marketId);
    }

    @Override
    public Observable<OrderCreate> createOrder(OrderRequest orderRequest) {
        return apiInterface.createOrder(orderRequest);
    }

    @Override
    public Observable<ProfileResponse> getWallet() {
        return apiInterface.getWallet();
    }
}
