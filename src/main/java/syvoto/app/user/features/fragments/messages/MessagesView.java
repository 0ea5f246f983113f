/*
 * Callbacks that MessagesPresenterImpl uses to show the loaded list, a server message, an error
 * and the loading state.
 */
package syvoto.app.user.features.fragments.messages;

import syvoto.app.user.Models.Messages.Messages;
import syvoto.app.user.common.base.BaseView;

public interface MessagesView
        extends BaseView<MessagesPresenter> {
    void showMessages(Messages message);
    void showError();
    void showMessage(String message);
    void showLoading();
    void hideLoading();
}
