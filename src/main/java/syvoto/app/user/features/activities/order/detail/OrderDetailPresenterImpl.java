package syvoto.app.user.features.activities.order.detail;

import android.util.Log;

import f.b.a0.b_2;
import f.b.a0.c_2;

import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.common.base.BaseObserver;

/**
 * Loads one order and routes the response to the view. The activity creates it, and the
 * constructor registers it on that view.
 */
public class OrderDetailPresenterImpl implements OrderDetailPresenter {
    private final OrderDetailView view;
    private final OrderDetailRepository service;
    private final b_2 compositeDisposable;

    public OrderDetailPresenterImpl(OrderDetailView view, OrderDetailRepository service) {
        this.view = view;
        this.service = service;
        this.compositeDisposable = new b_2();
        view.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.d();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void loadOrderDetail(int orderId) {
        // This chain has no retry step, unlike the favorite toggle, so one failure goes straight
        // to onFailure.
        service.getOrderDetail(orderId)
                .subscribeOn(f.b.h0.a_2.b())
                .observeOn(f.b.z.b.a_2.a())
                .subscribe(new BaseObserver<OrderCreate>() {
                    @Override
                    protected void onStart() {
                        view.showContent();

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.showLoading();

                    }

                    @Override
                    protected void onSuccess(OrderCreate response) {
                        // Only success == 1 shows the order. Otherwise the server's user_message
                        // is displayed and showOrderDetail is not called.
                        if (response.getSuccess() ==1)
                            view.showOrderDetail(response);
                        else{
                            view.showMessage(""+response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(c_2 d) {
                        // Handles collected here are acted on together when onDestroy calls d().
                        compositeDisposable.c(d);
                    }
                });

    }
}
