/*
 * Supplies a category's items, looked up by id, as an RxJava Observable of responses.
 */
package syvoto.app.user.features.fragments.syvotoPlus;

import io.reactivex.Observable;

import syvoto.app.user.data.response.CategoryResponse;

public interface SyvotoPlusDataSource {
  Observable<CategoryResponse> fetchCategories(int categoryId);
}
