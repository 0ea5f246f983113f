package syvoto.app.user.features.activities.wallet;

import f.b.l_2;

import syvoto.app.user.data.wallet.TransactionResponse;

/**
 * Supplies the wallet's TransactionResponse to the presenter.
 */
public interface WalletRepository {

     l_2<TransactionResponse> getTransactions();

}
