package syvoto.app.user.Sheets.walletCharge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.BaseSheet;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Wallet top-up: the amount to charge, in the user's currency. Opened empty from the wallet screen
 * and prefilled with the missing amount from the payment screen.
 */
public class WalletChargeSheet extends BaseSheet {

    private static final String KEY_AMOUNT = "amount";

    ApiInterface apiInterface;
    RequestManager requestManager;
    LoginStorage userSession;

    public static WalletChargeSheet newInstance(String amount) {
        WalletChargeSheet sheet = new WalletChargeSheet();
        Bundle args = new Bundle();
        args.putString(KEY_AMOUNT, amount);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInjector().injectWalletChargeSheet(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_wallet_charge;
    }

    @Override
    protected void initViews(View view) {
        if (getArguments() != null)
            ((EditText) view.findViewById(R.id.edtAmount)).setText(getArguments().getString(KEY_AMOUNT));
        ((TextView) view.findViewById(R.id.txtCurrency)).setText(userSession.getCurrencyName());
    }
}
