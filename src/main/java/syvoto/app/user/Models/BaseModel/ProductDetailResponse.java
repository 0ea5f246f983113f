/*
 * Gson reads the product detail answer into this. The product sits under data rather than results,
 * so getData().getProduct() reaches it and is null when data is missing.
 */
package syvoto.app.user.Models.BaseModel;

/**
 * Answer of the product detail call: the envelope and the product in data.
 */
public class ProductDetailResponse {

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

        private Products product;

        public Products getProduct() {
            return product;
        }
    }
}
