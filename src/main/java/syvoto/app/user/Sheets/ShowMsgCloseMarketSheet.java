/*
 * Shows a closed market's title from a Parcels-wrapped Markets in the arguments. The button closes
 * the sheet and passes the same market to the listener.
 */
package syvoto.app.user.Sheets;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.parceler.Parcels;

import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.R;

/**
 * Tells the user the market is closed now; the button still opens the market through the listener.
 */
public class ShowMsgCloseMarketSheet extends BaseSheet {

    public interface CloseMarketListener {
        void onMarketSelected(Markets markets);
    }

    private static final String KEY_MARKET = "market";

    private CloseMarketListener listener;

    public static ShowMsgCloseMarketSheet newInstance(Markets markets, CloseMarketListener listener) {
        ShowMsgCloseMarketSheet sheet = new ShowMsgCloseMarketSheet();
        Bundle args = new Bundle();
        // Wrapped into the arguments so initViews can read it back after the sheet is created.
        args.putParcelable(KEY_MARKET, Parcels.wrap(markets));
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_close_market;
    }

    @Override
    protected void initViews(View view) {
        // The unwrapped market fills the title and is handed to the listener on a tap.
        Markets markets = Parcels.unwrap(requireArguments().getParcelable(KEY_MARKET));
        ((TextView) view.findViewById(R.id.txtTitle)).setText(markets.getTitle());
        view.findViewById(R.id.btnShowMarket).setOnClickListener(v -> {
            // Dismissed first, then the listener opens the market.
            dismiss();
            listener.onMarketSelected(markets);
        });
    }
}
