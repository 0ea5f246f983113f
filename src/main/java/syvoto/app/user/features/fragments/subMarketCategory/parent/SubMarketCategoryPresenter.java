/*
 * Presenter contract for the sub-market category screen: a single call requests a product group's
 * children.
 */
package syvoto.app.user.features.fragments.subMarketCategory.parent;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface SubMarketCategoryPresenter extends BasePresenter {
    void loadSubCategories(ProductGroupRequest productGroupRequest);

}
