/*
 * Shows the user's notifications in a list with pull-to-refresh and a search box that filters them
 * by title. initPresenter builds a MessagesPresenterImpl over the shared MessagesSourceImpl.
 * setupViews then wires up the adapter, the text watcher and the refresh listener, and starts the
 * first load. The presenter calls back into the MessagesView methods: showMessages keeps the full
 * list and gives the adapter a filtered copy, and the loading and error methods drive the refresh
 * spinner and snackbars.
 */
package syvoto.app.user.features.fragments.messages;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Notifications;
import syvoto.app.user.Models.Messages.Messages;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.MessageDetailsSheet;
import syvoto.app.user.adapter.MessagesAdapter;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.ui.base.BaseFragment;

public class MessageFragment extends BaseFragment
        implements MessagesView, MessagesAdapter.MessagesAdapterListener, TextWatcher {

    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.empty_view_title1)
    TextView empty_title1;

    @BindView(R.id.empty_view_image)
    ImageView empty_image;

    @BindString(R.string.messageList)
    String strMessageList;

    /**
     * Package-private, like apiService, so MessageFragmentInjector in this package can assign it;
     * setupViews passes it to the adapter.
     */
    RequestManager requestManager;

    ApiInterface apiService;

    private FragmentActivity activity;
    private MessagesPresenter presenter;
    private MessagesAdapter adapter;
    /**
     * The unfiltered list from the last load; it stays null until the first response and is the
     * list that every search filters.
     */
    private List<Notifications> notifications;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        return strMessageList;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity, whose support
        // fragment manager is needed to show the detail sheet.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void initPresenter() {
        // The injection comes first because the presenter construction below reads apiService;
        // that constructor also calls setPresenter, so the assignment stores the same object.
        App.getInjector().injectMessageFragment(this);
        presenter = new MessagesPresenterImpl(
                this,
                MessagesSourceImpl.getInstance(apiService)
        );
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public void releaseResources() {
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(MessagesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessages(Messages message) {
        // A null results object, a null list and an empty list are all treated as no messages.
        if (message.getResults() != null && message.getResults().getNotifications() != null
                && message.getResults().getNotifications().size() > 0) {
            this.notifications = message.getResults().getNotifications();
            showEmptyState(2);
            if (adapter != null)
                adapter.setItems(notifications);
        } else {
            showEmptyState(0);
            this.notifications = new ArrayList<>();
        }
        // The adapter shows the new list as the search text filters it; an empty load empties it.
        afterTextChanged(edtSearch.getText());
    }

    @Override
    public void showError() {
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvMessage,
                activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvMessage, message);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void onNotificationClick(Notifications notification) {
        PriceFormatter.hideKeyboard(rvMessage);
        MessageDetailsSheet messageSheet = MessageDetailsSheet.newInstance(notification);
        messageSheet.show(activity.getSupportFragmentManager(), messageSheet.getTag());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // notifications is null until the first response and adapter is null until setupViews
        // builds it; in either case filtering is skipped.
        if (notifications != null && adapter != null) {
            List<Notifications> notificationsList = filterNotifications(notifications,
                    s.toString());
            adapter.updateItems(notificationsList);
            // Jumping back to the top keeps the first match in view after the list changes.
            rvMessage.scrollToPosition(0);
        }
    }

    private List<Notifications> filterNotifications(List<Notifications> notificationsList, String query) {
        // Lowercasing both the query and each title makes the match case-insensitive: the query
        // "Ord" matches the title "New order" because "ord" is a substring of "new order". An
        // empty search box keeps every notification.
        String lowerCaseQuery = query.toLowerCase();
        // A new list is built, so filtering never changes the stored notifications.
        List<Notifications> notificationsLists = new ArrayList<>();
        for (Notifications notification : notificationsList) {
            final String text = notification.getTitle().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                notificationsLists.add(notification);
            }
        }
        return notificationsLists;
    }

    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        // The adapter and the watcher are in place before the first load, so the response finds an
        // adapter to fill and later typing refilters the stored list.
        adapter = new MessagesAdapter(requestManager, this);
        rvMessage.setAdapter(adapter);
        edtSearch.addTextChangedListener(this);
        presenter.loadMessages();
        // Each swipe starts a new request through the same presenter, whose callbacks turn the
        // spinner on and off.
        Refresh.setOnRefreshListener(() -> presenter.loadMessages());
    }

    // 0: no messages, 1: no internet, 2: show the list
    private void showEmptyState(int state) {
        // The empty view is made visible first, and only state 2 hides it; states 0 and 1 change
        // only its title and leave the list's visibility as it was.
        empty_view.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                empty_title1.setText(activity.getResources().getString(R.string.messageEmpty));
                break;

            case 1:
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;

            case 2:
                empty_view.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
