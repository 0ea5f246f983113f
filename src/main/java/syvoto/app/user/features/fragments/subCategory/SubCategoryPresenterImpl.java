/*
 * Connects SubCategoryView to SubCategoryRepository. Each request runs on the io scheduler, and
 * its result is handled on the Android main thread by a BaseObserver that calls the view. A
 * response with success code 1 goes to the view's data callback, and any other code shows the
 * response's user message. Both requests add their subscriptions to one CompositeDisposable, and
 * unsubscribe clears it so pending results stop reaching the view.
 */
package syvoto.app.user.features.fragments.subCategory;

import android.content.Context;
import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.Models.product.FavoriteResponse;
import syvoto.app.user.common.base.BaseObserver;

public class SubCategoryPresenterImpl implements SubCategoryPresenter {

    private final SubCategoryView view;
    private final SubCategoryRepository repository;
    /**
     * Shared by both requests. clear leaves it usable, so requests made after unsubscribe are
     * still tracked.
     */
    private final CompositeDisposable disposables;


    /**
     * The context parameter is not stored. The constructor registers itself with the view, so
     * creating the presenter is enough to connect the two.
     */
    public SubCategoryPresenterImpl(Context context, SubCategoryView view, SubCategoryRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void loadAdvanceMarkets(SearchRequest searchRequest) {
        // Each call starts an independent request. A second call before the first finishes leaves
        // both running, and both can update the view.
        repository.getAdvanceMarkets(searchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MarketAdvanceSearch>() {
                    // The loading indicator shown here is hidden again in onFinish.
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failure only shows the generic error; the exception message goes to
                        // the debug log under the tag onError.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResponse(MarketAdvanceSearch item) {
                        // Example: success 1 passes the markets to the view. Success 0, or any
                        // other value, shows the user message, and a null message appears as the
                        // text null because of the string concatenation.
                        if (item.getSuccess() == 1) {
                            view.showMarkets(item);
                        } else {
                            view.showMessage("" + item.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is collected here so unsubscribe can reach it.
                        disposables.add(d);

                    }

                });
    }

    @Override
    public void toggleFavorite(int id) {
        // No add or remove flag is passed; only the id reaches the repository, and the view
        // receives the resulting FavoriteResponse.
        repository.addRemoveFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FavoriteResponse>() {
                    // The favorite toggle shows no loading indicator, so onStart and onFinish do
                    // nothing.
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    protected void onResponse(FavoriteResponse item) {
                        if (item.getSuccess() == 1) {
                            view.onFavoriteSuccess(item);
                        } else {
                            view.showMessage("" + item.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                });
    }

    /**
     * Left empty; requests start only through the two methods above.
     */
    @Override
    public void onStart() {
    }
}
