/*
 * Runs a product search for a SearchRequest and reports the outcome to a ProductView.
 * fetchProducts subscribes to the ProductDataSource's Observable on the io scheduler, retries
 * failed attempts, and handles callbacks on the Android main thread. There the callbacks toggle
 * the loading indicator and send a result, a server message or a failure to the view. Each
 * subscription goes into a CompositeDisposable that unsubscribe clears.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.common.constants.AppConstants;

public class ProductSearchPresenterImpl implements ProductPresenter {

    private final ProductView view;
    private final ProductDataSource source;
    private final CompositeDisposable disposables;

    public ProductSearchPresenterImpl(ProductView view, ProductDataSource source) {
        this.view = view;
        this.source = source;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void fetchProducts(SearchRequest request) {
        source.searchProducts(request)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductAdvanceSearch>() {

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
                    protected void onResponse(ProductAdvanceSearch productAdvanceSearch) {
                        // Only a success flag of exactly 1 counts as a result; any other value
                        // shows the user message, and the concatenation turns a null message into
                        // the text null.
                        if (productAdvanceSearch.getSuccess() == 1) {
                            view.showProducts(productAdvanceSearch);
                        } else {
                            view.showMessage("" + productAdvanceSearch.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adding each subscription here lets unsubscribe cancel it; clear leaves
                        // the container usable for later fetches.
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void onStart() {

    }
}
