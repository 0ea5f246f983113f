/*
 * Loads product groups for a GroupView. fetchGroups subscribes to the data source on the io
 * scheduler, resubscribes on error up to AppConstants.RETRY_COUNT times, and delivers the result
 * on the Android main thread. Each subscription is added to one CompositeDisposable, so
 * unsubscribe cancels every request still running. The constructor registers the presenter with
 * the view through setPresenter, so building this object is enough to wire the pair. The
 * BaseObserver hooks onStart, onFinish, onResponse and onFailure route loading state, groups,
 * messages and errors to the view.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.common.constants.AppConstants;

public class GroupPresenterImpl implements GroupPresenter {

    private final GroupView view;
    private final GroupDataSource dataSource;
    private final CompositeDisposable disposables;

    public GroupPresenterImpl(GroupView view, GroupDataSource service) {
        this.view = view;
        this.dataSource = service;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void unsubscribe() {
        // Once a CompositeDisposable is disposed, it also disposes anything added to it later. A
        // fetchGroups call after unsubscribe therefore delivers nothing.
        disposables.dispose();
    }

    @Override
    public void fetchGroups(ProductGroupRequest productGroupRequest) {
        // retry resubscribes to loadGroups after an error, so one call can reach the api up to
        // RETRY_COUNT extra times before onFailure sees the error.
        dataSource.loadGroups( productGroupRequest)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductGroupResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeping the disposable in the composite lets unsubscribe cancel this
                        // request.
                        disposables.add(disposable);
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onResponse(ProductGroupResponse groupResponse) {
                        // Only getSuccess() == 1 counts as success; any other value shows the
                        // server's user message instead. The "" + concatenation turns a null
                        // message into the text "null" rather than throwing.
                        if (groupResponse.getSuccess() == 1)
                            view.showGroups(groupResponse);
                        else
                            view.showMessage("" + groupResponse.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The user sees only a generic server error; the exception text goes to
                        // the debug log.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }


}
