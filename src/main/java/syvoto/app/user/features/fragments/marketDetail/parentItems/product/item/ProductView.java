/*
 * Lists what the product presenter may ask of the list screen: show a result page, a server error
 * or a message, and show or hide loading.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.common.base.BaseView;

public interface ProductView extends BaseView<ProductPresenter> {

  void showProducts(ProductAdvanceSearch productAdvanceSearch);

  void showServerError();

  void showMessage(String message);

  void hideLoading();

  void showLoading();

}
