/*
 * Callbacks that SubMarketCategoryPresenterImpl calls on the main thread: one for the children
 * response, and one each for a generic error, a server message, and showing or hiding the loading
 * indicator.
 */
package syvoto.app.user.features.fragments.subMarketCategory.parent;

import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.common.base.BaseView;

public interface SubMarketCategoryView extends BaseView<SubMarketCategoryPresenter> {
    void showSubCategories(ProductGroupResponse product);

    void showError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();
}
