package syvoto.app.user.features.fragments.subCategory;

import f.b.l_2;

import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.Models.product.FavoriteResponse;

/**
 * Network operations for the sub-category screen: toggle a favorite by id, and search markets.
 */
public interface SubCategoryRepository {
    l_2<FavoriteResponse> addRemoveFavorite(int id);
    l_2<MarketAdvanceSearch> getAdvanceMarkets(SearchRequest searchRequest);
}
