package syvoto.app.user.features.fragments.subCategory;

import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.product.FavoriteResponse;
import syvoto.app.user.common.base.BaseView;

/**
 * Callbacks the presenter drives. showMarkets receives the market search, and onFavoriteSuccess
 * receives the favorite toggle result.
 */
public interface SubCategoryView extends BaseView<SubCategoryPresenter> {
    void showMarkets(MarketAdvanceSearch markets);
    void onFavoriteSuccess(FavoriteResponse response);
    void showError();
    void showMessage(String message);
    void showLoading();

    void hideLoading();
}
