/*
 * Reaches the shops-around map from the first tab's location card and grants the location
 * permission the map asks for. It then feeds one GPS fix through Robolectric's LocationManager.
 * The map view's texts must list the city's four shops, nearest first. Tapping a marker opens that
 * shop's market page, while the closed shop's marker first shows the closed-shop sheet, whose
 * button then opens the page. Before the server starts, its seed is changed so the fifth market is
 * closed.
 */
package syvoto.app.user.shoparound;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.*;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMsgCloseMarketSheet;
import syvoto.app.user.category.CategoryTreeTest;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.activities.shopAround.ShopsAroundMapActivity;
import syvoto.app.user.home.HomeShowcaseTest;

/**
 * V-plus tab → the "around me" card: after the location permission, one fix; the shops of the user's city around
 * it on the map (the map stand-in's rows), nearest first; a tapped one opens its market page, a closed one through the
 * closed-shop sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsAroundMapTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // The seed with آرایشگاه رز closed, so that a closed shop is on the map too.
        server = startServer(seed -> seed.getAsJsonArray("markets").get(4).getAsJsonObject().addProperty("open", false));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void marksTheShopsAroundOneFixAndOpensATappedOne() {
        MainActivity main = HomeShowcaseTest.start();
        CategoryTreeTest.tab(main, 0);
        CategoryTreeTest.rows(main, 4);
        CategoryTreeTest.shown(main).getView().findViewById(R.id.cvLocation).performClick();
        ShopsAroundMapActivity map = next(main, ShopsAroundMapActivity.class);
        // The map screen asks for the permission itself; the test waits for that request, then
        // answers it as granted.
        waitFor(() -> shadowOf(map).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED, with one value for each requested permission.
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.705);
        fix.setLongitude(51.40);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        View shown = map.findViewById(R.id.map);
        // Four texts means every shop's marker has been drawn.
        waitFor(() -> texts(shown).size() == 4);
        assertEquals(List.of("سوپرمارکت آفتاب", "موبایل پارس", "هایپر سبز", "آرایشگاه رز"), texts(shown));

        ((ViewGroup) ((ViewGroup) shown).getChildAt(0)).getChildAt(1).performClick();
        MarketDetailParentActivity page = next(map, MarketDetailParentActivity.class);
        assertEquals("موبایل پارس", page.<TextView>findViewById(R.id.toolbar_title).getText().toString());

        // a closed shop's marker first shows the closed-shop sheet, whose button opens the page
        ((ViewGroup) ((ViewGroup) shown).getChildAt(0)).getChildAt(3).performClick();
        // The sheet is found by type among the map screen's fragments, and the test waits for it
        // because it shows up after the click.
        waitFor(() -> map.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShowMsgCloseMarketSheet));
        map.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShowMsgCloseMarketSheet).findFirst().get()
                .getView().findViewById(R.id.btnShowMarket).performClick();
        // Child 3 was the fourth, closed shop; its page opens only through the sheet's button.
        page = next(map, MarketDetailParentActivity.class);
        assertEquals("آرایشگاه رز", page.<TextView>findViewById(R.id.toolbar_title).getText().toString());
    }
}
