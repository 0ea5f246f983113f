/*
 * Shows product groups as rows with a name and a cover loaded through the given Glide
 * RequestManager, and reports a tapped group with its position. updateGroups turns a new list into
 * fine-grained change notifications in three passes over the shared groups list: removals,
 * insertions, then moves. Each step edits groups and notifies RecyclerView at once, so every
 * notification matches the list at that moment. ProductGroup equality, through contains and
 * indexOf, decides which groups count as the same.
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

import syvoto.app.user.Models.BaseModel.ProductGroup;
import syvoto.app.user.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ContactViewHolder> {

    private CategoryClickListener listener;

    private List<ProductGroup> groups;
    private RequestManager requestManager;

    public CategoryAdapter(RequestManager requestMan, List<ProductGroup> groups) {
        try {
            this.requestManager = requestMan;
            // The copy means updateGroups edits this adapter's own list and never the caller's.
            this.groups = new ArrayList<>(groups);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the position it
        // was created for.
        return position;
    }

    private void insertGroup(final int position, final ProductGroup group) {
        groups.add(position, group);
        notifyItemInserted(position);
    }

    private void addMissingGroups(final List<ProductGroup> newItems) {
        // Runs after removals, so groups holds only kept items and each missing one can go in at
        // its index in newItems. Example: groups [C], new [A,B,C]: A goes to 0 giving [A,C], then
        // B goes to 1 giving [A,B,C].
        final int count = newItems.size();
        for (int i = 0; i < count; i++) {
            final ProductGroup newItem = newItems.get(i);
            if (!groups.contains(newItem)) {
                insertGroup(i, newItem);
            }
        }
    }

    private void reorderGroups(final List<ProductGroup> newItems) {
        // Example: groups [B,A], new [A,B]: at toPosition 1, B sits at 0 and moves to 1, giving
        // [A,B]; at toPosition 0, A is already in place.
        for (int toPosition = newItems.size() - 1; toPosition >= 0; toPosition--) {
            final ProductGroup newItem = newItems.get(toPosition);
            final int fromPosition = groups.indexOf(newItem);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveGroup(fromPosition, toPosition);
            }
        }
    }

    private void removeMissingGroups(final List<ProductGroup> newItems) {
        // Walking from the end keeps the indexes not yet visited valid after each removal.
        for (int i = groups.size() - 1; i >= 0; i--) {
            final ProductGroup item = this.groups.get(i);
            if (!newItems.contains(item)) {
                removeGroupAt(i);
            }
        }
    }

    private void moveGroup(final int fromPosition, final int toPosition) {
        // Removing first and then inserting at toPosition gives the same layout as RecyclerView's
        // move from fromPosition to toPosition.
        final ProductGroup item = groups.remove(fromPosition);

        groups.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void removeGroupAt(final int position) {
        groups.remove(position);
        notifyItemRemoved(position);
    }

    public void updateGroups(final List<ProductGroup> newItems) {
        // The order matters: removals first, so insert indexes line up, then reorder once every
        // group in newItems is present.
        removeMissingGroups(newItems);
        addMissingGroups(newItems);
        reorderGroups(newItems);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        holder.bind(groups.get(position));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);

        return new ContactViewHolder(itemView, listener);

    }

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (groups == null)
            return 0;
        return groups.size();
    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView title;

        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        private final CategoryClickListener listener;

        private ContactViewHolder(View view, CategoryClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(ProductGroup item) {
            title.setText(item.getName());
            // Uses the adapter's RequestManager, so the image load follows the lifecycle that
            // manager belongs to.
            requestManager.load(item.getCover()).into(imgLogo);

            title.setSelected(true);
            // getAdapterPosition is read at click time, so it reflects moves made after bind, and
            // it is RecyclerView.NO_POSITION while the row is being removed.
            itemView.setOnClickListener(view -> listener.onCategoryClick(item, getAdapterPosition()));
        }
    }

    public interface CategoryClickListener {
        void onCategoryClick(ProductGroup group, int position);
    }
}
