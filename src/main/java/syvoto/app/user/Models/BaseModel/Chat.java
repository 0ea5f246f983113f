/*
 * Gson reads the chat list answer into this. The messages keep the order the JSON lists them in,
 * and a missing results or messages field stays null.
 */
package syvoto.app.user.Models.BaseModel;

import java.util.List;

/**
 * Answer of the chat list call: the envelope and the messages in results.
 */
public class Chat {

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

        private List<ChatMessage> messages;

        public List<ChatMessage> getMessages() {
            return messages;
        }
    }
}
