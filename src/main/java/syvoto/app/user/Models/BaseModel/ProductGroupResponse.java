/*
 * Gson maps every form of the group answer onto one shape. Data has three optional Group slots and
 * each Group has two optional lists. Only the parts present in the JSON are filled; the rest stay
 * null.
 */
package syvoto.app.user.Models.BaseModel;

import java.util.List;

/**
 * Answer of the group call. The category screen reads data.group.children, a market's groups
 * data.results.all_children and a group's children data.product_group.all_children.
 */
public class ProductGroupResponse {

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

        private Group group;
        private Group results;
        /**
         * The getter is getProductGroup, but Gson fills the field by its name, product_group.
         */
        private Group product_group;

        public Group getGroup() {
            return group;
        }

        public Group getResults() {
            return results;
        }

        public Group getProductGroup() {
            return product_group;
        }
    }

    public static class Group {

        private List<ProductGroup> children;
        /**
         * children and all_children are separate lists of the same type, and a Group may carry
         * either of them, both, or neither.
         */
        private List<ProductGroup> all_children;

        public List<ProductGroup> getChildren() {
            return children;
        }

        public List<ProductGroup> getAll_children() {
            return all_children;
        }
    }
}
