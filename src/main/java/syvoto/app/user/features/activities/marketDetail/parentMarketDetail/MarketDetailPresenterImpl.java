package syvoto.app.user.features.activities.marketDetail.parentMarketDetail;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import syvoto.app.user.Models.product.FavoriteResponse;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.common.constants.AppConstants;

/**
 * Sends the favorite toggle request and routes its outcome to MarketDetailView.
 */
public class MarketDetailPresenterImpl implements MarketDetailPresenter {
    private final MarketDetailView view;//show data on Market call apiService
    private final FavoriteRepository repository;//manage add or remove Favorite api
    private final CompositeDisposable compositeDisposable;

    public MarketDetailPresenterImpl(MarketDetailView view, FavoriteRepository repository) {
        this.view = view;
        this.repository = repository;
        compositeDisposable = new CompositeDisposable();
        // Registers itself with the view, so the view's presenter field points here even if
        // assigned elsewhere too.
        view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void unsubscribe() {
        compositeDisposable.dispose();
    }

    @Override
    public void toggleFavorite(int MarketId) {
        // retry resubscribes only a request that could not connect, up to AppConstants.RETRY_COUNT
        // times, so a toggle that may have reached the server is not sent again. onFailure sees
        // only the last error.
        repository.toggleFavorite(MarketId)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT, e -> e instanceof ConnectException)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FavoriteResponse>() {

                    @Override
                    protected void onFailure(Throwable e) {
                        // The view gets no details; the error message is only logged.
                        view.onFavoriteError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onResponse(FavoriteResponse data) {
                        // Only success == 1 counts. Any other value shows user_message, "null" if
                        // absent, and leaves the favorite icon unchanged.
                        if (data.getSuccess() == 1) {
                            view.onFavoriteSuccess(data);
                        } else {
                            view.showMessage("" + data.getUser_message());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is added to compositeDisposable, the object unsubscribe
                        // acts on.
                        compositeDisposable.add(d);
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onStart() {

                    }
                });

    }


}
