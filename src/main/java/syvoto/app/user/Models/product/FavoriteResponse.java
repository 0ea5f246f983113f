/*
 * Answer of the favourite toggle, read only through getters.
 */
package syvoto.app.user.Models.product;

/**
 * Answer of the market favourite toggle: the envelope and the new state in data.
 */
public class FavoriteResponse {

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
         * An int flag, compared with 1 by callers rather than used as a boolean.
         */
        private int is_favorite;

        public int getIs_favorite() {
            return is_favorite;
        }
    }
}
