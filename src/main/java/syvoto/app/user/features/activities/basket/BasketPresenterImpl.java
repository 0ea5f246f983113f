/*
 * Runs cart requests for BasketView. Each loadCart subscribes to the data source on the io
 * scheduler and delivers results on the Android main thread. Start and finish map to the view's
 * loading callbacks, failure to showError, and the response to onCartLoaded or showMessage.
 * Subscriptions are collected so unsubscribe can cancel pending requests together.
 */
package syvoto.app.user.features.activities.basket;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import syvoto.app.user.common.base.BaseObserver;
import syvoto.app.user.Models.BaseModel.Cart;
import syvoto.app.user.Models.product.CartRequest;

public class BasketPresenterImpl implements BasketPresenter {

    private final BasketView view;
    private final BasketDataSource repository;
    private final CompositeDisposable disposables;

    public BasketPresenterImpl(BasketView view, BasketDataSource repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();

        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void unsubscribe() {
        // After dispose, the CompositeDisposable disposes anything added later right away, so a
        // loadCart call made after unsubscribe delivers nothing.
        disposables.dispose();
    }


    @Override
    public void loadCart(CartRequest request) {
        repository.fetchBasketDetail(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Cart>() {
            @Override
            protected void onStart() {
                view.showLoading();
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onFailure(Throwable e) {
                view.showError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void onResponse(Cart cart) {
                // A success value of 1 is the only one treated as a loaded cart. Any other value
                // shows the server's user_message, and a null message appears as the text "null"
                // because of the string concatenation.
                if (cart.getSuccess() == 1)
                    view.onCartLoaded(cart);
                else
                    view.showMessage("" + cart.getUser_message());
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });
    }
}
