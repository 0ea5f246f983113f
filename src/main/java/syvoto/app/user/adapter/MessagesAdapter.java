/*
 * Shows a private copy of the notification list, one layout per row. setItems and updateItems both
 * replace the whole list and redraw; they differ only in which list the caller passes. The
 * listener is fixed at construction, and every row's tap hands it that row's own notification.
 */
package syvoto.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.Notifications;
import syvoto.app.user.R;

/**
 * The user's notifications: title, the start of the text and the date. A tap opens the whole
 * notification through the listener.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {

    private List<Notifications> items = new ArrayList<>();
    private final RequestManager requestManager;
    private final MessagesAdapterListener listener;

    public MessagesAdapter(RequestManager requestManager, MessagesAdapterListener listener) {
        this.requestManager = requestManager;
        this.listener = listener;
    }

    /**
     * The full list, after a load.
     */
    public void setItems(List<Notifications> items) {
        // The copy keeps later filtering of the caller's list from showing until one of the
        // setters runs again; a null argument throws.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * The list filtered by the search text.
     */
    public void updateItems(List<Notifications> items) {
        // It behaves exactly like setItems, so a filtered list fully replaces the shown one and
        // clearing the search means passing the full list back in.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtMessage;
        TextView txtDate;

        MessageViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            txtDate = itemView.findViewById(R.id.txtDate);
        }

        void bind(Notifications notification) {
            txtTitle.setText(notification.getTitle());
            txtMessage.setText(notification.getMessage());
            // The date is the server's created_at string as given; no formatting happens here.
            txtDate.setText(notification.getCreated_at());
            // The listener is set again on every bind, so a recycled row always reports the
            // notification it currently shows.
            itemView.setOnClickListener(view -> listener.onNotificationClick(notification));
        }
    }

    public interface MessagesAdapterListener {

        void onNotificationClick(Notifications notification);
    }
}
