/*
 * Lazy singleton that forwards each home query straight to ApiInterface and returns its Observable
 * unchanged. The three product searches all go to getProductGroupAdvanceSearch and the three
 * market searches to getAdvanceMarkets, so the SearchRequest alone picks the section. The slider
 * fetch calls getSlider.
 */
package syvoto.app.user.features.fragments.home;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.data.response.CategoryResponse;

public class HomeRepositoryImpl implements HomeRepository {
    /**
     * Static and set only inside the first getInstance call, so every instance method uses the
     * interface passed that first time.
     */
    private static ApiInterface apiService;
    private static HomeRepositoryImpl instance;

    private HomeRepositoryImpl() {
    }

    /**
     * The argument is stored only while no instance exists; later calls return the same object and
     * ignore their argument.
     */
    public static HomeRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new HomeRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<ProductAdvanceSearch> searchTopProducts(SearchRequest searchRequest) {
        // Same endpoint as searchNewProducts and searchSpecialProducts; only the request content
        // differs.
        return apiService.getProductGroupAdvanceSearch(searchRequest);
    }

    @Override
    public Observable<ProductAdvanceSearch> searchNewProducts(SearchRequest searchRequest) {
        return apiService.getProductGroupAdvanceSearch(searchRequest);
    }

    @Override
    public Observable<MarketAdvanceSearch> searchBigSaleMarkets(SearchRequest searchRequest) {
        // Shared by the three market searches, which differ only in the request type and filters.
        return apiService.getAdvanceMarkets(searchRequest);
    }

    @Override
    public Observable<ProductAdvanceSearch> searchSpecialProducts(SearchRequest searchRequest) {
        return apiService.getProductGroupAdvanceSearch(searchRequest);
    }

    @Override
    public Observable<CategoryResponse> fetchSlider() {
        return apiService.getSlider();
    }

    @Override
    public Observable<MarketAdvanceSearch> searchNewShopMarkets(SearchRequest searchRequest) {
        return apiService.getAdvanceMarkets(searchRequest);
    }

    @Override
    public Observable<MarketAdvanceSearch> searchAppSuggestMarkets(SearchRequest searchRequest) {
        return apiService.getAdvanceMarkets(searchRequest);
    }
}
