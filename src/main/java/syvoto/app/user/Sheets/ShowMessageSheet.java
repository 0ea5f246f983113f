/*
 * The message and the button text travel in the arguments, and the listener in a field. A tap
 * closes the sheet first and then calls onPayRequest, whatever the action is.
 */
package syvoto.app.user.Sheets;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import syvoto.app.user.R;

/**
 * Asks the user to confirm: a message and one button. The button closes the sheet and calls the
 * listener (placing an order on the payment screen, signing out on the profile tab).
 */
public class ShowMessageSheet extends BaseSheet {

    /**
     * Has a single callback whatever the confirmation is for, so every caller implements
     * onPayRequest.
     */
    public interface MessageSheetListener {
        void onPayRequest();
    }

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_BUTTON = "button";

    /**
     * Set only by newInstance and not stored in the arguments.
     */
    private MessageSheetListener listener;

    public static ShowMessageSheet newInstance(String message, String buttonText, MessageSheetListener listener) {
        ShowMessageSheet sheet = new ShowMessageSheet();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_BUTTON, buttonText);
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_show_message;
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.txtMessage)).setText(requireArguments().getString(KEY_MESSAGE));
        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setText(requireArguments().getString(KEY_BUTTON));
        btnConfirm.setOnClickListener(v -> {
            // The sheet is dismissed before the listener runs, so it is closed before the
            // listener's work starts.
            dismiss();
            listener.onPayRequest();
        });
    }
}
