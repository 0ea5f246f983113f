package syvoto.app.user.features.activities.marketDetail.parentMarketDetail;

import io.reactivex.Observable;

import syvoto.app.user.Models.product.FavoriteResponse;

/**
 * The same call both adds and removes; the resulting state comes back in the response's
 * is_favorite.
 */
public interface FavoriteRepository {
    /**
     * repository add or remove Favorite data
     * @param MarketId
     * -send MarketId
     * @return FavoriteResponse class
     */
    Observable<FavoriteResponse> toggleFavorite(int MarketId);//repository add or remove Favorite data
}
