/*
 * Source of a product group's children, returned as an Observable that the presenter schedules.
 */
package syvoto.app.user.features.fragments.subMarketCategory.parent;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

public interface SubMarketCategoryRepository {
    Observable<ProductGroupResponse> getSubCategories(ProductGroupRequest productGroupRequest);

}
