/*
 * Loads an order's details through OrderDetailRepository on the io scheduler and reports to the
 * OrderDetailView on the main thread: loading state on start, content on finish, the order when
 * the success flag is 1 and the server's user message otherwise. Subscriptions share one
 * CompositeDisposable that unsubscribe disposes.
 */
package syvoto.app.user.features.activities.order.detail;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.common.base.BaseObserver;

public class OrderDetailPresenterImpl implements OrderDetailPresenter {
    private final OrderDetailView view;
    private final OrderDetailRepository service;
    private final CompositeDisposable compositeDisposable;

    public OrderDetailPresenterImpl(OrderDetailView view, OrderDetailRepository service) {
        this.view = view;
        this.service = service;
        this.compositeDisposable = new CompositeDisposable();
        // Registers itself with the view, so constructing it is enough to link view and presenter.
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // dispose() is final for a CompositeDisposable; loads started after this are disposed on
        // subscribe and never reach the view.
        compositeDisposable.dispose();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadOrderDetail(int orderId) {
        service.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderCreate>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Every error is reported only as the generic server error; the error
                        // message goes to the debug log.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.showContent();

                    }

                    @Override
                    protected void onResponse(OrderCreate response) {
                        // Only 1 counts as success; a null user_message shows as the text "null".
                        if (response.getSuccess() ==1)
                            view.showOrderDetail(response);
                        else{
                            view.showMessage(""+response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handles collected here are acted on together when unsubscribe calls dispose().
                        compositeDisposable.add(d);
                    }
                });

    }
}
