package syvoto.app.user.features.activities.marketDetail.productDetail;

import f.b.l_2;

import syvoto.app.user.Models.BaseModel.ProductDetailResponse;
import syvoto.app.user.Models.product.AddToFavResponse;

public interface ProductDetailService {
    l_2<ProductDetailResponse> getProductDetail(int productId);
    l_2<AddToFavResponse> toggleBookmark(int productId);
}
