package syvoto.app.user.features.activities.payment;

import io.reactivex.Observable;

import syvoto.app.user.Models.address.Address;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.Models.order.OrderRequest;
import syvoto.app.user.data.response.ProfileResponse;

/**
 * Network calls used by the payment screen. Each call returns an Observable of the response model.
 */
public interface PaymentService {

    /**
     * Addresses are requested per market id.
     */
    Observable<Address> getAddressList(int marketId);

    Observable<OrderCreate> createOrder(OrderRequest orderRequest);

    Observable<ProfileResponse> getWallet();

}
