/*
 * Confirmation for deleting from the basket. The cart travels wrapped in the arguments, and the
 * listener is set by newInstance. The button closes the sheet and then passes the cart on.
 */
package syvoto.app.user.Sheets;

import android.os.Bundle;
import android.view.View;

import org.parceler.Parcels;

import syvoto.app.user.Models.BaseModel.CartBase;
import syvoto.app.user.R;

/**
 * Asks before the checked products leave the basket; the button hands the cart to the listener.
 */
public class ShowMsgDeleteBasketSheet extends BaseSheet {

    public interface DeleteBasketListener {
        void onBasketDeleted(CartBase cart);
    }

    private static final String KEY_CART = "cart";

    private DeleteBasketListener listener;

    public static ShowMsgDeleteBasketSheet newInstance(CartBase cart, DeleteBasketListener listener) {
        ShowMsgDeleteBasketSheet sheet = new ShowMsgDeleteBasketSheet();
        Bundle args = new Bundle();
        args.putParcelable(KEY_CART, Parcels.wrap(cart));
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_delete_basket;
    }

    @Override
    protected void initViews(View view) {
        // Read back once, in initViews, and captured by the click handler.
        CartBase cart = Parcels.unwrap(requireArguments().getParcelable(KEY_CART));
        view.findViewById(R.id.btnDelete).setOnClickListener(v -> {
            dismiss();
            listener.onBasketDeleted(cart);
        });
    }
}
