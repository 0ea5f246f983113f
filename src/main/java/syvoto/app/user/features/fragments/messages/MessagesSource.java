/*
 * Provides the notification list as an Observable that MessagesPresenterImpl subscribes to.
 */
package syvoto.app.user.features.fragments.messages;

import io.reactivex.Observable;

import syvoto.app.user.Models.Messages.Messages;

public interface MessagesSource {
    Observable<Messages> fetchMessages();
}
