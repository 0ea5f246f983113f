/*
 * Builds one row per entry of the delivery-times array. The row whose text equals the current time
 * is checked, and a tap publishes that text on the bus and closes the sheet.
 */
package syvoto.app.user.Sheets;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import syvoto.app.user.App;
import syvoto.app.user.R;

/**
 * Delivery time choice for the payment screen. The chosen time goes out on the app bus as its text;
 * the current one is checked.
 */
public class TimeListSheet extends BaseSheet {

    private static final String KEY_CURRENT = "current";

    public static TimeListSheet newInstance(String currentTime) {
        TimeListSheet sheet = new TimeListSheet();
        Bundle args = new Bundle();
        args.putString(KEY_CURRENT, currentTime);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_time_list;
    }

    @Override
    protected void initViews(View view) {
        RadioGroup rgTimes = view.findViewById(R.id.rgTimes);
        // Each string is both the row text and the value published.
        for (String time : getResources().getStringArray(R.array.sheet_delivery_times)) {
            addChoice(rgTimes, time, time.equals(requireArguments().getString(KEY_CURRENT))).setOnClickListener(v -> {
                // A plain String goes on the bus, so any subscriber filtering for String receives
                // it.
                App.getRxBus().publish(time);
                dismiss();
            });
        }
    }
}
