package syvoto.app.user.features.activities.chat;

import syvoto.app.user.Models.BaseModel.Chat;
import syvoto.app.user.Models.BaseModel.ChatReportResponse;
import syvoto.app.user.Models.BaseModel.SendChat;
import syvoto.app.user.common.base.BaseView;

/**
 * Chat View listens to changes and is responsible for showing chat
 *
 */
public interface ChatView extends BaseView<ChatPresenter> {
    /**
     * Called when a send or report request ends. ChatActivity leaves it empty.
     */
    void onLoadComplete();

    void showServerError();

    void showChatList(Chat model);

    /**
     * The presenter calls this when a send or report request starts.
     */
    void onRequestStarted();

    void showLoading();

    void hideLoading();

    void showError(String error);

    void onReportSuccess(ChatReportResponse chatReportResponse);

    void onMessageSent(SendChat model);
}
