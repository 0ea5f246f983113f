/*
 * Data source for the sub-category screen. Both methods return an Observable of the server
 * response, and the presenter chooses the threads.
 */
package syvoto.app.user.features.fragments.subCategory;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.Models.product.FavoriteResponse;

public interface SubCategoryRepository {
    Observable<FavoriteResponse> addRemoveFavorite(int id);
    Observable<MarketAdvanceSearch> getAdvanceMarkets(SearchRequest searchRequest);
}
