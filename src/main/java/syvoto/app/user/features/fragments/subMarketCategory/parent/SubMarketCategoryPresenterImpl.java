/*
 * Fetches a product group's children for SubMarketCategoryView. The repository request runs on the
 * io scheduler, and a BaseObserver handles its result on the Android main thread. Success code 1
 * passes the response to showSubCategories, any other code shows the server's user message, and a
 * failure shows the generic error. The subscription is added to a CompositeDisposable, which
 * unsubscribe disposes.
 */
package syvoto.app.user.features.fragments.subMarketCategory.parent;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.common.base.BaseObserver;

public class SubMarketCategoryPresenterImpl implements SubMarketCategoryPresenter {

    private final SubMarketCategoryView view;
    private final SubMarketCategoryRepository repository;
    private final CompositeDisposable disposables;


    public SubMarketCategoryPresenterImpl(Context context, SubMarketCategoryView view, SubMarketCategoryRepository repository) {
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // Registers with the view, so constructing the presenter is what hands it to the fragment.
        this.view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // Unlike clear, dispose leaves the container disposed. Any later loadSubCategories on this
        // presenter has its subscription disposed as soon as it is added, so a new presenter is
        // needed after unsubscribe.
        disposables.dispose();
    }

    @Override
    public void loadSubCategories(ProductGroupRequest productGroupRequest) {
        repository.getSubCategories(productGroupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductGroupResponse>() {
                    @Override
                    protected void onStart() {
                        // The indicator shown here is hidden again by hideLoading in onFinish.
                        view.showLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResponse(ProductGroupResponse item) {
                        // Example: success 0 with a null user message shows the text null, because
                        // the message is joined to an empty string.
                        if (item.getSuccess() == 1) {
                            view.showSubCategories(item);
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

    /**
     * Left empty; the request starts only when loadSubCategories is called.
     */
    @Override
    public void onStart() {
    }
}
