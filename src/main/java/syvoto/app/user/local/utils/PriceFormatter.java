/*
 * Formats price strings with one shared DecimalFormat and gathers small screen helpers that each
 * act only on the View, Activity or TabLayout passed in. The only shared state is decimalFormat.
 * init fills it, and format calls init itself while it is still null, so callers need not call
 * init first.
 */
package syvoto.app.user.local.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import syvoto.app.user.features.activities.enterPorcess.login.LoginActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Prices with thousands separators, plus the small screen helpers the app shares: keyboard, text
 * check, external links, sign-out, exit and tab style.
 */
public class PriceFormatter {

    /**
     * Null until init or the first format call; every later format reuses it.
     */
    private static DecimalFormat decimalFormat;

    /**
     * Builds the number format once. Latin digits and a comma separator, whatever the device's
     * locale, so prices read the same everywhere.
     */
    public static void init() {
        decimalFormat = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));
    }

    /**
     * "1500000" and "1500000.0" both become "1,500,000"; fractions are rounded.
     */
    public static String format(String price) {
        if (decimalFormat == null)
            init();
        // Double.parseDouble throws NullPointerException on null and NumberFormatException on text
        // that is not a number, so an already formatted "1,500" cannot be formatted again. The
        // default half-even rounding turns 2.5 into "2" and 3.5 into "4".
        return decimalFormat.format(Double.parseDouble(price));
    }

    public static void hideKeyboard(View view) {
        // The window token ties the request to the window holding view, and flags 0 hides the
        // keyboard however it was opened.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when the text holds more than blanks.
     */
    public static boolean isValid(String text) {
        // For example, null gives false and "  " gives false.
        return text != null && text.trim().length() > 0;
    }

    /**
     * Opens the address in the browser (the bank page, for instance).
     */
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Forgets the user (token, profile and saved keys) and starts over at the login screen with a
     * new task, so back does not return to the signed-in screens.
     */
    public static void signOut(FragmentActivity activity, LoginStorage loginStorage) {
        loginStorage.clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        // Storage is cleared before the login screen starts, and finish then ends the calling
        // activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Closes every screen of the app's task.
     */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * Sub-category tabs can be many and long, so they scroll instead of squeezing.
     */
    public static void applyTabStyle(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
