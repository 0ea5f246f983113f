/*
 * Presenter contract for the sub-category screen: one call loads markets for a search request, and
 * the other toggles a favorite by id.
 */
package syvoto.app.user.features.fragments.subCategory;

import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface SubCategoryPresenter extends BasePresenter {
    void loadAdvanceMarkets(SearchRequest searchRequest);
    void toggleFavorite(int id);
}
