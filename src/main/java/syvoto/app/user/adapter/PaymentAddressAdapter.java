/*
 * Copies the address list but shares the address objects, so the single-choice state lives in each
 * object's selected flag rather than in the adapter. A tap on either the radio button or the row
 * runs selectAddress, which rewrites every flag, redraws and tells the listener. The edit icon
 * passes the row's current adapter position. The listener must be set before any tap.
 */
package syvoto.app.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.Models.BaseModel.AddressBase;
import syvoto.app.user.R;

/**
 * The user's addresses on the payment screen, one of them chosen. Choosing one marks it selected
 * on the AddressBase objects themselves (the screen reads isSelected when it sends the order) and
 * reports it for its delivery cost; the pen reports the row's position for editing.
 */
public class PaymentAddressAdapter extends RecyclerView.Adapter<PaymentAddressAdapter.AddressViewHolder> {

    private List<AddressBase> items = new ArrayList<>();
    private AddressClickListener listener;
    private final Activity activity;

    public PaymentAddressAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(AddressClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps a copy of the list; the address objects are shared with the caller.
     */
    public void setItems(List<AddressBase> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_payment_address, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    private void selectAddress(AddressBase address) {
        // The comparison is by reference, so only the tapped object becomes selected, even if two
        // addresses have equal text. With three addresses and the second tapped, the flags become
        // false, true, false.
        for (AddressBase item : items)
            item.setSelected(item == address);
        // A full redraw is needed because the previously checked row must be unchecked too,
        // wherever it is.
        notifyDataSetChanged();
        // The listener hears about the choice only after the flags are set, so whatever it reads
        // from the objects already reflects the new selection.
        listener.showDeliveryCost(address);
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbAddress;
        ImageView imgEdit;

        AddressViewHolder(View itemView) {
            super(itemView);
            rbAddress = itemView.findViewById(R.id.rbAddress);
            imgEdit = itemView.findViewById(R.id.imgEdit);
        }

        void bind(AddressBase address) {
            rbAddress.setText(address.getAddress());
            rbAddress.setChecked(address.isSelected());
            // Both the radio button and the row select, because a click on the button is handled
            // by the button itself and does not reach the row.
            rbAddress.setOnClickListener(view -> selectAddress(address));
            itemView.setOnClickListener(view -> selectAddress(address));
            // The position is read at tap time rather than captured at bind, so it matches the
            // row's current place; RecyclerView returns NO_POSITION while the row is being
            // removed.
            imgEdit.setOnClickListener(view -> listener.editAddress(getAdapterPosition()));
        }
    }

    public interface AddressClickListener {

        void editAddress(int position);

        void showDeliveryCost(AddressBase address);
    }
}
