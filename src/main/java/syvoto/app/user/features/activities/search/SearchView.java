/*
 * Callbacks the search presenter drives: first-page and next-page results, next-page availability,
 * errors and messages, and the two kinds of loading indicator.
 */
package syvoto.app.user.features.activities.search;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.common.base.BaseView;

public interface SearchView  extends BaseView<SearchPresenter> {
    void onSearchResults(ProductAdvanceSearch productAdvanceSearch);

    /**
     * Called only for responses with success equal to 1 to a next-page request.
     */
    void onMoreResults(ProductAdvanceSearch results);

    void onNextPageAvailable();

    void showServerError();
    void showMessage(String message);

    void hideLoading();

    void showLoading();

    /**
     * Paired with addLoadingItem around each next-page request.
     */
    void removeLoadingItem();

    void addLoadingItem();
}
