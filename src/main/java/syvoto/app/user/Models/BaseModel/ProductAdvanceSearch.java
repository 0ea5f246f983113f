/*
 * Gson reads one page of the product search into this. The paging sits under
 * paginate_for_products, not pagination as in the market search, so the Java field has to keep
 * that name for Gson to fill it.
 */
package syvoto.app.user.Models.BaseModel;

import java.util.List;

/**
 * Answer of the product search: the envelope, one page of products and the paging.
 */
public class ProductAdvanceSearch {

    private int success;
    private String user_message;
    private Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Results getResults() {
        return results;
    }

    public static class Results {

        private List<Products> products;
        private Pagination paginate_for_products;

        public List<Products> getProducts() {
            return products;
        }

        public Pagination getPaginate_for_products() {
            return paginate_for_products;
        }
    }

    public static class Pagination {

        /**
         * With current_page 3 and last_page 3, this page is the final one.
         */
        private int current_page;
        private int last_page;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
