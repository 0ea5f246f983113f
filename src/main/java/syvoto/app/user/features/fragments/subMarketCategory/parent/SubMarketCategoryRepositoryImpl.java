/*
 * Singleton that forwards the children request unchanged to the API's getAdvanceGroups call.
 */
package syvoto.app.user.features.fragments.subMarketCategory.parent;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

public class SubMarketCategoryRepositoryImpl implements SubMarketCategoryRepository {

    private static SubMarketCategoryRepositoryImpl instance = null;
    /**
     * Set only on the first getInstance call; any ApiInterface passed to later calls is ignored.
     */
    private static ApiInterface apiInterface;
    public static SubMarketCategoryRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            SubMarketCategoryRepositoryImpl.apiInterface = apiInterface;
            instance = new SubMarketCategoryRepositoryImpl();
        }
        return instance;
    }
    /**
     * Private so that instances come only from getInstance.
     */
    private SubMarketCategoryRepositoryImpl() {

    }

    @Override
    public Observable<ProductGroupResponse> getSubCategories(ProductGroupRequest productGroupRequest) {
        return apiInterface.getAdvanceGroups(productGroupRequest);
    }

}
