/*
 * Runs product searches for the view and turns each outcome into view calls. fetchProducts
 * subscribes to the repository's observable on the io scheduler and delivers on the main thread. A
 * success code of 1 shows the products, any other code shows the server's user message, and an
 * error shows the server error. Every subscription is added to one CompositeDisposable, which
 * unsubscribe disposes.
 */
package syvoto.app.user.features.fragments.favorite.product;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BaseObserver;

public class FavoriteProductPresenterImpl implements FavoriteProductPresenter {

    private final ProductSearchApi repository;
    private final FavoriteProductView view;
    private final CompositeDisposable disposables;

    public FavoriteProductPresenterImpl(FavoriteProductView view, ProductSearchApi repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // Registers itself with the view in the constructor, so the view's presenter field is set
        // as soon as this object exists.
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
    public void fetchProducts(SearchRequest body) {
        repository.searchProducts(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductAdvanceSearch>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Once unsubscribe has disposed the composite, adding d disposes it at
                        // once, so any fetch started afterwards is cancelled immediately.
                        disposables.add(d);
                    }

                    @Override
                    protected void onResponse(ProductAdvanceSearch productModel) {
                        if (productModel.getSuccess() == 1) {
                            view.showProducts(productModel);
                        } else {
                            // Appending "" turns a null message into the text "null" instead of
                            // passing null.
                            view.showMessage(productModel.getUser_message() + "");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

}
