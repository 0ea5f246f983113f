package syvoto.app.user.features.fragments.category;

import f.b.l_2;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

/**
 * Fetches product groups for the level carried in the request.
 */
public interface CategoryRepository {

        l_2<ProductGroupResponse> getAdvanceGroups(ProductGroupRequest request);
}
