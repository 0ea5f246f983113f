/*
 * Body of a chat send. Each constructor sets the message and one way of addressing it; the other
 * fields keep their defaults of false or 0.
 */
package syvoto.app.user.Models.BaseModel;

/**
 * A message for the support chat, a chat by id, or the chat with a market's worker.
 */
public class SendChatRequest {

    private String message;
    private boolean isSupport;
    private int chatId;
    private int supportId;

    public SendChatRequest(String message, boolean isSupport) {
        this.message = message;
        this.isSupport = isSupport;
    }

    /**
     * Puts the chatId first, so this overload does not clash with the (String, int) form below.
     */
    public SendChatRequest(int chatId, String message) {
        this.chatId = chatId;
        this.message = message;
    }

    public SendChatRequest(String message, int supportId) {
        this.message = message;
        this.supportId = supportId;
    }
}
