/*
 * Shows one chat conversation in a reversed RecyclerView, lets the user send a message and report
 * the chat, and reloads the whole list after each send and on each local "ChatBroadcast". Three
 * intent extras pick the request mode, and sendMessage and loadChats apply the same precedence to
 * build the request objects for ChatPresenter. The presenter reports back through the ChatView
 * methods here, which switch the spinner, the input box, the empty view and snackbars.
 * injectDependencies has to run before initViews, since loadChats calls the presenter it creates,
 * and pending requests are cancelled in onPause and cleanup.
 */
package syvoto.app.user.features.activities.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Chat;
import syvoto.app.user.Models.BaseModel.ChatListRequest;
import syvoto.app.user.Models.BaseModel.ChatReportResponse;
import syvoto.app.user.Models.BaseModel.SendChat;
import syvoto.app.user.Models.BaseModel.SendChatRequest;
import syvoto.app.user.R;
import syvoto.app.user.adapter.ChatAdapter;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.local.utils.PriceFormatter;

public class ChatActivity extends BaseActivity implements ChatView, TextWatcher {

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.empty_view_title1)
    TextView empty_title1;

    @BindView(R.id.empty_view_image)
    ImageView empty_image;

    @BindView(R.id.toolbar_title)
    TextView txtTitle;

    @BindView(R.id.reyclerview_message_list)
    RecyclerView rvChat;

    @BindView(R.id.img_send)
    ImageView imgSend;

    @BindView(R.id.edt_chatbox)
    EditText edtChatbox;

    @BindView(R.id.LoadingChat)
    AVLoadingIndicatorView LoadingChat;

    @BindView(R.id.LoadingView)
    AVLoadingIndicatorView LoadingView;

    @BindString(R.string.chatSupport)
    String titleChat;

    @Inject
    RequestManager requestManager;

    @Inject
    LoginStorage userSession;

    @Inject
    ApiInterface apiInterface;

    private ChatActivity activity;
    /**
     * Set from the "int" extra; 0 when the extra is missing, which sendMessage and loadChats treat
     * as unset.
     */
    private int supportId;
    /**
     * Set from the "int2" extra; a non-zero value outranks supportId when the request is built.
     */
    private int chatId;
    /**
     * When true, support mode wins over both ids in sendMessage and loadChats.
     */
    private boolean isSupport = false;

    private ChatPresenter presenter;
    private ChatAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Vibrator vibrator;

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        initViews();
        setListeners();
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectChatActivity(this);
        // The injector call must come first, because apiInterface is null until it runs. The
        // constructor calls setPresenter, so presenter already holds this object before the
        // assignment. getInstance keeps the ApiInterface from its first call only.
        presenter = new ChatPresenterImpl(this, ChatRepository.getInstance(apiInterface));
        activity = this;
    }

    @Override
    public void cleanup() {
        // Clears every pending load, send and report request, so no callback reaches this screen
        // after it is torn down.
        presenter.unsubscribe();
    }

    @Override
    public void showServerError() {
        // hide() stops the chat spinner, and the snackbar is anchored on the toolbar title.
        LoadingChat.hide();
        SnackbarHelper.show(activity, txtTitle, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Mode 0 shows the empty-list picture and text, 1 the no-connection picture and text, and 2
     * hides the empty view; any other value leaves it visible with its previous content.
     */
    private void updateEmptyState(int EmptyState) {
        empty_view.setVisibility(View.VISIBLE);
        if (EmptyState == 0) {
            empty_image.setImageResource(R.drawable.empty);
            empty_title1.setText(activity.getResources().getString(R.string.msgEmpty));

        } else if (EmptyState == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (EmptyState == 2) {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The send icon shows as disabled when the box is empty or holds only line breaks. For
        // example, "\n\r" matches the pattern, while " " or "a\n" do not and give the enabled
        // icon. Only the icon changes; img_send does its own check.
        if (edtChatbox.getText().toString().isEmpty() || edtChatbox.getText().toString().matches("[\\n\\r]+")) {
            imgSend.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent_disable));
        } else {
            imgSend.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_sent));
        }
    }

    @Override
    public void showError(String error) {
        LoadingChat.hide();
        SnackbarHelper.show(activity, txtTitle, error);
    }

    /**
     * Precedence is support mode first, then chatId, then supportId. With isSupport false and both
     * ids 0, nothing is sent and no callback follows, so the box keeps its text.
     */
    private void sendMessage(String message) {
        if (isSupport)
            presenter.sendMessage(new SendChatRequest(message, true));
        else if (chatId != 0)
            presenter.sendMessage(new SendChatRequest(chatId, message));
        else if (supportId != 0)
            presenter.sendMessage(new SendChatRequest(message, supportId));
    }

    /**
     * Uses the same precedence as sendMessage. When no mode applies, no request starts, the
     * spinner never shows and the list stays as it was.
     */
    private void loadChats() {
        if (isSupport)
            presenter.loadChats(new ChatListRequest(true));
        else if (chatId != 0)
            presenter.loadChats(new ChatListRequest(chatId));
        else if (supportId != 0)
            presenter.loadChats(new ChatListRequest(false, supportId));
    }

    private void initViews() {
        // Bundle.getInt and getBoolean return 0 and false for missing keys, so absent extras fall
        // through to the defaults above.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            supportId = extras.getInt("int");
            chatId = extras.getInt("int2");
            isSupport = extras.getBoolean("Boolean");
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        txtTitle.setText(titleChat);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout with stack-from-end puts adapter position 0 at the bottom and anchors the
        // items there, so the newest message sits next to the input box.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        adapter = new ChatAdapter(requestManager);
        rvChat.setAdapter(adapter);
        // create new object for item animator
        rvChat.setItemAnimator(new DefaultItemAnimator());
        // Starts the first load; by this point the adapter and layout manager exist for
        // showChatList to use.
        loadChats();

    }

    private void setListeners() {
        edtChatbox.addTextChangedListener(this);

        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void showChatList(Chat model) {
        LoadingChat.hide();
        // A null results object, a null messages list and an empty list all end in the empty-list
        // state; only a non-empty list replaces the adapter's messages.
        if (model.getResults() != null && model.getResults().getMessages() != null && model.getResults().getMessages().size() > 0) {
            updateEmptyState(2);
            adapter.setMessages(model.getResults().getMessages());
            scrollToBottom();
        } else {
            updateEmptyState(0);
        }
    }

    // the list is reversed, so position 0 is the newest message at the bottom
    private void scrollToBottom() {
        // The adapter and layoutManager are created together in initViews, so this check keeps the
        // scroll from running before the views are set up.
        if (adapter != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
            rvChat.scrollToPosition(0);
        }
    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void hideLoading() {
        // Undoes showLoading by re-enabling typing and bringing back the send button.
        LoadingChat.setVisibility(View.GONE);
        edtChatbox.setEnabled(true);
        imgSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // While the list loads, typing is blocked and the send button is hidden, so no message
        // goes out mid-load.
        edtChatbox.setEnabled(false);
        LoadingChat.setVisibility(View.VISIBLE);
        imgSend.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReportSuccess(ChatReportResponse chatReportResponse) {
        SnackbarHelper.show(activity, txtTitle, chatReportResponse.getUser_message());
    }

    @Override
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.img_send)
    void img_send() {
        // When the text fails PriceFormatter.isValid, the button shakes and the phone vibrates for
        // 100 ms. Otherwise the full, untrimmed text goes to sendMessage.
        if (!PriceFormatter.isValid(edtChatbox.getText().toString())) {
            imgSend.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_error));
            vibrator.vibrate(100);
        } else {
            sendMessage(edtChatbox.getText().toString());
        }
    }

    @OnClick(R.id.toolbar_menu)
    void onBackPress() {
        onBackPressed();
    }

    @OnClick(R.id.txtReport)
    void txtReport() {
        // Always sends supportId, whichever mode loaded the chat; without the "int" extra it is 0.
        presenter.reportChat(supportId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancels pending requests while paused; clear() leaves the presenter able to take new
        // requests after onResume.
        presenter.unsubscribe();
        App.activityPaused("Chat");
        // Unregistering here, paired with the registration in onResume, keeps broadcasts from
        // reloading the list while the screen is not in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();

        App.activityResumed("Chat");
        // Each "ChatBroadcast" received while resumed triggers a full reload through
        // messageReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("ChatBroadcast"));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onMessageSent(SendChat model) {
        // The sent message is not added from the response; the reload fetches it. Clearing the box
        // also fires afterTextChanged, which turns the send icon to disabled.
        loadChats();
        edtChatbox.setText("");
        scrollToBottom();
        updateEmptyState(2);
    }

    /**
     * Logs the "messageId" extra and reloads the full list; the extra does not choose which
     * message is fetched.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Notif  : onReceive", ": " + intent.getStringExtra("messageId"));
            loadChats();
        }
    };
}
