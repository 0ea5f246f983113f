/*
 * Answer of the bookmark toggle, read only through getters.
 */
package syvoto.app.user.Models.product;

/**
 * Answer of the product bookmark toggle: the envelope and the new state in data.
 */
public class AddToFavResponse {

    private int success;
    private String user_message;
    private Data data;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * An int flag, not a boolean, so callers compare it with 1 rather than testing it
         * directly.
         */
        private int isBookmarked;

        public int getIsBookmarked() {
            return isBookmarked;
        }
    }
}
