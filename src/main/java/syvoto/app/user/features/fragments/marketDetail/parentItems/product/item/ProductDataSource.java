package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import f.b.l_2;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;

/**
 * Searches products for one SearchRequest, which also carries the page number.
 */
public interface ProductDataSource {
  l_2<ProductAdvanceSearch> searchProducts(SearchRequest searchRequest);
}
