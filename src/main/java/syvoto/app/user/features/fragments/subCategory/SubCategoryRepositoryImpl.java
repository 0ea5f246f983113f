/*
 * Singleton repository that forwards both calls unchanged to the ApiInterface given on the first
 * getInstance call.
 */
package syvoto.app.user.features.fragments.subCategory;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.Models.product.FavoriteResponse;

public class SubCategoryRepositoryImpl implements SubCategoryRepository {

    private static SubCategoryRepositoryImpl instance = null;
    /**
     * Static, and set only when the instance is created. Later getInstance calls with a different
     * ApiInterface keep the first one.
     */
    private static ApiInterface apiInterface;
    public static SubCategoryRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            SubCategoryRepositoryImpl.apiInterface = apiInterface;
            instance = new SubCategoryRepositoryImpl();
        }
        return instance;
    }
    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private SubCategoryRepositoryImpl() {

    }

    @Override
    public Observable<FavoriteResponse> addRemoveFavorite(int id) {
        return apiInterface.addRemoveFavorite(id);
    }

    @Override
    public Observable<MarketAdvanceSearch> getAdvanceMarkets(SearchRequest searchRequest) {
        return apiInterface.getAdvanceMarkets(searchRequest);
    }
}
