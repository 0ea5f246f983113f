package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import android.util.Log;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.common.constants.AppConstants;

/**
 * Runs group fetches for one GroupView and collects their subscriptions so unsubscribe can release
 * them together.
 */
public class GroupPresenterImpl implements GroupPresenter {

    private final GroupView view;
    private final GroupDataSource dataSource;
    private final f.b.a0.b_2 disposables;

    public GroupPresenterImpl(GroupView view, GroupDataSource service) {
        this.view = view;
        this.dataSource = service;
        this.disposables = new f.b.a0.b_2();
        // Registers with the view during construction, so the view holds this presenter before any
        // fetch.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void unsubscribe() {
        disposables.d();
    }

    @Override
    public void fetchGroups(ProductGroupRequest productGroupRequest) {
        // retry with AppConstants.RETRY_COUNT resubscribes after an error. One fetch can therefore
        // send several requests before onFailure runs.
        dataSource.loadGroups( productGroupRequest)
                .subscribeOn(f.b.h0.a_2.b())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(f.b.z.b.a_2.a())
                .subscribe(new BaseObserver<ProductGroupResponse>() {
                    @Override
                    public void onSubscribe(f.b.a0.c_2 disposable) {
                        // Keeps the subscription so unsubscribe can reach it.
                        disposables.c(disposable);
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
                    protected void onSuccess(ProductGroupResponse groupResponse) {
                        // Any success value other than 1 shows the server's user_message. A null
                        // message prints as "null" because of the string concatenation.
                        if (groupResponse.getSuccess() == 1)
                            view.showGroups(groupResponse);
                        else
                            view.showMessage("" + groupResponse.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Every failure shows the same generic text. The cause goes only to the
                        // debug log.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }
                });
    }


}
