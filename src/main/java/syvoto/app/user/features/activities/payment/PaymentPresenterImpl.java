/*
 * Connects PaymentView to PaymentService. Each public method subscribes to one service Observable
 * on an IO thread, receives on the main thread and maps the BaseObserver hooks onto view states. A
 * response with success 1 goes to a specific view method, any other value shows the server's
 * message, and a thrown error shows the error state.
 */
package syvoto.app.user.features.activities.payment;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.address.Address;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.Models.order.OrderRequest;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.data.response.ProfileResponse;

/**
 * Drives the payment screen. Every request is kept in disposables so unsubscribe cancels them all.
 */
public class PaymentPresenterImpl implements PaymentPresenter {

    private final PaymentView view;
    private final PaymentService service;
    /**
     * Shared by all three calls. clear() disposes what has been added but leaves the container
     * usable, so loads can run again after unsubscribe.
     */
    private final CompositeDisposable disposables;

    public PaymentPresenterImpl(PaymentView view, PaymentService service) {
        this.view = view;
        this.service = service;
        this.disposables = new CompositeDisposable();
        // Runs after the three fields are set, so any callback from the view finds them assigned.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void unsubscribe() {
        // clear rather than dispose, so later loads can still add to the container. A disposed
        // request delivers nothing more, so none of the view callbacks fire for it afterwards.
        disposables.clear();
    }

    @Override
    public void loadWallet() {
        // All three loads share the same loading and content states. Each one calls showLoading
        // and showContent from its own hooks, so overlapping loads toggle the same display.
        service.getWallet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProfileResponse>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        view.showContent();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The error detail goes only to the debug log. The view learns that
                        // something failed, but not what.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onResponse(ProfileResponse response) {
                        // A success value other than 1, for example 0, is a refusal and shows
                        // user_message. "" + prints a null message as "null".
                        if (response.getSuccess() == 1) {
                            view.showWallet(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding d here is what lets unsubscribe cancel this request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadAddresses(int marketId) {
        // The market id goes through to the service unchanged.
        service.getAddressList(marketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Address>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        view.showContent();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onResponse(Address response) {
                        // Same rule as the wallet: success 1 shows the addresses, and anything
                        // else shows the server's text.
                        if (response.getSuccess() == 1) {
                            view.showAddresses(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered like the other loads, so unsubscribe also cancels a pending
                        // address request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void createOrder(OrderRequest orderRequest) {
        // The request is sent as given, with no check or change here.
        service.createOrder(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderCreate>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onFinish() {
                        view.showContent();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failed order shows the same error state as a failed load, so this call
                        // alone doesn't tell the view which request failed.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onResponse(OrderCreate response) {
                        // Online orders come back with the bank page's address, wallet orders
                        // are paid already; the view tells the two apart.
                        if (response.getSuccess() == 1) {
                            view.onOrderCreated(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered, so unsubscribe cancels an order request that has not yet
                        // been answered.
                        disposables.add(d);
                    }
                });
    }
}
