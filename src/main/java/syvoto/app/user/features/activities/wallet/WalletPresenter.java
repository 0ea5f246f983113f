/*
 * Presenter contract for the wallet screen: the base lifecycle plus a load of transactions.
 */
package syvoto.app.user.features.activities.wallet;

import syvoto.app.user.common.base.BasePresenter;

public interface WalletPresenter extends BasePresenter {

    void loadTransactions();

}
