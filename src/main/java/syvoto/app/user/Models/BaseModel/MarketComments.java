/*
 * Gson fills only results from a market's comments answer, and ignores any other top-level fields
 * because no matching fields exist.
 */
package syvoto.app.user.Models.BaseModel;

import java.util.List;

/**
 * Answer of a market's comments: the comments in results, newest first.
 */
public class MarketComments {

    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {

        private List<Comment> comments;

        public List<Comment> getComments() {
            return comments;
        }
    }

    public static class Comment {

        private String user_name;
        private String comment;
        /**
         * Kept exactly as the server sends it, with no parsing into a date.
         */
        private String created_at;

        public String getUser_name() {
            return user_name;
        }

        public String getComment() {
            return comment;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
