package syvoto.app.user.features.fragments.subMarketCategory.parent;

import f.b.l_2;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

/**
 * Fetches a product group with its children, which become the pager's tabs.
 */
public interface SubMarketCategoryRepository {
    l_2<ProductGroupResponse> getSubCategories(ProductGroupRequest productGroupRequest);

}
