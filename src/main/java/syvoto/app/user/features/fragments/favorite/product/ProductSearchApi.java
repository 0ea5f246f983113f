/*
 * Source of product search results. The repository implements it, and the presenter depends only
 * on this interface.
 */
package syvoto.app.user.features.fragments.favorite.product;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;

public interface ProductSearchApi {

    Observable<ProductAdvanceSearch> searchProducts(SearchRequest body);
}
