package syvoto.app.user.features.fragments.home;

import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.data.response.CategoryResponse;

/**
 * Data source for the home screen. Every method except fetchSlider takes the request that selects
 * a section.
 */
public interface HomeRepository {

    f.b.l_2<ProductAdvanceSearch> searchTopProducts(SearchRequest searchRequest);

    f.b.l_2<ProductAdvanceSearch> searchNewProducts(SearchRequest searchRequest);

    f.b.l_2<MarketAdvanceSearch> searchBigSaleMarkets(SearchRequest searchRequest);

    f.b.l_2<ProductAdvanceSearch> searchSpecialProducts(SearchRequest searchRequest);

    f.b.l_2<CategoryResponse> fetchSlider();

    f.b.l_2<MarketAdvanceSearch> searchNewShopMarkets(SearchRequest searchRequest);

    f.b.l_2<MarketAdvanceSearch> searchAppSuggestMarkets(SearchRequest searchRequest);
}
