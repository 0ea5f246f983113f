/*
 * Source of product search results as Observables, with separate entries for a first page and for
 * later pages of the same request.
 */
package syvoto.app.user.features.activities.search;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.SearchRequest;

public interface SearchService {

    /**
     * The page to fetch is carried inside searchRequest, not passed as a separate argument.
     */
    Observable<ProductAdvanceSearch> searchProducts(SearchRequest searchRequest);

    Observable<ProductAdvanceSearch> searchProductsPage(SearchRequest searchRequest);
}
