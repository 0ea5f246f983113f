package syvoto.app.user.features.activities.basket;

import android.util.Log;

import syvoto.app.user.local.base.BaseObserver;
import syvoto.app.user.Models.BaseModel.Cart;
import syvoto.app.user.Models.product.CartRequest;

public class BasketPresenterImpl implements BasketPresenter {

    private final BasketView view;
    private final BasketDataSource repository;
    /**
     * Collects every request subscription, and detach() acts on them together.
     */
    private final f.b.a0.b_2 disposables;

    public BasketPresenterImpl(BasketView view, BasketDataSource repository) {
        this.view = view;
        this.repository = repository;
        disposables = new f.b.a0.b_2();

        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        disposables.d();
    }


    @Override
    public void loadCart(CartRequest request) {
        // Loading starts when the subscription starts. A response with success equal to 1 reaches
        // onCartLoaded, and any other value only shows the server's message.
        repository.fetchBasketDetail(request).subscribeOn(f.b.h0.a_2.b()).observeOn(f.b.z.b.a_2.a()).subscribe(new BaseObserver<Cart>() {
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
            protected void onResult(Cart cart) {
                if (cart.getSuccess() == 1)
                    view.onCartLoaded(cart);
                else
                    view.showMessage("" + cart.getUser_message());
            }

            @Override
            public void onSubscribe(f.b.a0.c_2 d) {
                disposables.c(d);
            }
        });
    }
}
