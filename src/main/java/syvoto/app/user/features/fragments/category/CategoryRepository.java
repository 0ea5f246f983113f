/*
 * Supplies product groups for a request as an RxJava Observable, so presenters choose their own
 * schedulers.
 */
package syvoto.app.user.features.fragments.category;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

public interface CategoryRepository {

    Observable<ProductGroupResponse> getAdvanceGroups(ProductGroupRequest request);
}
