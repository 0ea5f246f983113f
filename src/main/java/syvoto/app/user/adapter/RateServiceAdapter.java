/*
 * Shows one rating row per order detail: the product name, the discounted price with the session's
 * currency, and a rating bar. Changes on the rating bar are written straight back into the order.
 * setOrders keeps the caller's list itself and refreshes every row, so edited ratings land in the
 * items of that same list.
 */
package syvoto.app.user.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.OrderDetail;
import syvoto.app.user.R;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.local.prefs.LoginStorage;

public class RateServiceAdapter extends RecyclerView.Adapter<RateServiceAdapter.ContactViewHolder> {

    private List<OrderDetail> orders = new ArrayList<>();
    private LoginStorage userSession;

    public RateServiceAdapter(LoginStorage userSession) {
        this.userSession = userSession;

    }

    @Override
    public int getItemCount() {
        // A null list set through setOrders counts as empty, so no row is bound.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the position it was
        // made for. onCreateViewHolder ignores the type and always inflates item_rate.
        return position;
    }


    @Override
    public void onBindViewHolder(ContactViewHolder holder_, int position) {
        holder_.bind(orders.get(position));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate, parent, false);
        return new ContactViewHolder(itemView);

    }

    public void setOrders(List<OrderDetail> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView title;

        @BindView(R.id.rateBar)
        AppCompatRatingBar rateBar;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        private ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        void bind(OrderDetail order) {
            // Without a product, the texts and rating keep what the layout or an earlier bind gave
            // them.
            if (order.getProduct() != null) {
                title.setText(order.getProduct().getName());
                txtPrice.setText(PriceFormatter.format(order.getProduct().getFull_price().getSale_price_with_tax_and_discount()) + " " + userSession.getCurrencyName());
                rateBar.setRating(order.getRate());

            }
            rateBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                // The float rating is truncated to int, so 3.5 stars stores 3.
                order.setRate((int) rating);

            });
        }
    }
}
