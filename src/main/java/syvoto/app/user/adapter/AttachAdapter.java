/*
 * Shows attach options in a RecyclerView, one row per AttachItem with its title and icon, and
 * reports the tapped row's type through AttachClickListener. Items and listener come only from
 * setItems and setListener. The listener is given to each holder when it is created, so rows built
 * before setListener keep the listener they got. setItems sends no change notification, so rows
 * already laid out are not redrawn by it.
 */
package syvoto.app.user.adapter;

import android.content.Context;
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

import syvoto.app.user.Models.profile.AttachItem;
import syvoto.app.user.R;

public class AttachAdapter extends RecyclerView.Adapter<AttachAdapter.ContactViewHolder> {

    private ArrayList<AttachItem> items;
    private AttachClickListener listener;

    public AttachAdapter(Context context, RequestManager requestManager) {

    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attach, parent, false);

        return new ContactViewHolder(itemView, listener);

    }

    public void setItems(ArrayList<AttachItem> items) {
        this.items = items;
    }

    public void setListener(AttachClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list, the state before setItems runs, counts as empty, so no row is bound.
        if (items == null)
            return 0;
        return items.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_access_title)
        TextView txt_title;

        @BindView(R.id.img_access)
        ImageView img;

        private final AttachClickListener listener;

        ContactViewHolder(View view, AttachClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        void bind(AttachItem item) {
            txt_title.setText(item.getTitle());
            img.setImageDrawable(item.getIcon());
            // Only the item's type reaches the listener, which is the one fixed for this holder at
            // creation. Rebinding a recycled holder replaces the click handler, so a tap always
            // reports the item bound last.
            itemView.setOnClickListener(view -> listener.onAttachClick(item.getType()));
        }
    }

    public interface AttachClickListener {
        void onAttachClick(int type);
    }

}
