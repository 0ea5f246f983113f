/*
 * Process-wide singleton data source that forwards each cart request to the API interface.
 */
package syvoto.app.user.features.activities.basket;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Cart;
import syvoto.app.user.Models.product.CartRequest;

public class BasketRepository implements BasketDataSource {

    private static BasketRepository instance;
    private static ApiInterface apiInterface;

    private BasketRepository() {
    }

    /**
     * The API interface is stored only on the first call. Later calls return the existing instance
     * and ignore their argument.
     */
    public static BasketRepository getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            BasketRepository.apiInterface = apiInterface;
            instance = new BasketRepository();
        }
        return instance;
    }


    @Override
    public Observable<Cart> fetchBasketDetail(CartRequest request) {
        return apiInterface.getBasketDetail(request);
    }
}
