/*
 * Loads the user's conversations on each onResume, disposing any earlier request first, and shows
 * them in a RecyclerView through a RowAdapter whose bind fills the logo, title, last message and
 * date. When an answer arrives, the empty-state text shows only if the adapter then holds no rows.
 * Tapping a row opens ChatActivity with the conversation's market id, its own id and the support
 * flag false, without finishing this screen.
 */
package syvoto.app.user.features.activities.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ConversationList;
import syvoto.app.user.R;
import syvoto.app.user.adapter.RowAdapter;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.chat.ChatActivity;

/**
 * The user's conversations, the latest message first, opened from the profile. A row opens its
 * chat by the chat's id; the list reloads on resume.
 */
public class ConversationActivity extends BaseActivity {

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    private RecyclerView rvConversation;
    private TextView txtEmpty;
    /**
     * Created with the field so its bind reference is ready before onInitView attaches it;
     * item_conversation holds the views that bind looks up.
     */
    private final RowAdapter<ConversationList.Conversation> adapter = new RowAdapter<>(R.layout.item_conversation, this::bind);
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectConversationActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        rvConversation = findViewById(R.id.rvConversation);
        txtEmpty = findViewById(R.id.txtEmpty);
        rvConversation.setLayoutManager(new LinearLayoutManager(this));
        rvConversation.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up messages sent from a chat that was just closed; the
        // earlier request is disposed first.
        cleanup();
        disposable = apiInterface.getConversations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showConversations,
                        e -> SnackbarHelper.show(this, rvConversation, getResources().getString(R.string.serverErorr)));
    }

    @Override
    public void cleanup() {
        if (disposable != null)
            disposable.dispose();
    }

    private void showConversations(ConversationList conversations) {
        adapter.setItems(conversations.getResults());
        // Counts the adapter after setItems, so an empty results list shows the text and any row
        // hides it.
        txtEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void bind(View row, ConversationList.Conversation conversation) {
        // Glide loads the logo on each bind, and a recycled row's new request replaces the one
        // left on that ImageView.
        requestManager.load(conversation.getLogo()).into((ImageView) row.findViewById(R.id.imgLogo));
        ((TextView) row.findViewById(R.id.txtTitle)).setText(conversation.getTitle());
        ((TextView) row.findViewById(R.id.txtMessage)).setText(conversation.getLast_message());
        ((TextView) row.findViewById(R.id.txtDate)).setText(conversation.getCreated_at());
        row.setOnClickListener(v -> Navigator.navigate(this, ChatActivity.class, false, conversation.getMarket_id(), conversation.getId(), false));
    }
}
