/*
 * Lists what the group presenter may ask of its screen: show groups, show a server error or a
 * message, and show or hide loading.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.common.base.BaseView;

public interface GroupView extends BaseView<GroupPresenter> {

    void showGroups(ProductGroupResponse groups);
    void showServerError();
    void showMessage(String message);
    void hideLoading();
    void showLoading();

}
