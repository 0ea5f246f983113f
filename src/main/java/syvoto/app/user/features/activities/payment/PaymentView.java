/*
 * Implemented by the payment screen. showLoading, showContent and showError are generic states
 * shared by all three loads, and each other method receives one call's successful response.
 */
package syvoto.app.user.features.activities.payment;

import syvoto.app.user.Models.address.Address;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.common.base.BaseView;
import syvoto.app.user.data.response.ProfileResponse;

/**
 * Callbacks the presenter uses to update the payment screen.
 */
public interface PaymentView extends BaseView<PaymentPresenter> {

    void showContent();

    void showLoading();

    void showWallet(ProfileResponse response);

    void showMessage(String message);

    void showError();

    void showAddresses(Address response);

    void onOrderCreated(OrderCreate response);
}
