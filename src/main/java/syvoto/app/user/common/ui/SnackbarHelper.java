/*
 * Builds a long snackbar on the given view, forces right-to-left layout on it, and holds it in a
 * static field until Material reports it shown.
 */
package syvoto.app.user.common.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a message in a snackbar anchored to one of the screen's views.
 */
public class SnackbarHelper {

    /**
     * The bar asked for last, until it shows: Material keeps a bar that waits for the one on screen to
     * leave only weakly, so a garbage collection meanwhile would drop its message.
     */
    private static Snackbar waiting;

    /**
     * The bar reads right to left like the rest of the app, whatever the device's language.
     */
    public static void show(Activity activity, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        ViewCompat.setLayoutDirection(snackbar.getView(), ViewCompat.LAYOUT_DIRECTION_RTL);
        waiting = snackbar;
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar shown) {
                // Clears the field only if it still holds this bar, because otherwise a newer
                // request has replaced it and that one must stay held.
                if (waiting == shown) waiting = null;
            }
        });
        snackbar.show();
    }
}
