/*
 * Draws a copied list of order lines with one layout. Each row shows the count through a format
 * string resource, the product's name and, when a price exists, the sale price with tax and
 * discount, followed by the currency name read from LoginStorage.
 */
package syvoto.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.OrderDetail;
import syvoto.app.user.R;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;

/**
 * The lines of an order: product name, count and price in the user's currency.
 */
public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.OrderViewHolder> {

    private List<OrderDetail> items = new ArrayList<>();
    private final LoginStorage currencySource;

    public OrderProductAdapter(LoginStorage currencySource) {
        this.currencySource = currencySource;
    }

    public void setItems(List<OrderDetail> items) {
        // The list is copied, so the caller's later changes do not show until setItems is called
        // again; a null argument throws.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtCount;
        TextView txtPrice;

        OrderViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtCount = itemView.findViewById(R.id.txtCount);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }

        void bind(OrderDetail item) {
            // parts_count is a format string that takes the count, so a line with count 3 shows
            // that resource's text with 3 filled in.
            txtCount.setText(itemView.getContext().getString(R.string.parts_count, item.getCount()));
            // Every order line must carry a product; a null product throws here.
            txtTitle.setText(item.getProduct().getName());
            // The price step is skipped when full_price is missing; only the final price with tax
            // and discount is shown, never the base sale price.
            if (item.getProduct().getFull_price() != null)
                txtPrice.setText(PriceFormatter.format(item.getProduct().getFull_price().getSale_price_with_tax_and_discount()) + " " + currencySource.getCurrencyName());
        }
    }
}
