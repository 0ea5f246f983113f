/*
 * Singleton data source that forwards category requests to the API service given to its first
 * getInstance call.
 */
package syvoto.app.user.features.fragments.syvotoPlus;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.data.response.CategoryResponse;

public class SyvotoPlusRepository implements SyvotoPlusDataSource {
  private static ApiInterface apiService;
  private static SyvotoPlusRepository instance;

  private SyvotoPlusRepository() {

  }

  public static SyvotoPlusRepository getInstance(final ApiInterface api) {
    // Later calls return the existing instance and ignore their api argument.
    if (instance == null) {
      apiService = api;
      instance = new SyvotoPlusRepository();
    }
    return instance;
  }

  @Override
  public Observable<CategoryResponse> fetchCategories(int categoryId) {
    return apiService.getSyvotoPlusCategory(categoryId);
  }
}
