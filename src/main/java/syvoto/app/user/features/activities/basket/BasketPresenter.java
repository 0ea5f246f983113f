/*
 * Presenter contract for the basket screen. loadCart sends a cart request and reports the result
 * through BasketView.
 */
package syvoto.app.user.features.activities.basket;

import syvoto.app.user.Models.product.CartRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface BasketPresenter extends BasePresenter {

    void loadCart(CartRequest request);
}
