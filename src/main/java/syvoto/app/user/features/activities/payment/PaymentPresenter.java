/*
 * Three independent loads that the payment screen asks for. None of them returns a value, and each
 * reports back through PaymentView.
 */
package syvoto.app.user.features.activities.payment;

import syvoto.app.user.Models.order.OrderRequest;
import syvoto.app.user.common.base.BasePresenter;

/**
 * Wallet credit, the user's addresses for the cart's market, and the order itself.
 */
public interface PaymentPresenter extends BasePresenter {

    void loadWallet();

    void loadAddresses(int marketId);

    void createOrder(OrderRequest orderRequest);
}
