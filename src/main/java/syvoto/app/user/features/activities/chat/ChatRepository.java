/*
 * Implements ChatService as a process-wide singleton that forwards each call unchanged to the
 * ApiInterface and returns its Observable. It does no caching or mapping; the caller subscribes
 * and chooses the threads.
 */
package syvoto.app.user.features.activities.chat;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Chat;
import syvoto.app.user.Models.BaseModel.ChatListRequest;
import syvoto.app.user.Models.BaseModel.ChatReportResponse;
import syvoto.app.user.Models.BaseModel.SendChat;
import syvoto.app.user.Models.BaseModel.SendChatRequest;

/**
 * A repository class that handles chat requests
 *
 */
public class ChatRepository implements ChatService {

    private static ChatRepository instance;
    /**
     * This field is static, so it belongs to the class rather than the instance, and it is written
     * only once.
     */
    private static ApiInterface apiInterface;

    /**
     * Get the singleton of the chat repository
     *
     * @return the repository
     */
    public static ChatRepository getInstance(ApiInterface apiInterface) {
        // The argument is stored only on the first call. Later calls return the existing instance
        // and ignore the ApiInterface they pass.
        if (instance == null) {
            ChatRepository.apiInterface = apiInterface;
            instance = new ChatRepository();
        }
        return instance;
    }

    // To create new repository
    private ChatRepository() {
    }

    @Override
    public Observable<ChatReportResponse> report(int worker_id) {
        return apiInterface.report(worker_id);
    }

    @Override
    public Observable<Chat> getChatList(ChatListRequest request) {
        return apiInterface.getChatList(request);
    }

    @Override
    public Observable<SendChat> sendChatToWorker(SendChatRequest request) {
        return apiInterface.sendChatToWorker(request);
    }
}
