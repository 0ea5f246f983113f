/*
 * A generic adapter that inflates one layout for every row and hands the row view and its item to
 * a Binder, so the caller does all view lookups and click wiring.
 */
package syvoto.app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are one layout each, filled (and made tappable) by the screen that shows it.
 */
public class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Binder<T> {
        void bind(View row, T item);
    }

    private final int layoutId;
    private final Binder<T> binder;
    private List<T> items = new ArrayList<>();

    public RowAdapter(int layoutId, Binder<T> binder) {
        this.layoutId = layoutId;
        this.binder = binder;
    }

    public void setItems(List<T> items) {
        // A null list counts as empty and any other list is copied, so the caller's later changes
        // do not show until setItems runs again.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass exists only because ViewHolder is abstract. It holds no view
        // references, so the binder must find views on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binder runs on every bind, recycled rows included, so it must set every view it uses
        // or old values remain.
        binder.bind(holder.itemView, items.get(position));
    }
}
