/*
 * Gson fills this from the basket answer; getResults().getCart() reaches the CartBase, and results
 * stays null when the JSON has no results object.
 */
package syvoto.app.user.Models.BaseModel;

/**
 * Answer of the basket call: the envelope and the priced cart in results.
 */
public class Cart {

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

        private CartBase cart;

        public CartBase getCart() {
            return cart;
        }
    }
}
