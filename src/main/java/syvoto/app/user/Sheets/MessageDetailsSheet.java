/*
 * Shows one notification passed in through the arguments, wrapped with Parcels. Create it with
 * newInstance so the arguments exist; initViews reads them back.
 */
package syvoto.app.user.Sheets;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.parceler.Parcels;

import syvoto.app.user.Models.BaseModel.Notifications;
import syvoto.app.user.R;

/**
 * Shows one notification in full: title, text and date.
 */
public class MessageDetailsSheet extends BaseSheet {

    private static final String KEY_NOTIFICATION = "notification";

    public static MessageDetailsSheet newInstance(Notifications notification) {
        MessageDetailsSheet sheet = new MessageDetailsSheet();
        Bundle args = new Bundle();
        // Kept in the arguments, so the notification survives the fragment being rebuilt.
        args.putParcelable(KEY_NOTIFICATION, Parcels.wrap(notification));
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_message_details;
    }

    @Override
    protected void initViews(View view) {
        // requireArguments throws if the sheet was not built through newInstance.
        Notifications notification = Parcels.unwrap(requireArguments().getParcelable(KEY_NOTIFICATION));
        ((TextView) view.findViewById(R.id.txtTitle)).setText(notification.getTitle());
        ((TextView) view.findViewById(R.id.txtMessage)).setText(notification.getMessage());
        ((TextView) view.findViewById(R.id.txtDate)).setText(notification.getCreated_at());
    }
}
