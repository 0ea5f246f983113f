/*
 * Answer holder with no setters, so its values are only those placed in its fields. Each getter
 * returns null when the answer lacks that part.
 */
package syvoto.app.user.Models.Messages;

import java.util.List;

import syvoto.app.user.Models.BaseModel.Notifications;

/**
 * Answer of the notifications call: the envelope and the notifications in results.
 */
public class Messages {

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

        /**
         * Null if the answer has no notifications key; an empty list if the key is present but
         * empty.
         */
        private List<Notifications> notifications;

        public List<Notifications> getNotifications() {
            return notifications;
        }
    }
}
