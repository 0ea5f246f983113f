package syvoto.app.user.features.activities.search;

import f.b.l_2;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;

public interface SearchService {

    l_2<ProductAdvanceSearch> searchProducts(SearchRequest searchRequest);

    l_2<ProductAdvanceSearch> searchProductsPage(SearchRequest searchRequest);
}
