/*
 * Extends BasePresenter with one call that starts loading the product groups for a request.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface GroupPresenter extends BasePresenter {
    void fetchGroups(ProductGroupRequest productGroupRequest);
}
