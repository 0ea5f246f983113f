/*
 * Presenter contract for search: one call for a fresh first page and one for each following page.
 */
package syvoto.app.user.features.activities.search;

import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface SearchPresenter extends BasePresenter {
    void loadNextPage(SearchRequest searchRequest);
    void loadFirstPage(SearchRequest searchRequest);
}
