/*
 * Gson reads one page of the market search into this; results holds the markets with the
 * Pagination beside them.
 */
package syvoto.app.user.Models.BaseModel;

import java.util.List;

/**
 * Answer of the market search: the envelope, one page of markets and the paging.
 */
public class MarketAdvanceSearch {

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

        private List<Markets> markets;
        private Pagination pagination;

        public List<Markets> getMarkets() {
            return markets;
        }

        public Pagination getPagination() {
            return pagination;
        }
    }

    public static class Pagination {

        /**
         * current_page and last_page tell a caller whether more pages remain. At page 2 of 5 there
         * are three more; when the two are equal, this page is the last.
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
