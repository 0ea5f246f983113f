/*
 * Decides whether the product search may ask for another page by comparing the current and last
 * page numbers from the search answer's pagination block.
 */
package syvoto.app.user.local.utils;

import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;

/**
 * Paging checks on the product search's pagination block.
 */
public class PaginationHelper {

    /**
     * True while pages after the current one exist: current 1 of 3 is true, 3 of 3 is false.
     */
    public static boolean hasNextPage(ProductAdvanceSearch.Pagination pagination) {
        return pagination.getCurrent_page() < pagination.getLast_page();
    }
}
