/*
 * Presenter contract for the category screen: the base lifecycle plus a load of product groups for
 * a request.
 */
package syvoto.app.user.features.fragments.category;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface CategoryPresenter extends BasePresenter {

    void loadGroups(ProductGroupRequest request);
}
