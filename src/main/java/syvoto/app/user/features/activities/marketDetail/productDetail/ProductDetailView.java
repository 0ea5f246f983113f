/*
 * Callbacks a presenter uses to drive the product detail screen: show a loaded detail or a
 * bookmark result, report a server error or a message, and show or hide progress.
 */
package syvoto.app.user.features.activities.marketDetail.productDetail;

import syvoto.app.user.Models.BaseModel.ProductDetailResponse;
import syvoto.app.user.Models.product.AddToFavResponse;
import syvoto.app.user.common.base.BaseView;

public interface ProductDetailView extends BaseView<ProductDetailPresenter> {
  void showProductDetail(ProductDetailResponse productDetail);

  void showServerError();

  void showMessage(String message);

  void hideProgress();

  void showProgress();

  void showBookmarkResult(AddToFavResponse addToFavResponse);
}
