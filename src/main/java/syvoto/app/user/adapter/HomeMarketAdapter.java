/*
 * Holds a private copy of the shop list and draws each shop with one of two layouts, chosen by its
 * open flag: view type 0 for open shops and 1 for closed ones. The view type also decides which
 * text view the holder fills with the short description, because the two layouts name that view
 * differently. Taps go to a listener that must be set before any row is tapped.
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

/**
 * One row of shops on the home screen. An open shop reports a click; a closed one is drawn with
 * the "closed" look and asks for the closed-shop sheet instead.
 */
public class HomeMarketAdapter extends RecyclerView.Adapter<HomeMarketAdapter.MarketViewHolder> {

    private List<Markets> markets = new ArrayList<>();
    private MarketAdapterListener listener;
    private FragmentActivity activity;
    private RequestManager requestManager;

    public HomeMarketAdapter(FragmentActivity activity, RequestManager requestManager) {
        this.activity = activity;
        this.requestManager = requestManager;
    }

    public void setListener(MarketAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a copy of the list and redraws every row.
     */
    public void setMarkets(List<Markets> markets) {
        // Copying means later changes to the caller's list do not show until setMarkets is called
        // again; a null argument throws here.
        this.markets = new ArrayList<>(markets);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    // View types: 0 open, 1 closed
    @Override
    public int getItemViewType(int position) {
        return markets.get(position).getIs_open() ? 0 : 1;
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity)
                .inflate(viewType == 0 ? R.layout.item_home_market : R.layout.item_home_close, parent, false);
        // In the closed layout the description lives in txtDiscont, so holder.txtDesc points at
        // that view. For example, a closed shop gets view type 1, inflates item_home_close and
        // shows its brief description in txtDiscont.
        return new MarketViewHolder(itemView, viewType == 0 ? R.id.txtDesc : R.id.txtDiscont);
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        holder.bind(markets.get(position));
    }

    class MarketViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        TextView txtTitle;
        TextView txtDesc;

        MarketViewHolder(View itemView, int descId) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDesc = itemView.findViewById(descId);
        }

        void bind(Markets market) {
            txtTitle.setText(market.getTitle());
            txtDesc.setText(market.getBrief_description());
            // The cover loads through the RequestManager given at construction, which ties the
            // image request to that owner's lifecycle.
            requestManager.load(market.getCover()).into(imgLogo);
            itemView.setOnClickListener(view -> {
                // The open flag is read again at tap time from the bound shop object, so the route
                // taken follows the object's current state.
                if (market.getIs_open())
                    listener.onMarketClicked(market);
                else
                    listener.showCloseMarketSheet(market);
            });
        }
    }

    public interface MarketAdapterListener {

        void onMarketClicked(Markets market);

        void showCloseMarketSheet(Markets market);
    }
}
