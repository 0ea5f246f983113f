/*
 * Singleton search service that hands SearchRequest objects to the API interface and returns its
 * Observable unchanged. The API interface is captured once, by the first getInstance call, in a
 * static field.
 */
package syvoto.app.user.features.activities.search;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;

public class ApiSearchService implements SearchService {

    private static ApiInterface apiInterface;
    private static ApiSearchService instance;

    private ApiSearchService() {
    }

    /**
     * Only the first call stores apiService; later calls return the existing instance and ignore
     * their argument.
     */
    public static ApiSearchService getInstance(ApiInterface apiService) {
        if (instance == null) {
            apiInterface = apiService;
            instance = new ApiSearchService();
        }
        return instance;
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProducts(SearchRequest searchRequest) {
        return apiInterface.getProductGroupAdvanceSearch(searchRequest);
    }

    @Override
    public Observable<ProductAdvanceSearch> searchProductsPage(SearchRequest searchRequest) {
        // First-page and next-page searches hit the same endpoint; the page number travels inside
        // the request.
        return apiInterface.getProductGroupAdvanceSearch(searchRequest);
    }
}
