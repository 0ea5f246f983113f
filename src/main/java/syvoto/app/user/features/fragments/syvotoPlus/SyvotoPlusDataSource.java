package syvoto.app.user.features.fragments.syvotoPlus;

import f.b.l_2;

import syvoto.app.user.data.category.CategoryResponse;

/**
 * Supplies category data for one category id as a CategoryResponse stream.
 */
public interface SyvotoPlusDataSource {
  l_2<CategoryResponse> fetchCategories(int categoryId);
}
