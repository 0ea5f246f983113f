package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import f.b.l_2;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

/**
 * Supplies product groups for one ProductGroupRequest, one call per fetch.
 */
public interface GroupDataSource {
    l_2<ProductGroupResponse> loadGroups(ProductGroupRequest productGroupRequest);
}
