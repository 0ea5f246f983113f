/*
 * Callbacks the presenter drives and HomeFragment implements. Each show method renders one
 * section, while showLoading, hideLoading and showError toggle the refresh spinner and the
 * visibility of the content.
 */
package syvoto.app.user.features.fragments.home;

import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.common.base.BaseView;
import syvoto.app.user.data.response.CategoryResponse;

public interface HomeView extends BaseView<HomePresenter> {
    void showBigSaleMarkets(MarketAdvanceSearch markets);
    void showNewProducts(ProductAdvanceSearch products);
    void showAppSuggestions(MarketAdvanceSearch markets);
    void showSpecialProducts(ProductAdvanceSearch products);
    /**
     * In HomeFragment this also ends loading, so no separate hideLoading call is needed after it.
     */
    void showError();
    void showMessage(String message);
    void hideLoading();
    void showLoading();
    void showSlider(CategoryResponse categoryResponse);
    void showNewShopMarkets(MarketAdvanceSearch markets);
    void showTopSellProducts(ProductAdvanceSearch products);
}
