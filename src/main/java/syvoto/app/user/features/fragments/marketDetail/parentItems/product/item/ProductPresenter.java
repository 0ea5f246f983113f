/*
 * Extends BasePresenter with one call that starts a product search for the given request.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.common.base.BasePresenter;

public interface ProductPresenter extends BasePresenter {
  void fetchProducts(SearchRequest searchRequest);
  }
