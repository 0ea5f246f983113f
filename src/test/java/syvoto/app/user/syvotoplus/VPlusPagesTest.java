/*
 * Opens the app, switches to the first bottom tab and taps an item in its list. It then checks
 * that the WebActivity that starts shows that item's title and has loaded its page. Starting and
 * navigating reuse helpers from HomeShowcaseTest and CategoryTreeTest, and the server runs only
 * for the length of each test.
 */
package syvoto.app.user.syvotoplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.category.CategoryTreeTest;
import syvoto.app.user.features.activities.BaseActivity.web.WebActivity;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.home.HomeShowcaseTest;

/** Job 20: the V-plus tab lists its items; a tap opens the item's page in WebActivity under its title. */
@RunWith(RobolectricTestRunner.class)
public class VPlusPagesTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tappedItemOpensItsPageInWebActivity() {
        MainActivity main = HomeShowcaseTest.start();
        CategoryTreeTest.tab(main, 0);
        // Child 1 is the second row of the list these helpers return.
        CategoryTreeTest.rows(main, 4).getChildAt(1).performClick();
        // The WebActivity comes from the intent the main activity started.
        WebActivity web = ShopTestSupport.next(main, WebActivity.class);
        assertEquals("قبض و شارژ", ((TextView) web.findViewById(R.id.txtTitle)).getText().toString());
        // Robolectric's WebView shadow records the URL passed to it without fetching the page.
        assertEquals("https://shop.example/plus/bills", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
