/*
 * Callbacks the presenter uses to drive the basket screen's loading state, errors, messages and
 * loaded cart.
 */
package syvoto.app.user.features.activities.basket;

import syvoto.app.user.Models.BaseModel.Cart;
import syvoto.app.user.common.base.BaseView;

public interface BasketView extends BaseView<BasketPresenter> {

    void showError();

    void showMessage(String msg);

    void hideLoading();

    void showLoading();

    void onCartLoaded(Cart cart);

}
