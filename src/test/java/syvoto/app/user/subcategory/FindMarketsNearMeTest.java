/*
 * Checks the Near me sort on the markets list. Both location providers start off, so once the
 * permission is granted the screen must open the location settings. Turning GPS on and returning
 * RESULT_OK lets the screen wait for one fix, after which the list loads again around that point
 * and the request body is counted on the server. The second test first cancels the wait dialog,
 * and later leaves the screen while it waits. In both cases a fix that arrives afterwards must
 * send no request, and after the cancel the sort label must read Sort again.
 */
package syvoto.app.user.subcategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.app;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import syvoto.app.user.R;
import syvoto.app.user.features.fragments.subCategory.SubCategoryFragment;

/**
 * Job 4b: the markets' sort sheet → Near me: the location permission, the location settings (off, turned on through
 * the Play-services resolution), one fix from LocationManager and the search around it.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMarketsNearMeTest {

    private MarketsScreen screen;

    @After
    public void tearDown() {
        screen.leave();
    }

    @Test
    public void nearMeAsksPermissionAndSettingsThenSearchesAroundOneFix() throws Exception {
        ShadowLocationManager location = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        // Both providers are off so that the settings step is reached.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        screen = new MarketsScreen().openMarkets();
        screen.sort("Near me");
        waitFor(() -> shadowOf(screen.main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.main).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // 0 means granted, one value for each of the two permissions.
        screen.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});

        // The settings screen is started for a result, and its intent action shows it is the
        // system location settings.
        ShadowActivity.IntentForResult settings = shadowOf(screen.main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // GPS is turned on before the result comes back, as a user would do in settings, so the
        // screen's check on return passes.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(screen.main).receiveResult(settings.intent, Activity.RESULT_OK, null);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.705);
        fix.setLongitude(51.40);
        fix.setTime(System.currentTimeMillis());
        location.simulateLocation(fix);
        // Thirteen markets come back for this point; the next lines check their order (Salon 5
        // first) and that Salon 12 is left out.
        waitFor(() -> screen.titles().size() == 13);
        assertEquals("Salon 5", screen.titles().get(0));
        assertFalse(screen.titles().contains("Salon 12"));
        assertEquals("Near me", ((TextView) screen.view(R.id.txtFilter)).getText().toString());
        // The body is matched as text, and 51.40 is written as 51.4 in JSON. A count of exactly 1
        // means one fix led to one search.
        assertEquals(1, screen.sent("\"lat\":35.705,\"lng\":51.4,"));
    }

    @Test
    public void nearMeStopsListeningWhenTheWaitIsCancelledOrTheScreenLeft() throws Exception {
        ShadowLocationManager location = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        // The permissions are granted and GPS is on beforehand, so Near me goes straight to
        // waiting for a fix.
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen = new MarketsScreen().openMarkets();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.705);
        fix.setLongitude(51.40);
        screen.sort("Near me");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Cancelling the wait dialog must stop listening, so the fix below must not send a search.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(() -> true);
        fix.setTime(System.currentTimeMillis());
        location.simulateLocation(fix);
        waitFor(() -> true);
        // There is no request with these coordinates, and the label has gone back to Sort.
        assertEquals(0, screen.sent("\"lat\":35.705,\"lng\":51.4,"));
        assertEquals("Sort", ((TextView) screen.view(R.id.txtFilter)).getText().toString());

        // No fix known yet, so the wait shows again (the stand-in hands a new request the last known fix at once)
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        screen.sort("Near me");
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // Back leaves the screen while it waits; once the fragment is gone, the later fix must not
        // reach it.
        screen.main.onBackPressed();
        waitFor(() -> screen.fragment(SubCategoryFragment.class) == null);
        // A time later than the first fix's time.
        fix.setTime(System.currentTimeMillis() + 1000);
        location.simulateLocation(fix);
        waitFor(() -> true);
        // Still no request with these coordinates after leaving the screen.
        assertEquals(0, screen.sent("\"lat\":35.705,\"lng\":51.4,"));
    }
}
