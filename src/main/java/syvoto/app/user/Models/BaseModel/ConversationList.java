/*
 * Gson maps the conversation list answer into this. Here results is a plain array, unlike the
 * answers that wrap their lists in a results object.
 */
package syvoto.app.user.Models.BaseModel;

import java.util.List;

/**
 * Answer of the conversation list: the user's chats, the latest message first, each with the other
 * side (a market, or support) and its last message.
 */
public class ConversationList {

    private int success;
    private String user_message;
    private List<Conversation> results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public List<Conversation> getResults() {
        return results;
    }

    public static class Conversation {

        private int id;
        /**
         * Stays 0 when the object has no market_id, because Gson leaves missing int fields at
         * their default.
         */
        private int market_id;
        private String title;
        private String logo;
        /**
         * Only the last message's text and time travel here; the full thread comes from
         * getChatList.
         */
        private String last_message;
        private String created_at;

        public int getId() {
            return id;
        }

        public int getMarket_id() {
            return market_id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getLast_message() {
            return last_message;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
