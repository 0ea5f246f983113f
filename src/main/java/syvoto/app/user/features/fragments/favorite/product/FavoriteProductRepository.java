/*
 * Lazily created singleton that forwards each search request to the API service's advanced product
 * search.
 */
package syvoto.app.user.features.fragments.favorite.product;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;

public class FavoriteProductRepository implements ProductSearchApi {
    private static FavoriteProductRepository instance;
    private static ApiInterface apiService;

    private FavoriteProductRepository() {
    }

    public static FavoriteProductRepository getInstance(ApiInterface apiInterface) {
        // Only the first call stores the service. Later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            apiService = apiInterface;
            instance = new FavoriteProductRepository();
        }
        return instance;
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProducts (SearchRequest searchRequest) {
        // Returns the service's observable unchanged and leaves all scheduling to the presenter.
        return apiService.getProductGroupAdvanceSearch(searchRequest);
    }
}
