/*
 * Runs the chat screen's three server calls (loading messages, sending one and reporting) and
 * passes each outcome to the ChatView. Each call runs on the RxJava io scheduler, is delivered on
 * the Android main thread, and adds its Disposable to one shared CompositeDisposable, so
 * unsubscribe cancels everything pending. A response with success equal to 1 goes to the matching
 * success callback. Any other value shows the server's user_message, and a thrown error shows the
 * generic server error. Only the list load drives the visible loading state.
 */
package syvoto.app.user.features.activities.chat;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.Models.BaseModel.Chat;
import syvoto.app.user.Models.BaseModel.ChatListRequest;
import syvoto.app.user.Models.BaseModel.ChatReportResponse;
import syvoto.app.user.Models.BaseModel.SendChat;
import syvoto.app.user.Models.BaseModel.SendChatRequest;
import syvoto.app.user.common.base.BaseObserver;

/**
 * An implementation of {@link ChatPresenter}
 *
 */
public class ChatPresenterImpl implements ChatPresenter {

    /**
     * The requests go through this service, which is fixed at construction.
     */
    private final ChatService service;
    private final ChatView view;
    private final CompositeDisposable disposables;

    /**
     * Init the presenter
     *
     * @param view        The view to show the chat
     * @param service     The repository to fetch chat data
     */
    public ChatPresenterImpl(ChatView view, ChatService service) {
        this.view = view;
        this.service = service;
        // Each request's disposable is collected here so that unsubscribe() can cancel them all together.
        this.disposables= new CompositeDisposable();
        // Registers itself with the view before any request can run, so the view's presenter field
        // is set even if the caller discards the new object.
        view.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear() disposes all held subscriptions but, unlike dispose(), leaves the container
        // open, so requests started after onResume are still tracked.
        disposables.clear();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadChats(ChatListRequest request) {
        // subscribeOn puts the network call on an io thread, and observeOn moves the callbacks
        // below to the main thread, where views may be touched.
        service
                .getChatList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Chat>() {

                    @Override
                    protected void onFinish() {
                        // Restores the input box and send button hidden by showLoading.
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onResponse(Chat model) {
                        // Only success exactly equal to 1 counts; for example, 0 or 2 both go to
                        // showError. The "" prefix makes the argument a String even when
                        // user_message is null, in which case it reads "null".
                        if (model.getSuccess() == 1)
                            view.showChatList(model);
                        else
                            view.showError("" + model.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription is what lets unsubscribe() cancel it.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void sendMessage(SendChatRequest request) {
        service
                .sendChatToWorker(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SendChat>() {

                    @Override
                    protected void onFinish() {
                        // Send and report map their start and end to onRequestStarted and
                        // onLoadComplete, both empty in ChatActivity. These requests therefore
                        // show no loading indicator and leave the box enabled.
                        view.onLoadComplete();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The typed text stays in the box, since only onMessageSent clears it.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.onRequestStarted();
                    }

                    @Override
                    protected void onResponse(SendChat model) {
                        // A successful send makes the view reload the full list rather than add
                        // model to it.
                        if (model.getSuccess() == 1)
                            view.onMessageSent(model);
                        else
                            view.showError("" + model.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void reportChat(int worker_id) {
        // worker_id is passed straight through; the screen supplies its supportId.
        service
                .report(worker_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatReportResponse>() {

                    @Override
                    protected void onFinish() {
                        view.onLoadComplete();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.onRequestStarted();
                    }

                    @Override
                    protected void onResponse(ChatReportResponse model) {
                        // The report result reaches the user only as a snackbar with the server's
                        // message.
                        if (model.getSuccess() == 1)
                            view.onReportSuccess(model);
                        else
                            view.showError("" + model.getUser_message());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
