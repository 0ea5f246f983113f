/*
 * Fetches the notification list from a MessagesSource and reports it to a MessagesView.
 * loadMessages subscribes on the io scheduler and handles BaseObserver callbacks on the main
 * thread. The callbacks become loading, list, server-message or error calls on the view.
 * Subscriptions are tracked in a CompositeDisposable that unsubscribe disposes.
 */
package syvoto.app.user.features.fragments.messages;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.Messages.Messages;
import syvoto.app.user.common.base.BaseObserver;

public class MessagesPresenterImpl implements MessagesPresenter {

    private final MessagesView view;
    private final MessagesSource source;
    private final CompositeDisposable disposables;

    public MessagesPresenterImpl(MessagesView view, MessagesSource source) {
        this.view = view;
        this.source = source;
        this.disposables = new CompositeDisposable();
        // The view receives this presenter during construction, before any load starts.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void unsubscribe() {
        // dispose cancels every tracked request and marks the container disposed, so any
        // subscription added afterwards is disposed as soon as it is added.
        disposables.dispose();
    }

    @Override
    public void loadMessages() {
        // There is no retry here, so the first error goes straight to onFailure.
        source.fetchMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Messages>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(Messages messages) {
                        // Only a success flag of exactly 1 shows the list; any other value passes
                        // the server's user message to the view, and a null message becomes the
                        // text null.
                        if (messages.getSuccess() == 1) {
                            view.showMessages(messages);
                        } else {
                            view.showMessage("" + messages.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracking the subscription here lets unsubscribe cancel a request still
                        // in flight.
                        disposables.add(disposable);
                    }
                });
    }
}
