package syvoto.app.user.features.activities.marketDetail.parentMarketDetail;

import syvoto.app.user.common.base.BasePresenter;

/**
 * Toggles the favorite for a market id; results arrive through MarketDetailView callbacks.
 */
public interface MarketDetailPresenter extends BasePresenter{
    /**
     * presenter for add or remove Favorite data
     *@param MarketId
     *-send MarketId
     */
    void toggleFavorite(int MarketId);
}
