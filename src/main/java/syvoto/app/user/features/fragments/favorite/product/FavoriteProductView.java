/*
 * Callbacks the presenter uses to drive the favorites screen: the loading indicator, results, a
 * server message, or a server error.
 */
package syvoto.app.user.features.fragments.favorite.product;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.common.base.BaseView;

public interface FavoriteProductView extends BaseView<FavoriteProductPresenter> {


    void showProducts(ProductAdvanceSearch object);


    void showServerError();

    void showMessage(String message);

    void hideLoading();
    void showLoading();
}
