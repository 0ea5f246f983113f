/*
 * Callbacks the category presenter drives: showing loaded groups, a server message, a generic
 * server error, and turning loading on or off.
 */
package syvoto.app.user.features.fragments.category;

import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.common.base.BaseView;

public interface CategoryView extends BaseView<CategoryPresenter> {

    void showGroups(ProductGroupResponse response);

    void showServerError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();
}
