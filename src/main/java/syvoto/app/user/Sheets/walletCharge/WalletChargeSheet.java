/*
 * Builds the sheet from an optional amount argument, then fills the amount field and the currency
 * label once its view exists. The charge button sends the field's text to the wallet-charge call
 * and reads the answer on the main thread. The pending request is held in disposable so
 * onDestroyView can drop it. Injection in onAttach must run before initViews, because initViews
 * reads userSession directly.
 */
package syvoto.app.user.Sheets.walletCharge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.BaseSheet;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;

/**
 * Wallet top-up: the amount to charge, in the user's currency. Opened empty from the wallet screen
 * and prefilled with the missing amount from the payment screen. Pay asks the server for a top-up
 * and opens its bank page, as online payment does; the server's refusal shows in a snackbar.
 */
public class WalletChargeSheet extends BaseSheet {

    private static final String KEY_AMOUNT = "amount";

    ApiInterface apiInterface;
    RequestManager requestManager;
    LoginStorage userSession;
    private Disposable disposable;

    /**
     * The amount travels in the arguments Bundle rather than a field, so it survives the system
     * recreating the sheet.
     */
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
        // Arguments are absent only when the sheet was built without newInstance; the field then
        // keeps whatever the layout gives it.
        if (getArguments() != null)
            ((EditText) view.findViewById(R.id.edtAmount)).setText(getArguments().getString(KEY_AMOUNT));
        ((TextView) view.findViewById(R.id.txtCurrency)).setText(userSession.getCurrencyName());
        view.findViewById(R.id.btnCharge).setOnClickListener(v -> charge(view));
    }

    private void charge(View view) {
        // The field's raw text is sent with no parsing or checks in this method; a network or
        // parsing failure ends in the error handler, which shows the generic server-error string.
        disposable = apiInterface.chargeWallet(((EditText) view.findViewById(R.id.edtAmount)).getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success is signalled by the value 1; any other value shows the server's own
                    // message and leaves the sheet open.
                    if (response.getSuccess() == 1) {
                        PriceFormatter.openUrl(requireActivity(), response.getResults().getBank_url());
                        // The sheet closes only after the bank page has been asked to open, so a
                        // refused request leaves it open for another try.
                        dismiss();
                    } else
                        SnackbarHelper.show(requireActivity(), view, "" + response.getUser_message());
                }, e -> SnackbarHelper.show(requireActivity(), view, getString(R.string.serverErorr)));
    }

    @Override
    public void onDestroyView() {
        // disposable stays null until the first tap, hence the check; disposing stops a late
        // response from touching views that no longer exist.
        if (disposable != null)
            disposable.dispose();
        super.onDestroyView();
    }
}
