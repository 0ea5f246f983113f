/*
 * Declares the product search source: a SearchRequest goes in, and an Observable of the paged
 * search result comes out.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;

public interface ProductDataSource {
  Observable<ProductAdvanceSearch> searchProducts(SearchRequest searchRequest);
}
