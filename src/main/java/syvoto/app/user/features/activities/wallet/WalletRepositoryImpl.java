/*
 * Process-wide singleton that forwards transaction requests to the ApiInterface it received on
 * first use.
 */
package syvoto.app.user.features.activities.wallet;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.data.wallet.TransactionResponse;

public class WalletRepositoryImpl implements WalletRepository {
    private static WalletRepositoryImpl instance = null;

    private static ApiInterface apiInterface;


    private WalletRepositoryImpl() {
    }

    /**
     * Only the first call stores apiService; later calls return the existing instance and ignore
     * their argument.
     */
    public static WalletRepositoryImpl getInstance(ApiInterface apiService) {
        if (instance == null) {
            apiInterface = apiService;
            instance = new WalletRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<TransactionResponse> getTransactions() {
        return apiInterface.getTransactions();
    }

}
