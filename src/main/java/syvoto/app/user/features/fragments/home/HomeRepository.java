/*
 * Exposes the home screen's remote queries as RxJava Observables: three product searches, three
 * market searches and a slider fetch. The searches that share a result type differ only in the
 * SearchRequest the caller passes.
 */
package syvoto.app.user.features.fragments.home;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.data.response.CategoryResponse;

public interface HomeRepository {

    Observable<ProductAdvanceSearch> searchTopProducts(SearchRequest searchRequest);

    Observable<ProductAdvanceSearch> searchNewProducts(SearchRequest searchRequest);

    Observable<MarketAdvanceSearch> searchBigSaleMarkets(SearchRequest searchRequest);

    Observable<ProductAdvanceSearch> searchSpecialProducts(SearchRequest searchRequest);

    /**
     * The only query without a request argument.
     */
    Observable<CategoryResponse> fetchSlider();

    Observable<MarketAdvanceSearch> searchNewShopMarkets(SearchRequest searchRequest);

    Observable<MarketAdvanceSearch> searchAppSuggestMarkets(SearchRequest searchRequest);
}
