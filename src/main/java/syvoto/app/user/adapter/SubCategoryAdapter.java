/*
 * Holds the paged shop list. setItems replaces it with a copy for the first page, addItems appends
 * later pages and clearItems empties it, and each is followed by the matching notify call. Each
 * row shows the cover, the text, a closed label and a favourite icon picked by comparing
 * is_favorite with AppConstants.FAVORITE. One listener, set before any tap, receives opens,
 * closed-shop messages and favourite taps.
 */
package syvoto.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.R;
import syvoto.app.user.common.constants.AppConstants;

/**
 * The shops of a group, page after page: cover, name, description and the favourite heart. A tap
 * on an open shop opens it, on a closed one asks for the closed-shop sheet; the heart reports the
 * row's position so the screen can redraw it after the toggle. Ids are the shops' ids.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MarketViewHolder> {

    private List<Markets> items = new ArrayList<>();
    private OnMarketClickListener listener;
    private final FragmentActivity activity;
    private final RequestManager requestManager;

    public SubCategoryAdapter(FragmentActivity activity, RequestManager requestManager) {
        this.activity = activity;
        this.requestManager = requestManager;
    }

    public void setListener(OnMarketClickListener listener) {
        this.listener = listener;
    }

    /**
     * Page 1: keeps a copy of the list (the shop objects are shared with the caller).
     */
    public void setItems(List<Markets> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        // This empties only the adapter's own copy; the caller's list is untouched.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Later pages, appended.
     */
    public void addItems(List<Markets> items) {
        // start is taken before appending. With 20 rows shown and 10 new ones, the call is
        // notifyItemRangeInserted(20, 10), and only the new rows are bound.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses these ids only when stable ids are turned on for the adapter.
        return items.get(position).getId();
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_sub_category, parent, false));
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        ImageView imgFavorite;
        TextView txtClosed;
        TextView txtTitle;
        TextView txtDesc;

        MarketViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            imgFavorite = itemView.findViewById(R.id.imgFavorite);
            txtClosed = itemView.findViewById(R.id.txtClosed);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDesc = itemView.findViewById(R.id.txtDesc);
        }

        void bind(Markets market) {
            txtTitle.setText(market.getTitle());
            txtDesc.setText(market.getBrief_description());
            requestManager.load(market.getCover()).into(imgLogo);
            // Visibility is set both ways on every bind so that a recycled row never keeps a
            // previous shop's closed label.
            txtClosed.setVisibility(market.getIs_open() ? View.GONE : View.VISIBLE);
            // is_favorite is compared with AppConstants.FAVORITE rather than used as a boolean, so
            // any other value shows the empty heart.
            imgFavorite.setImageResource(market.getIs_favorite() == AppConstants.FAVORITE
                    ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);
            // The position is read at tap time, so it stays right after rows have moved since the
            // bind.
            imgFavorite.setOnClickListener(view -> listener.onFavoriteClick(getAdapterPosition(), market));
            itemView.setOnClickListener(view -> {
                // The open flag is read when the row is tapped, from the bound object, so the
                // route follows that object's current state.
                if (market.getIs_open())
                    listener.onItemClick(market);
                else
                    listener.showCloseMarketMessage(market);
            });
        }
    }

    public interface OnMarketClickListener {

        void onItemClick(Markets markets);

        void onFavoriteClick(int position, Markets markets);

        void showCloseMarketMessage(Markets markets);
    }
}
