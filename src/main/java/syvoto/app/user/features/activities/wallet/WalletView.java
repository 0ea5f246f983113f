/*
 * Callbacks the wallet presenter drives: loading on and off, a rendered transaction response, a
 * plain message, and a generic server error.
 */
package syvoto.app.user.features.activities.wallet;

import syvoto.app.user.common.base.BaseView;
import syvoto.app.user.data.wallet.TransactionResponse;

public interface WalletView extends BaseView<WalletPresenter> {


    void showServerError();

    void showWallet(TransactionResponse response);

    void showMessage(String message);

    void hideLoading();

    void showLoading();
}
