/*
 * Shows CategoryItem entries as rows with a title and an image loaded through Glide, reusing the
 * category row layout, and reports a tapped item with its current position. The list is copied
 * once in the constructor and no other method changes it. The listener is handed to each holder
 * when it is created, so setListener has to run before the first rows are built to reach all of
 * them.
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

import syvoto.app.user.R;
import syvoto.app.user.data.response.CategoryResponse.CategoryItem;

public class CategorySyvotoPlusAdapter extends RecyclerView.Adapter<CategorySyvotoPlusAdapter.ContactViewHolder> {

    private SyvotoPlusClickListener listener;

    private List<CategoryItem> items;
    private RequestManager requestManager;

    public CategorySyvotoPlusAdapter(RequestManager requestMan, List<CategoryItem> items) {
        try {
            this.requestManager = requestMan;
            this.items = new ArrayList<>(items);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused between positions.
        return position;
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);

        return new ContactViewHolder(itemView, listener);

    }

    public void setListener(SyvotoPlusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 rows.
        if (items == null)
            return 0;
        return items.size();
    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView title;

        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        private final SyvotoPlusClickListener listener;

        private ContactViewHolder(View view, SyvotoPlusClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(CategoryItem item) {

            title.setText(item.getTitle());
            // Every bind starts a new Glide load into imgLogo, and Glide cancels an earlier
            // pending load on the same ImageView, so a recycled row does not show an old image.
            requestManager.load(item.getImage()).into(imgLogo);

            title.setSelected(true);
            // The position is read when the tap happens, not at bind time.
            itemView.setOnClickListener(view -> listener.onItemClick(item, getAdapterPosition()));
        }
    }

    public interface SyvotoPlusClickListener {
        void onItemClick(CategoryItem item, int position);
    }
}
