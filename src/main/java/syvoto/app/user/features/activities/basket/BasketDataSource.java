package syvoto.app.user.features.activities.basket;

import f.b.l_2;

import syvoto.app.user.Models.BaseModel.Cart;
import syvoto.app.user.Models.product.CartRequest;

/**
 * Source of basket details for a CartRequest. BasketRepository implements it over ApiInterface.
 */
public interface BasketDataSource {

    l_2<Cart> fetchBasketDetail(CartRequest request);
}
