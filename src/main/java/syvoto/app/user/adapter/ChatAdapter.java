/*
 * Lists chat messages in two row styles chosen from each message's side. "me" messages get
 * ItemLeftHolder with the sent layout, and all others get ItemRightHolder with the received
 * layout. getItemViewType feeds both onCreateViewHolder and onBindViewHolder, so each bind casts
 * to the holder class created for that type. setMessages replaces the list and redraws every row,
 * and both holders set only the message text and date.
 */
package syvoto.app.user.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.ChatMessage;
import syvoto.app.user.R;

public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * View type ids; they must differ from each other. A side other than "me" is shown as OTHER.
     */
    private final static int MY = 10;
    private final static int OTHER = 11;

    /**
     * Starts empty, so the count is 0 before setMessages. A null passed to setMessages is also
     * counted as empty.
     */
    private List<ChatMessage> messages = new ArrayList<>();


    public ChatAdapter(RequestManager requestManager) {

    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
        // The new list is not compared with the old one, so every row is rebound. The list is kept
        // by reference, and later changes to it show only after the next notification.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (messages == null)
            return 0;
        return messages.size();
    }

    /**
     * Any other side yields OTHER; a null side throws, because a switch on a String calls hashCode on
     * it.
     */
    @Override
    public int getItemViewType(int position) {

        String the_side = messages.get(position).getThe_side();

        switch (the_side) {
            case "me":
                return MY;
            case "other":
                return OTHER;
            default:
                return OTHER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the message, so the cast matches the holder
        // RecyclerView created, as long as the message's side has not changed since.
        switch (getItemViewType(position)) {
            case MY:
                ItemLeftHolder myHolder = (ItemLeftHolder) holder;
                myHolder.bind(messages.get(position));
                break;
            case OTHER:
                ItemRightHolder otherHolder = (ItemRightHolder) holder;
                otherHolder.bind(messages.get(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only MY and OTHER arrive here, because getItemViewType returns no other value.
        switch (viewType) {
            case MY:
                return new ItemLeftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_sent, parent, false));
            case OTHER:
                return new ItemRightHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_received, parent, false));
        }
        return null;
    }

    class ItemLeftHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_message_profile)
        ImageView imgAvatar;

        @BindView(R.id.tvComment)
        TextView txtComment;

        @BindView(R.id.txt_date)
        TextView txtDate;

        ItemLeftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(ChatMessage message) {
            txtComment.setText(message.getMessage());
            // Concatenating with an empty string turns any created_at value into text, and a null
            // becomes the word null.
            txtDate.setText("" + message.getCreated_at());


        }
    }

    class ItemRightHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_message_profile)
        ImageView imgAvatar;

        @BindView(R.id.tvComment)
        TextView txtComment;

        @BindView(R.id.txt_date)
        TextView txtDate;

        ItemRightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint("SetTextI18n")
        void bind(ChatMessage message) {
            txtComment.setText(message.getMessage());
            // Same text conversion as the left holder, so a null date also shows as null.
            txtDate.setText("" + message.getCreated_at());

        }
    }
}
