/*
 * Starts the main screen through ProfileTestBase and checks what the app menu request leaves in
 * LoginStorage: the profile, wallet, city ids and currency name when the server answers, and
 * nothing when it is down.
 */
package syvoto.app.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import org.junit.Test;

import java.util.Collections;

import syvoto.app.user.R;
import syvoto.app.user.data.response.ProfileResponse;

/** Job 1: the app menu loaded at start is cached in LoginStorage (city, currency and wallet come from it). */
public class AppMenuCacheTest extends ProfileTestBase {

    @Test
    public void startCachesTheProfileFromTheAppMenu() {
        start();
        // The cache is written after the answer arrives, so the test polls until a profile is
        // stored.
        waitFor(() -> storage().loadProfile() != null);
        ProfileResponse.ProfileInfo profile = storage().loadProfile();
        assertEquals("سارا", profile.getUser().getFirst_name());
        assertEquals(300000, profile.getWallet());
        assertEquals(Collections.singletonList(1), storage().getCityIds());
        assertEquals("تومان", storage().getCurrencyName());
    }

    @Test
    public void menuErrorShowsSnackbarAndProfileTabStillOpens() {
        // Stopping the server before start makes the menu request fail, yet the profile tab (index
        // 4) must still open, with an empty name.
        server.stop();
        start();
        String error = main.getString(R.string.serverErorr);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains(error));
        assertNull(storage().loadProfile());
        tab(4);
        assertEquals("", text(R.id.txtName));
    }
}
