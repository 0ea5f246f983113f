/*
 * Fetches wallet transactions from the repository on the io scheduler and delivers each outcome to
 * the view on the Android main thread. The view gets showLoading at the start, showWallet or
 * showMessage for a response, showServerError for a failure, and hideLoading at the finish. The
 * constructor registers itself through setPresenter, so creating the presenter is enough to
 * connect it to the view.
 */
package syvoto.app.user.features.activities.wallet;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.data.wallet.TransactionResponse;

/**
 * Each load adds its subscription to disposables, and dispose, tied to the activity's
 * cleanup, acts on all of them together.
 */
public class WalletPresenterImpl implements WalletPresenter {

    private final WalletView view;
    private final CompositeDisposable disposables;
    private final WalletRepository repository;

    public WalletPresenterImpl(WalletView view, WalletRepository repository) {
        this.view = view;
        this.repository = repository;

        disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void loadTransactions() {

        // Each call starts its own request; overlapping loads are not merged, so two quick
        // refreshes send two requests and both results reach the view.
        repository.getTransactions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TransactionResponse>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(TransactionResponse response) {
                        // Only a success value of exactly 1 renders the wallet; any other value
                        // shows user_message, and a null message appears as the text "null"
                        // because of the string concatenation.
                        if (response.getSuccess() == 1) {
                            view.showWallet(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
