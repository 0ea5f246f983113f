/*
 * Adds loadMessages, called on open and on each swipe refresh, to BasePresenter.
 */
package syvoto.app.user.features.fragments.messages;

import syvoto.app.user.common.base.BasePresenter;

public interface MessagesPresenter extends BasePresenter {
    void loadMessages();
}
