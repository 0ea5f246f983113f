/*
 * Serves fetchMessages from ApiInterface.getNotifications through one shared instance.
 */
package syvoto.app.user.features.fragments.messages;

import io.reactivex.Observable;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.Messages.Messages;

public class MessagesSourceImpl implements MessagesSource {
    private static MessagesSourceImpl instance;
    private static ApiInterface apiService;

    private MessagesSourceImpl() {}

    /**
     * Only the first call stores the ApiInterface and creates the instance; later calls return
     * that instance and ignore their argument.
     */
    public static MessagesSourceImpl getInstance(ApiInterface service) {
        if (instance == null) {
            apiService = service;
            instance = new MessagesSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<Messages> fetchMessages() {
        return apiService.getNotifications();
    }
}
