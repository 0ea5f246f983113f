/*
 * Adds a single product search call to the base presenter contract.
 */
package syvoto.app.user.features.fragments.favorite.product;

import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface FavoriteProductPresenter extends BasePresenter {

    void fetchProducts(SearchRequest body);
}
