package syvoto.app.user.features.activities.payment;

import f.b.l_2;

import syvoto.app.user.Models.address.Address;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.Models.order.OrderRequest;
import syvoto.app.user.data.profile.ProfileResponse;

/**
 * Network calls used by the payment screen. Each call returns an l_2 of the response model.
 */
public interface PaymentService {

    /**
     * Addresses are requested per market id.
     */
    l_2<Address> getAddressList(int marketId);

    l_2<OrderCreate> createOrder(OrderRequest orderRequest);

    l_2<ProfileResponse> getWallet();

}
