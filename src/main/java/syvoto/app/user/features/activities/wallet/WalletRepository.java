/*
 * Source of the wallet's transaction response as an RxJava Observable.
 */
package syvoto.app.user.features.activities.wallet;

import io.reactivex.Observable;

import syvoto.app.user.data.wallet.TransactionResponse;

public interface WalletRepository {

     Observable<TransactionResponse> getTransactions();

}
