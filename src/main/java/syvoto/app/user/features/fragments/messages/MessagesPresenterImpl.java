package syvoto.app.user.features.fragments.messages;

import android.util.Log;

import syvoto.app.user.Models.Messages.Messages;
import syvoto.app.user.common.base.BaseObserver;

/**
 * Loads notifications and hands each outcome to the view.
 */
public class MessagesPresenterImpl implements MessagesPresenter {

    private final MessagesView view;
    private final MessagesSource source;
    private final f.b.a0.b_2 disposables;

    public MessagesPresenterImpl(MessagesView view, MessagesSource source) {
        this.view = view;
        this.source = source;
        this.disposables = new f.b.a0.b_2();
        // This presenter registers itself with the view, so constructing it is enough to wire the
        // two together.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void unsubscribe() {
        disposables.d();
    }

    @Override
    public void loadMessages() {
        // There is no retry here, so the first error goes straight to onRequestError.
        source.fetchMessages()
                .subscribeOn(f.b.h0.a_2.b())
                .observeOn(f.b.z.b.a_2.a())
                .subscribe(new BaseObserver<Messages>() {

                    @Override
                    protected void onRequestEnd() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onRequestStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(Messages messages) {
                        // success must equal 1. Otherwise the server's user message is shown and
                        // the list is left as it was.
                        if (messages.getSuccess() == 1) {
                            view.showMessages(messages);
                        } else {
                            view.showMessage("" + messages.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(f.b.a0.c_2 disposable) {
                        // Each subscription goes into disposables, the object that unsubscribe()
                        // acts on.
                        disposables.c(disposable);
                    }
                });
    }
}
