package syvoto.app.user.features.activities.wallet;

import android.util.Log;

import f.b.a0.b_2;
import f.b.a0.c_2;

import syvoto.app.user.core.base.BaseObserver;
import syvoto.app.user.data.wallet.TransactionResponse;

/**
 * Each load adds its subscription to disposables, and dispose, tied to the activity's
 * onDestroyPresenter, acts on all of them together.
 */
public class WalletPresenterImpl implements WalletPresenter {

    private final WalletView view;
    private final b_2 disposables;
    private final WalletRepository repository;

    public WalletPresenterImpl(WalletView view, WalletRepository repository) {
        this.view = view;
        this.repository = repository;

        disposables = new b_2();
        // After construction the view's presenter field points to this instance.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void dispose() {
        disposables.d();
    }

    @Override
    public void loadTransactions() {

        repository.getTransactions()
                .subscribeOn(f.b.h0.a_2.b())
                .observeOn(f.b.z.b.a_2.a())
                .subscribe(new BaseObserver<TransactionResponse>() {
                    @Override
                    protected void onFinished() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStarted() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSucceeded(TransactionResponse response) {
                        // Only success == 1 counts as success. Any other value shows the server's
                        // user message, and a null message shows as the text "null".
                        if (response.getSuccess() == 1) {
                            view.showWallet(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(c_2 d) {
                        // Every load adds here, so repeated refreshes accumulate until dispose.
                        disposables.c(d);
                    }
                });
    }
}
