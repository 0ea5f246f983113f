/*
 * Requests the home screen's data: six loads that take a SearchRequest, plus getSlider, which
 * takes none.
 */
package syvoto.app.user.features.fragments.home;

import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface HomePresenter extends BasePresenter {
    void loadSpecialSell(SearchRequest searchRequest);
    void loadBanners(SearchRequest searchRequest);
    void loadTopSell(SearchRequest searchRequest);
    void loadNewSell(SearchRequest searchRequest);
    void loadAppSuggestions(SearchRequest searchRequest);
    void getSlider();
    void loadBigSale(SearchRequest searchRequest);
}
