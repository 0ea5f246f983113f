/*
 * A lazily built single FavoriteRepository that forwards each favorite toggle for a market id
 * straight to the API service. The service sits in a static field that is set only by the call
 * that creates the instance.
 */
package syvoto.app.user.features.activities.marketDetail.parentMarketDetail;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.product.FavoriteResponse;

public class FavoriteRepositoryImpl implements FavoriteRepository {

    private static ApiInterface apiService;
    private static FavoriteRepositoryImpl instance;
    private FavoriteRepositoryImpl() {

    }
    public static FavoriteRepositoryImpl getInstance(ApiInterface apiService) {
        // Later calls ignore their argument and return the first instance, which keeps the first
        // service it was given.
        if (instance == null) {
            FavoriteRepositoryImpl.apiService = apiService;
            instance = new FavoriteRepositoryImpl();
        }
        return instance;
    }
    @Override
    public Observable<FavoriteResponse> toggleFavorite(int MarketId) {
        return apiService.addRemoveFavorite(MarketId);
    }




}
