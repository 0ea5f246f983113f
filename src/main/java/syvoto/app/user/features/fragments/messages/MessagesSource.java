package syvoto.app.user.features.fragments.messages;

import f.b.l_2;

import syvoto.app.user.Models.Messages.Messages;

/**
 * Supplies the notifications request that the presenter subscribes to.
 */
public interface MessagesSource {
    l_2<Messages> fetchMessages();
}
