/*
 * Passes a product search request to ApiInterface.getProductGroupAdvanceSearch through one shared
 * instance.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;

public class ProductSearchService implements ProductDataSource {

    private static ApiInterface apiService;
    private static ProductSearchService instance;

    private ProductSearchService() {

    }

    /**
     * Only the first call stores the ApiInterface and creates the instance; later calls return it
     * and ignore their argument.
     */
    public static ProductSearchService getInstance(ApiInterface service) {
        if (instance == null) {
            apiService = service;
            instance = new ProductSearchService();
        }
        return instance;
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProducts(SearchRequest request) {
        return apiService.getProductGroupAdvanceSearch(request);
    }
}
