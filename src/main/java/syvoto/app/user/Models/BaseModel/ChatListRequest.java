/*
 * Gson serialises this as the body of getChatList. Each constructor sets only its own fields and
 * leaves the rest at false or 0, which are still written out.
 */
package syvoto.app.user.Models.BaseModel;

/**
 * Which conversation to list: the support chat, a chat by id, or the chat with a market's worker.
 */
public class ChatListRequest {

    private boolean isSupport;
    private int chatId;
    private int supportId;

    public ChatListRequest(boolean isSupport) {
        this.isSupport = isSupport;
    }

    public ChatListRequest(int chatId) {
        this.chatId = chatId;
    }

    public ChatListRequest(boolean isSupport, int supportId) {
        this.isSupport = isSupport;
        this.supportId = supportId;
    }
}
