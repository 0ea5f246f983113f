/*
 * Builds one row per bank from two parallel resource arrays, titles for display and keys to send.
 * Fields are injected in onAttach. A tap closes the sheet and passes that bank's key to the
 * listener set through the constructor.
 */
package syvoto.app.user.Sheets.selectBank;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.BaseSheet;

/**
 * Bank choice for online payment. A tap closes the sheet and hands the bank's key to the listener,
 * which sends it with the order.
 */
public class SelectBankSheet extends BaseSheet {

    public interface BankSelectListener {
        void submitOrder(String result);
    }

    ApiInterface apiInterface;
    RequestManager requestManager;

    private BankSelectListener listener;

    /**
     * Leaves listener unset; only the listener constructor gives taps a receiver.
     */
    public SelectBankSheet() {
    }

    public SelectBankSheet(BankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInjector().injectSelectBankSheet(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_select_bank;
    }

    @Override
    protected void initViews(View view) {
        RadioGroup rgBanks = view.findViewById(R.id.rgBanks);
        String[] titles = getResources().getStringArray(R.array.sheet_bank_titles);
        String[] keys = getResources().getStringArray(R.array.sheet_bank_keys);
        // The titles and keys arrays are matched by index, so keys needs at least as many entries
        // as titles.
        for (int i = 0; i < titles.length; i++) {
            // Copied into a local per pass so each click handler keeps its own key.
            String key = keys[i];
            // No bank starts checked, because the sheet keeps no current choice.
            addChoice(rgBanks, titles[i], false).setOnClickListener(v -> {
                dismiss();
                listener.submitOrder(key);
            });
        }
    }
}
