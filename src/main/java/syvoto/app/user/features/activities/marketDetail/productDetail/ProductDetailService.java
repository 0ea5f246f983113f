/*
 * Calls behind the product detail screen, each returning an RxJava Observable: fetch a product's
 * detail and toggle its bookmark, both keyed by product id.
 */
package syvoto.app.user.features.activities.marketDetail.productDetail;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.ProductDetailResponse;
import syvoto.app.user.Models.product.AddToFavResponse;

public interface ProductDetailService {
    Observable<ProductDetailResponse> getProductDetail(int productId);
    Observable<AddToFavResponse> toggleBookmark(int productId);
}
