/*
 * Tests the market page opened from its Home card. Covers the header, follower count, follow
 * toggling, the three page tabs and the chat launch, plus the products tab's groups and paging.
 * Several tests restart ShopServer with a seed that adds twelve snacks to group 113, so that group
 * needs a second page. The helpers row, tap, icon and layOut come from ProductPageTest. next,
 * startServer, texts and waitFor come from ShopTestSupport. openFromHome, snacks and openTab each
 * wait for the page state they need before returning.
 */
package syvoto.app.user.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.*;
import static syvoto.app.user.product.ProductPageTest.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.chat.ChatActivity;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;

/** Jobs 6 and 7: Home → a market card → the market page: header, follow, tabs, chat; its products by group. */
@RunWith(RobolectricTestRunner.class)
public class MarketPageTest {

    /**
     * The seeded market's title, used to find its card and row; public so other tests can use it.
     */
    public static final String MARKET = "سوپرمارکت آفتاب";
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the market's page from its card in the suggested shops list on Home, and returns that
     * page.
     */
    public static MarketDetailParentActivity openFromHome() {
        MainActivity main = next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class);
        View[] card = new View[1];
        // Home loads its sections one after another, new shops last: then none of its requests is left to fail
        // (and show its own error) when a test stops the server
        waitFor(() -> (card[0] = row(main.findViewById(R.id.rvAppSug), MARKET)) != null
                && ((RecyclerView) main.findViewById(R.id.rvNewShops)).getChildCount() > 0);
        card[0].performClick();
        return next(main, MarketDetailParentActivity.class);
    }

    @Test
    public void marketPageShowsHeaderTabsFollowsAndOpensChat() {
        MarketDetailParentActivity page = openFromHome();
        TextView follow = page.findViewById(R.id.txtFollow);
        TabLayout tabs = page.findViewById(R.id.tabMarketDetail);
        // The products area is ready once its group tabs exist and number three.
        waitFor(() -> page.findViewById(R.id.tabProduct) != null && ((TabLayout) page.findViewById(R.id.tabProduct)).getTabCount() == 3);
        // The seed gives the market 120 followers.
        assertTrue(follow.getText().toString().startsWith("120"));
        assertEquals(3, tabs.getTabCount());
        // The page opens on its third tab, at position 2.
        assertEquals(2, tabs.getSelectedTabPosition());

        tap(page.findViewById(R.id.imgFav));
        // The first tap lowers the count from 120 to 119; the second tap brings it back.
        waitFor(() -> follow.getText().toString().startsWith("119"));
        tap(page.findViewById(R.id.imgFav));
        waitFor(() -> follow.getText().toString().startsWith("120"));

        tabs.getTabAt(0).select();
        // Selecting the first tab hides the header image.
        waitFor(() -> page.findViewById(R.id.imgBg).getVisibility() == View.GONE);

        tap(page.findViewById(R.id.txtChatByMarketManager));
        // The chat intent is read from the page's shadow, since Robolectric does not start it. It
        // carries market id 1 in the "int" extra.
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("int", 0));
    }

    @Test
    public void failedFollowKeepsTheIconOnTheServersState() {
        MarketDetailParentActivity page = openFromHome();
        TextView follow = page.findViewById(R.id.txtFollow);
        tap(page.findViewById(R.id.imgFav));
        waitFor(() -> follow.getText().toString().startsWith("119"));
        // With the server down, the second tap must fail.
        server.stop();
        tap(page.findViewById(R.id.imgFav));
        waitFor(() -> texts(page.getWindow().getDecorView()).contains(page.getString(R.string.serverErorr)));
        // After the failed tap, the icon still shows the drawable set after the first, successful
        // tap.
        assertEquals(R.drawable.ic_avatar, icon(page.findViewById(R.id.imgFav)));
    }

    @Test
    public void productsTabHasOneTabPerGroupAndPagesTheGroup() throws Exception {
        // 12 more snacks (group 113) in the market, so that group has two pages.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/shopserver/seed.json"))).getAsJsonObject();
        for (int i = 100; i < 112; i++) seed.getAsJsonArray("products").add(JsonParser.parseString("{'id':" + i
                + ",'market':1,'group':113,'name':'snack " + i + "','price':1000,'discount':0,'sold':1,'description':''}"));
        System.setProperty("shop.seed", Files.writeString(Files.createTempFile("seed", ".json"), seed.toString()).toString());
        server.stop();
        server = startServer();
        System.clearProperty("shop.seed");

        MarketDetailParentActivity page = openFromHome();
        waitFor(() -> page.findViewById(R.id.tabProduct) != null && ((TabLayout) page.findViewById(R.id.tabProduct)).getTabCount() == 3);
        TabLayout groups = page.findViewById(R.id.tabProduct);
        // Group tabs are titled by group, with the first group's title first.
        assertEquals("لبنیات", groups.getTabAt(0).getText().toString());
        groups.getTabAt(2).select();
        ViewPager pager = page.findViewById(R.id.vpProduct);
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor(() -> tab.getView() != null && row(tab.getView(), "چیپس نمکی بزرگ") != null);
        RecyclerView list = tab.getView().findViewById(R.id.rvProduct);
        // The first page holds 10 products.
        assertEquals(10, list.getAdapter().getItemCount());
        // Another group's product must not appear in the snacks list.
        assertNull(row(list, "شیر کم\u200cچرب ۱ لیتری"));
        list.scrollToPosition(9);
        // Scrolling to the tenth row loads the second page: 10 + 4 = 14 snacks in the group.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }

    @Test
    public void informationTabShowsAddressDescriptionOpeningAndDelivery() {
        Fragment info = openTab(0);
        waitFor(() -> info.getView() != null);
        // The information tab shows exactly these four texts, in this order.
        assertEquals(List.of("Address: تهران، خیابان انقلاب، پلاک ۲۰", "لبنیات، نوشیدنی و تنقلات", "Open now", "Delivers orders"),
                texts(info.getView()));
    }

    @Test
    public void commentsTabListsTheMarketsCommentsNewestFirst() {
        Fragment comments = openTab(1);
        waitFor(() -> comments.getView() != null && ((RecyclerView) comments.getView().findViewById(R.id.rvComments)).getAdapter().getItemCount() == 2);
        // Lays the screen out so that both comment rows exist as views before their texts are
        // read.
        layOut(comments.requireActivity());
        // The later dated comment comes first.
        assertEquals(List.of("مریم رضایی", "محصولات همیشه تازه است و سفارش زود رسید.", "2024-06-04 19:30",
                "علی کریمی", "قیمت‌ها مناسب است.", "2024-05-28 12:10"), texts(comments.getView()));
    }

    @Test
    public void failedNextPageIsAskedForAgainAtTheNextScroll() throws Exception {
        // Restarts the server with the twelve extra snacks before the page is opened.
        server.stop();
        server = startServer(MarketPageTest::addSnacks);
        MarketDetailParentActivity page = openFromHome();
        RecyclerView list = snacks(page).getView().findViewById(R.id.rvProduct);
        // The first page is already shown; stopping the server now makes the next-page request
        // fail.
        server.stop();
        list.scrollToPosition(9);
        // The failure shows the server error text somewhere in the window.
        waitFor(() -> texts(page.getWindow().getDecorView()).contains(page.getString(R.string.serverErorr)));
        server = startServer(MarketPageTest::addSnacks);
        // Scrolls back to the top so the following scroll to the last row counts as a new scroll.
        list.scrollToPosition(0);
        waitFor(() -> true);
        list.scrollToPosition(9);
        // With the server back, the retried request loads the second page.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
    }

    @Test
    public void pagedGroupStartsAgainFromItsFirstPageWhenItsTabComesBack() throws Exception {
        server.stop();
        server = startServer(MarketPageTest::addSnacks);
        MarketDetailParentActivity page = openFromHome();
        Fragment snacks = snacks(page);
        RecyclerView list = snacks.getView().findViewById(R.id.rvProduct);
        list.scrollToPosition(9);
        // The second page is loaded before the tab is left.
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        TabLayout groups = page.findViewById(R.id.tabProduct);
        groups.getTabAt(0).select();
        // Moving to the first group's tab destroys the snacks fragment's view.
        waitFor(() -> snacks.getView() == null);
        groups.getTabAt(2).select();
        // On return, the first page's product is shown again.
        waitFor(() -> snacks.getView() != null && row(snacks.getView(), "چیپس نمکی بزرگ") != null);
    }

    /** 12 more snacks (group 113) in the market, so that group has two pages. */
    private static void addSnacks(JsonObject seed) {
        // Adds products with ids 100 to 111 to market 1 and group 113, each priced 1000 with no
        // discount.
        for (int i = 100; i < 112; i++) seed.getAsJsonArray("products").add(JsonParser.parseString("{'id':" + i
                + ",'market':1,'group':113,'name':'snack " + i + "','price':1000,'discount':0,'sold':1,'description':''}"));
    }

    /** The snacks' tab of the Products tab, selected, once its first page shows. */
    private static Fragment snacks(MarketDetailParentActivity page) {
        // The group tabs must exist and number three before the third tab can be selected.
        waitFor(() -> page.findViewById(R.id.tabProduct) != null && ((TabLayout) page.findViewById(R.id.tabProduct)).getTabCount() == 3);
        ((TabLayout) page.findViewById(R.id.tabProduct)).getTabAt(2).select();
        // Takes the fragment for position 2 from the products pager's adapter.
        Fragment tab = ((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.vpProduct)).getAdapter()).getItem(2);
        waitFor(() -> tab.getView() != null && row(tab.getView(), "چیپس نمکی بزرگ") != null);
        return tab;
    }

    /** The market page's tab, selected; the Comments tab counts the market's comments. */
    private static Fragment openTab(int tab) {
        // Each call opens the app and the market page afresh.
        MarketDetailParentActivity page = openFromHome();
        TabLayout tabs = page.findViewById(R.id.tabMarketDetail);
        // The Comments tab's custom view shows the market's comment count, 2, and its label.
        assertEquals("[2, Comments]", texts(tabs.getTabAt(1).getCustomView()).toString());
        tabs.getTabAt(tab).select();
        // Returns the fragment for that position from the market page's pager adapter.
        return ((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.vpMarketDetail)).getAdapter()).getItem(tab);
    }
}
