/*
 * Declares the three chat server calls, each returning an RxJava Observable that ChatPresenterImpl
 * subscribes to; ChatRepository supplies them through ApiInterface.
 */
package syvoto.app.user.features.activities.chat;

import io.reactivex.Observable;

import syvoto.app.user.Models.BaseModel.Chat;
import syvoto.app.user.Models.BaseModel.ChatListRequest;
import syvoto.app.user.Models.BaseModel.ChatReportResponse;
import syvoto.app.user.Models.BaseModel.SendChat;
import syvoto.app.user.Models.BaseModel.SendChatRequest;

/**
 * Service to make chat requests to server
 *
 */
public interface ChatService {
    /**
     * ChatActivity passes its supportId as worker_id.
     */
    Observable<ChatReportResponse> report(int worker_id);
    Observable<Chat> getChatList(ChatListRequest request);
    Observable<SendChat> sendChatToWorker(SendChatRequest request);
}
