/*
 * Declares the source of product groups: a ProductGroupRequest goes in, and an RxJava Observable
 * of the group response comes out.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

public interface GroupDataSource {
    Observable<ProductGroupResponse> loadGroups(ProductGroupRequest productGroupRequest);
}
