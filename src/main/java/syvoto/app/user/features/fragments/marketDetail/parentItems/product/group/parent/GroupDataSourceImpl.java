/*
 * Provides one shared GroupDataSource that forwards each group request to
 * ApiInterface.getAdvanceGroups and returns that Observable unchanged. The api is kept in a static
 * field set together with the single instance.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

public class GroupDataSourceImpl implements GroupDataSource {
    private static ApiInterface apiInterface;
    private static GroupDataSourceImpl instance = null;

    private GroupDataSourceImpl() {
    }

    /**
     * Only the first call stores its api and builds the instance. Later calls return that same
     * instance and keep the first api, so an api passed on a later call has no effect.
     */
    public static GroupDataSourceImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new GroupDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<ProductGroupResponse> loadGroups(ProductGroupRequest productGroupRequest) {
        return apiInterface.getAdvanceGroups(productGroupRequest);
    }
}
