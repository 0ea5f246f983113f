/*
 * Base for the profile tests. Each test gets a fresh test server before it runs and stops it
 * afterwards, and main holds the MainActivity that the splash screen leads to. openProfile chains
 * start, a wait for the stored profile, the tab click and a wait for the profile's refresh to end,
 * so subclasses read settled views. The helpers look up views and fragments inside main and run
 * the main looper after each click.
 */
package syvoto.app.user.profile;

import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.fragments.profile.profile.ProfileFragment;
import syvoto.app.user.local.prefs.LoginStorage;

/** The way to the profile tab as a user takes it: app start against the server stand-in, then tab 4. */
@RunWith(RobolectricTestRunner.class)
public abstract class ProfileTestBase {

    /**
     * Package-visible so subclasses can build raw URLs on its port.
     */
    ShopServer server;
    protected MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void start() {
        main = ShopTestSupport.next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class);
    }

    /** Starts the app, taps tab 4 once the menu is cached and waits until the profile's reload has finished. */
    protected void openProfile() {
        start();
        // The tab is tapped only once a profile is stored, so the profile fragment has data to
        // show.
        waitFor(() -> storage().loadProfile() != null);
        tab(4);
        // the profile's own: the other tabs' fragments keep theirs, under the same id, in the hierarchy
        SwipeRefreshLayout refresh = fragment(ProfileFragment.class).getView().findViewById(R.id.swipeRefreshLayout);
        // Once the refresh has stopped, the header texts are final when the tests read them.
        waitFor(() -> !refresh.isRefreshing());
    }

    /**
     * id is a child index in the bottom bar, not a view id; openProfile passes 4.
     */
    void tab(int id) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(id).performClick();
        idle();
    }

    /** Clicks the view and runs the main looper, so the next bound click is taken too. */
    protected void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment of the type that is added and not hidden, or null if there is
     * none; tests use the null to check that a sheet or screen has gone.
     */
    protected <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) return type.cast(f);
        return null;
    }

    /**
     * Builds a new LoginStorage on the test app for each read, so checks see what is stored at
     * that moment.
     */
    static LoginStorage storage() {
        return new LoginStorage(ShopTestSupport.app());
    }

    static void idle() {
        // Runs everything queued on the main looper now, so posted UI work and the effects of a
        // click finish before the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
