/*
 * A single static helper that builds a Ringtone for the default notification sound and plays it.
 */
package syvoto.app.user.Core.services.notification;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * Alerts the user to a notification that reached an open screen, where no status-bar notification
 * is shown.
 */
public class NotificationHelper {

    /**
     * Plays the device's default notification sound once.
     */
    public static void onNotificationReceived(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone can return null, for example when no sound can be made from that URI; in
        // that case nothing plays.
        if (ringtone != null)
            ringtone.play();
    }
}
