package syvoto.app.user.features.activities.marketDetail.parentMarketDetail;

import syvoto.app.user.Models.product.FavoriteResponse;
import syvoto.app.user.common.base.BaseView;

/**
 * onFavoriteSuccess runs only when success is 1, showMessage gets user_message for any other
 * value, and onFavoriteError runs after the last retry fails.
 */
public interface MarketDetailView extends BaseView<MarketDetailPresenter> {
    /**
     * onFavoriteSuccess
     *
     * @param response show data on Market call success apiService add or remove Favorite
     */
    void onFavoriteSuccess(FavoriteResponse response);

    /**
     * onFavoriteError
     * <p>
     * show data on Market call error apiService add or remove Favorite
     */
    void onFavoriteError();

    /**
     * showMessage
     *
     * @param massage show massage data on Market call  apiService add or remove Favorite
     */
    void showMessage(String massage);
}
