/*
 * Singleton repository that answers ProductDetailService calls by returning the ApiInterface
 * Observables for bookmark toggling and product details unchanged, leaving scheduling and retries
 * to the caller.
 */
package syvoto.app.user.features.activities.marketDetail.productDetail;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductDetailResponse;
import syvoto.app.user.Models.product.AddToFavResponse;

public class ProductDetailRepositoryImpl implements ProductDetailService {
    /**
     * Static, so it is set once together with the instance and shared by every caller of
     * getInstance.
     */
    private static ApiInterface apiInterface;
    private static ProductDetailRepositoryImpl instance;

    private ProductDetailRepositoryImpl() {
    }

    // Only the ApiInterface passed on the first call is kept.
    public static ProductDetailRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new ProductDetailRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<AddToFavResponse> toggleBookmark(int productId) {
        return apiInterface.addProductToFav(productId);
    }

    @Override
    public Observable<ProductDetailResponse> getProductDetail(int productId) {
        return apiInterface.getProductDetail(productId);
    }

}
