/*
 * Presenter for a product screen: it loads a product's details and toggles its bookmark through
 * ProductDetailService, running each request on the io scheduler and delivering results on the
 * Android main thread. Each result goes to the ProductDetailView, which gets the data when the
 * success flag is 1 and the server's user message otherwise. Every subscription is added to one
 * CompositeDisposable, so a single unsubscribe call cuts off all requests in flight.
 */
package syvoto.app.user.features.activities.marketDetail.productDetail;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import syvoto.app.user.Models.BaseModel.ProductDetailResponse;
import syvoto.app.user.Models.product.AddToFavResponse;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.common.constants.AppConstants;

public class ProductDetailPresenterImpl implements ProductDetailPresenter {
    private final ProductDetailView view;
    private final ProductDetailService repository;
    private final CompositeDisposable compositeDisposable;

    /**
     * Ends by handing itself to view.setPresenter, so constructing the presenter is enough to link
     * view and presenter.
     */
    public ProductDetailPresenterImpl(ProductDetailView view, ProductDetailService service) {
        this.view = view;
        this.repository = service;
        this.compositeDisposable = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // After dispose() the CompositeDisposable stays disposed and disposes any handle added
        // later at once, so a request started after this call is cut off immediately.
        compositeDisposable.dispose();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void toggleFavorite(int productId) {
        // Unlike loadProductDetail, this chain passes AppConstants.RETRY_COUNT to retry, but only
        // for a request that could not connect, so a toggle that may have reached the server is
        // not sent again before onFailure reports it.
        repository.toggleBookmark(productId)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT, e -> e instanceof ConnectException)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddToFavResponse>() {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Connection errors left after the retries, and every other error, reach
                        // the view only as the generic server error; the error message goes only
                        // to the debug log.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onResponse(AddToFavResponse response) {
                        // Only a success value of 1 counts as success; any other value, such as 0,
                        // shows the server's user_message instead.
                        if (response.getSuccess()==1)
                            view.showBookmarkResult(response);
                        else {
                            view.showMessage("" + response.getUser_message());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each handle goes into the same object that unsubscribe calls dispose() on, tying
                        // the request to this presenter's lifetime.
                        compositeDisposable.add(d);
                    }
                });

    }

    @Override
    public void loadProductDetail(int productId) {
        // This chain has no retry, so a failed load goes straight to onFailure; progress is shown
        // in onStart and hidden in onFinish.
        repository.getProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductDetailResponse>() {
                    @Override
                    protected void onStart() {
                        view.showProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideProgress();
                    }

                    @Override
                    protected void onResponse(ProductDetailResponse response) {
                        if (response.getSuccess()==1)
                            view.showProductDetail(response);
                        else {
                            // Concatenating with "" turns a null user_message into the text "null"
                            // rather than throwing.
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }


}
