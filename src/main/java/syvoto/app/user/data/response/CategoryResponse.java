/*
 * Read-only shape of the server answer: success and user_message form the envelope, and each item
 * carries a title, two image fields and two link fields that callers choose between.
 */
package syvoto.app.user.data.response;

import java.util.List;

/**
 * Answer of the home slider and the V-plus category calls: the envelope and the items.
 */
public class CategoryResponse {

    private int success;
    private String user_message;
    private List<CategoryItem> items;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    /**
     * Static nested, so it is built without a CategoryResponse instance, and its fields default to
     * null when nothing fills them.
     */
    public static class CategoryItem {

        private String title;
        private String image;
        private String imageUrl;
        private String link;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getUrl() {
            return url;
        }
    }
}
