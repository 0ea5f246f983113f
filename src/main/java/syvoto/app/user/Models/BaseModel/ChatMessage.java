/*
 * A read-only holder that Gson fills from one message object; created_at is kept as the server's
 * text, with no date parsing here.
 */
package syvoto.app.user.Models.BaseModel;

/**
 * One chat message; the_side is "me" for the user's own messages.
 */
public class ChatMessage {

    private String the_side;
    private String message;
    private String created_at;

    public String getThe_side() {
        return the_side;
    }

    public String getMessage() {
        return message;
    }

    public String getCreated_at() {
        return created_at;
    }
}
