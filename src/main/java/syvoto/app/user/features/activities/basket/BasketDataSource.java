/*
 * Supplies cart details as an Observable, which the presenter subscribes to.
 */
package syvoto.app.user.features.activities.basket;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.Cart;
import syvoto.app.user.Models.product.CartRequest;

public interface BasketDataSource {

    Observable<Cart> fetchBasketDetail(CartRequest request);
}
