/*
 * Draws a copied list of wallet transactions in one layout. Each amount is formatted through
 * PriceFormatter and coloured by its sign, and the description and date are shown as given. Colour
 * resources are resolved against the activity passed at construction.
 */
package syvoto.app.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.R;
import syvoto.app.user.data.wallet.TransactionResponse;
import syvoto.app.user.local.utils.PriceFormatter;

/**
 * The wallet's transactions: amount (charges green, payments red), description and date.
 */
public class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.TransactionViewHolder> {

    private List<TransactionResponse.Transaction> items = new ArrayList<>();
    private final Activity activity;
    private final TransactionResponse.Data data;

    public WalletTransactionAdapter(Activity activity, TransactionResponse.Data data) {
        this.activity = activity;
        this.data = data;
    }

    public void setItems(List<TransactionResponse.Transaction> items) {
        // The list is copied, so the caller's later changes do not show until setItems runs again;
        // a null argument throws.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_wallet_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {
        TextView txtPrice;
        TextView txtDesc;
        TextView txtDate;

        TransactionViewHolder(View itemView) {
            super(itemView);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtDesc = itemView.findViewById(R.id.txtDesc);
            txtDate = itemView.findViewById(R.id.txtDate);
        }

        void bind(TransactionResponse.Transaction transaction) {
            // The amount is turned into text before formatting, because format takes a string; the
            // sign stays in that text, so debits keep their minus.
            txtPrice.setText(PriceFormatter.format(String.valueOf(transaction.getAmount())));
            // Only strictly negative amounts use parts_debit; everything else, zero included, uses
            // parts_credit. So -1 is drawn in parts_debit and 0 in parts_credit.
            txtPrice.setTextColor(ContextCompat.getColor(activity,
                    transaction.getAmount() < 0 ? R.color.parts_debit : R.color.parts_credit));
            txtDesc.setText(transaction.getDescription());
            txtDate.setText(transaction.getCreated_at());
        }
    }
}
