package syvoto.app.user.features.activities.chat;

import syvoto.app.user.Models.BaseModel.ChatListRequest;
import syvoto.app.user.Models.BaseModel.SendChatRequest;
import syvoto.app.user.common.base.BasePresenter;

/**
 * Chat Presenter manages business logic of showing chat activities
 *
 */
public interface ChatPresenter extends BasePresenter {

    /**
     * Results reach the view through showChatList, or through showError and showServerError.
     */
    void loadChats(ChatListRequest request);

    void sendMessage(SendChatRequest request);

    /**
     * worker_id receives ChatActivity's supportId.
     */
    void reportChat(int worker_id);
}
