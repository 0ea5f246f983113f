/*
 * Tests the Home tab against a per-test ShopServer. The first test starts the app twice: the first
 * start stores a login, and the second stands for a returning user. It then checks the slider, the
 * first row of each section, a discounted price and the search bar. The second test checks
 * lifecycle handling: an activity destroyed at once must drop a late answer, and a resumed
 * activity must handle "MainBroadcast" only once, counted through ShadowLog.
 */
package syvoto.app.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.activities.search.SearchActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/** Job 2: the Home tab's slider and six sections, each with its own list, and the search bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeShowcaseTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Public and static so other tests can open Home the same way.
     */
    public static MainActivity start() {
        return ShopTestSupport.next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class);
    }

    /**
     * The texts of a list's first laid-out row; the list must already have at least one child.
     */
    private static List<String> first(MainActivity main, int list) {
        return texts(((RecyclerView) main.findViewById(list)).getChildAt(0));
    }

    @Test
    public void sectionsShowTheirOwnListsAndSearchBarOpensSearch() {
        start();
        // The first start must finish storing the profile before the second start, which reads the
        // cached city.
        waitFor(() -> new LoginStorage(ShopTestSupport.app()).loadProfile() != null);
        MainActivity main = start(); // a returning user: the city (Tehran) is cached
        RecyclerView newShops = main.findViewById(R.id.rvNewShops);
        waitFor(() -> newShops.getChildCount() > 0);

        List<String> slides = texts(main.findViewById(R.id.slider)); // captions are titles, not image URLs
        // The slides must carry titles, and no text on the slider may contain a link.
        assertTrue(slides.toString(), slides.contains("حراج تابستانه") && !slides.toString().contains("http"));
        assertTrue(first(main, R.id.rvSpecialSell).contains("شکلات تلخ ۷۰٪")); // 25 % off, the most
        List<String> suggested = texts(main.findViewById(R.id.rvAppSug));
        // The suggested list includes one seeded shop and leaves out another.
        assertTrue(suggested.toString(), suggested.contains("موبایل پارس") && !suggested.contains("هایپر سبز"));
        assertTrue(first(main, R.id.rvTopSell).contains("آب معدنی ۱.۵ لیتری")); // 500 sold
        assertTrue(first(main, R.id.rvBigSaleShops).contains("سوپرمارکت آفتاب"));
        assertTrue(first(main, R.id.rvNewSell).contains("قاب محافظ گوشی"));
        assertTrue(first(main, R.id.rvNewShops).contains("هایپر سبز")); // opened 2024, a shop in Tehran

        RecyclerView newSell = main.findViewById(R.id.rvNewSell);
        newSell.scrollToPosition(4); // the 256 GB phone: 24,900,000 less 8 %
        // 8 % of 24,900,000 is 1,992,000, so the phone must show 22,908,000.
        waitFor(() -> texts(newSell).contains("22,908,000 تومان"));

        main.findViewById(R.id.layoutSearch).performClick();
        // next is expected to find the SearchActivity that the search bar starts.
        ShopTestSupport.next(main, SearchActivity.class);
    }

    /** Closed at once, the main screen drops the menu's late answer; back from another screen, it takes a broadcast once. */
    @Test
    public void closedMainDropsTheMenuAnswerAndResumedMainTakesABroadcastOnce() {
        // Destroyed right after create, so the menu's request is still in flight.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        long end = System.currentTimeMillis() + 2000;
        // Polls for two seconds of wall-clock time, to give the late answer time to arrive.
        waitFor(() -> System.currentTimeMillis() > end);
        // No profile is stored, which shows that the destroyed activity ignored the answer.
        assertNull(new LoginStorage(ShopTestSupport.app()).loadProfile());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        int handled = broadcast(main.get());
        main.pause().resume();
        // An equal count after pause and resume shows that the receiver was not registered a
        // second time.
        assertEquals(handled, broadcast(main.get()));
        // Home loads new shops last: none of its requests is left to fail once the test stops the server
        waitFor(() -> ((RecyclerView) main.get().findViewById(R.id.rvNewShops)).getChildCount() > 0);
        // The controller is taken through to destroy before the test ends and the server stops.
        main.pause().stop().destroy();
    }

    /** How many times "MainBroadcast" is handled (screens of earlier tests may still be registered). */
    private static int broadcast(MainActivity main) {
        // Clears earlier logs so only lines from this broadcast are counted.
        ShadowLog.reset();
        // Sent synchronously so every receiver has run before the logs are read.
        LocalBroadcastManager.getInstance(main).sendBroadcastSync(new Intent("MainBroadcast"));
        // Counts the log lines tagged "MainActivity", one for each time the broadcast is handled.
        return ShadowLog.getLogsForTag("MainActivity").size();
    }
}
