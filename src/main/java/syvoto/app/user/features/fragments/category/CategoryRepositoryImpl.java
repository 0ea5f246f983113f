/*
 * Process-wide singleton that passes group requests straight to the ApiInterface it was given when
 * first created.
 */
package syvoto.app.user.features.fragments.category;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;

public class CategoryRepositoryImpl implements CategoryRepository {
    private static CategoryRepositoryImpl instance = null;
    private static ApiInterface apiInterface;

    private CategoryRepositoryImpl() {
    }

    /**
     * apiService is stored only when no instance exists yet; every later call, even with a
     * different interface, returns the first instance, which is still bound to the first
     * interface.
     */
    public static CategoryRepositoryImpl getInstance(ApiInterface apiService) {
        if (instance == null) {
            apiInterface = apiService;
            instance = new CategoryRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<ProductGroupResponse> getAdvanceGroups(ProductGroupRequest request) {
        return apiInterface.getAdvanceGroups(request);
    }
}
