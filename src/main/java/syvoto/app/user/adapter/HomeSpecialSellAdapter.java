/*
 * Keeps its own copy of the product list and binds every row with the one item_product layout.
 * Prices come from each product's full_price, and the currency name is read from LoginStorage on
 * every bind, so a currency change shows on the next redraw. The tap listener must be set before
 * any row is tapped.
 */
package syvoto.app.user.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.R;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;

/**
 * The home screen's special offers: cover, name, discount badge, the old price struck through and
 * the price to pay, in the user's currency.
 */
public class HomeSpecialSellAdapter extends RecyclerView.Adapter<HomeSpecialSellAdapter.SpecialViewHolder> {

    private List<Products> products = new ArrayList<>();
    private SpecialSellListener listener;
    private RequestManager requestManager;
    private LoginStorage currencySource;

    public HomeSpecialSellAdapter(RequestManager requestManager, LoginStorage currencySource) {
        this.requestManager = requestManager;
        this.currencySource = currencySource;
    }

    public void setListener(SpecialSellListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a copy of the list and redraws every row.
     */
    public void setProducts(List<Products> products) {
        // The copy keeps later changes to the caller's list from showing until setProducts runs
        // again; a null argument throws.
        this.products = new ArrayList<>(products);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public SpecialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(SpecialViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    class SpecialViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        TextView txtTitle;
        TextView txtDiscont;
        TextView txtPrice;
        TextView txtOldPrice;
        TextView txtShopTitle;
        View layoutDiscont;

        SpecialViewHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDiscont = itemView.findViewById(R.id.txtDiscont);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtOldPrice = itemView.findViewById(R.id.txtOldPrice);
            txtShopTitle = itemView.findViewById(R.id.txtShopTitle);
            // The discount badge's container is looked up under relativeLayout3, its id in
            // item_product.
            layoutDiscont = itemView.findViewById(R.id.relativeLayout3);
        }

        void bind(Products product) {
            txtTitle.setText(product.getName());
            requestManager.load(product.getCover()).into(imgLogo);
            // A product with no market gets an empty shop title rather than a null lookup.
            txtShopTitle.setText(product.getMarket() != null ? product.getMarket().getTitle() : "");
            // The strike-through flag is ORed in on every bind; setting it again changes nothing,
            // so recycled rows stay consistent.
            txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The price views and the badge are filled only when full_price is present.
            if (product.getFull_price() != null) {
                txtOldPrice.setText(PriceFormatter.format(product.getFull_price().getSale_price()) + " " + currencySource.getCurrencyName());
                txtPrice.setText(PriceFormatter.format(product.getFull_price().getSale_price_with_tax_and_discount()) + " " + currencySource.getCurrencyName());
                // INVISIBLE keeps the old price's space, so rows line up either way. A 0 percent
                // product hides the struck price but reserves its slot, while 15 shows it.
                txtOldPrice.setVisibility(product.getFull_price().getDiscount_percent() == 0 ? View.INVISIBLE : View.VISIBLE);
                // The text is built as HTML so that the number is large and bold while the percent
                // sign stays plain; a discount of 15 renders as a big bold 15 followed by %.
                txtDiscont.setText(Html.fromHtml("<big><b>" + product.getFull_price().getDiscount_percent() + "</b></big> %"));
                // Unlike the old price, the whole badge is GONE for a zero discount, so it takes
                // no space at all.
                layoutDiscont.setVisibility(product.getFull_price().getDiscount_percent() == 0 ? View.GONE : View.VISIBLE);
            }
            // The listener is read when the row is tapped, so it must be set by then or the tap
            // throws.
            itemView.setOnClickListener(view -> listener.onProductClicked(product));
        }
    }

    public interface SpecialSellListener {

        void onProductClicked(Products product);
    }
}
