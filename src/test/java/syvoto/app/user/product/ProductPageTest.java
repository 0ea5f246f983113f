/*
 * Reaches a product page from the home screen through a market's list and checks its prices, count
 * buttons, bookmark, slider and navigation. row, tap and icon are public so other tests can use
 * them: row finds a list row by its text, tap clicks and then lets the main looper run, and icon
 * reads which drawable an image shows. openYogurt combines them: it opens the market, waits for
 * the yoghurt row, taps it and waits until the page's title has loaded. Later tests cover refresh,
 * a bookmark tap with the server down, a page closed before its data arrives, and a product
 * without images.
 */
package syvoto.app.user.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;
import syvoto.app.user.Models.BaseModel.ProductDetailResponse;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.basket.BasketActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.market.MarketPageTest;

/** Job 8: Home → market → a product row → the product page. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    public static View row(View root, String text) {
        // A depth-first search in which a view counts as a row only when its parent is a
        // RecyclerView and its own texts include the wanted one. The first match in child order
        // wins, and null means no such row is laid out yet.
        if (root.getParent() instanceof RecyclerView && texts(root).contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A tap, then the main looper runs (ButterKnife drops a second click in the same looper turn). */
    public static void tap(View view) {
        view.performClick();
        // waitFor with an always-true condition is called only for the looper run it performs.
        waitFor(() -> true);
    }

    public static int icon(View image) {
        // Reads, through Robolectric's shadow, the resource id the image's drawable was created
        // from, which the tests compare with R.drawable ids.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static DetailProductActivity openYogurt() {
        MarketDetailParentActivity market = MarketPageTest.openFromHome();
        // A one-slot array lets the lambda keep the row it found while waitFor goes on polling.
        View[] yogurt = new View[1];
        waitFor(() -> (yogurt[0] = row(market.getWindow().getDecorView(), "ماست پرچرب ۹۰۰ گرمی")) != null);
        yogurt[0].performClick();
        DetailProductActivity page = next(market, DetailProductActivity.class);
        // A non-empty title marks the product's answer as shown.
        waitFor(() -> ((TextView) page.findViewById(R.id.txtProductTitle)).getText().length() > 0);
        return page;
    }

    private static int slides(DetailProductActivity page) {
        // The slider's first child is its ViewPager, and the count is that pager adapter's page
        // count.
        return ((ViewPager) ((ViewGroup) page.findViewById(R.id.slider)).getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void productPageShowsPricesCountsBookmarksAndGoesOn() {
        DetailProductActivity page = openYogurt();
        // Laying the page out gives the views real sizes, and each listed view must take up space.
        layOut(page);
        for (int id : new int[]{R.id.layoutCount, R.id.layoutNext, R.id.txtOffPercent, R.id.txtProductPrice})
            assertTrue(page.findViewById(id).getWidth() > 0 && page.findViewById(id).getHeight() > 0);
        assertEquals("45,000 تومان", ((TextView) page.findViewById(R.id.txtProductPrice)).getText().toString());
        // 45,000 less 10% gives 40,500.
        assertEquals("40,500 تومان", ((TextView) page.findViewById(R.id.txtNewPrice)).getText().toString());
        assertEquals(2, slides(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.imgFAV).getVisibility());
        // The yoghurt starts out bookmarked.
        assertEquals(R.drawable.ic_favorite_select, icon(page.findViewById(R.id.imgFAV)));

        tap(page.findViewById(R.id.imgPluse));
        tap(page.findViewById(R.id.imgPluse));
        tap(page.findViewById(R.id.imgPluse));
        tap(page.findViewById(R.id.imgMinus));
        assertEquals("2", ((TextView) page.findViewById(R.id.txtCnts)).getText().toString());
        // Three pluses and one minus leave 3 − 1 = 2, shown on the page and stored for product 2
        // in the basket storage.
        assertEquals(2, new BasketStorage(app()).getProductCount(2));

        tap(page.findViewById(R.id.imgFAV));
        // The tap turns the bookmark off, and the icon changes only once the server has answered.
        waitFor(() -> icon(page.findViewById(R.id.imgFAV)) == R.drawable.ic_favorite);
        tap(page.findViewById(R.id.txtCategoryTitle));
        // The category title starts the market screen; that intent is read and taken here before
        // layoutNext starts the basket.
        assertEquals(MarketDetailParentActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(page.findViewById(R.id.layoutNext));
        next(page, BasketActivity.class);
    }

    @Test
    public void refreshStopsWithoutDoublingSlidesAndFailedBookmarkKeepsServerState() {
        DetailProductActivity page = openYogurt();
        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeRefreshLayout);
        refresh.setRefreshing(true);
        // onRefresh is called right after the indicator is turned on, as a swipe would do. The
        // reload must stop the indicator and replace the two slides rather than add to them.
        page.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(2, slides(page));

        tap(page.findViewById(R.id.imgFAV));
        waitFor(() -> icon(page.findViewById(R.id.imgFAV)) == R.drawable.ic_favorite);
        // With the server stopped, the second bookmark tap fails.
        server.stop();
        tap(page.findViewById(R.id.imgFAV));
        waitFor(() -> texts(page.getWindow().getDecorView()).contains(page.getString(R.string.serverErorr)));
        // After the failed tap, the icon keeps the state the server last confirmed.
        assertEquals(R.drawable.ic_favorite, icon(page.findViewById(R.id.imgFAV)));
    }

    @Test
    public void closedProductPageTakesNoLaterAnswersOrEvents() {
        MarketDetailParentActivity market = MarketPageTest.openFromHome();
        View[] yogurt = new View[1];
        waitFor(() -> (yogurt[0] = row(market.getWindow().getDecorView(), "ماست پرچرب ۹۰۰ گرمی")) != null);
        yogurt[0].performClick();
        // The intent started by the row tap is reused to build two pages for the same product.
        Intent intent = shadowOf(market).getNextStartedActivity();
        // closed before its product arrives; the stand-in answers it before the next page's
        TextView closedTitle = Robolectric.buildActivity(DetailProductActivity.class, intent).create().start().resume()
                .pause().stop().destroy().get().findViewById(R.id.txtProductTitle);
        // The second page is set up normally. Once its progress bar is gone its product has
        // arrived, and the closed page's title must still be empty.
        ActivityController<DetailProductActivity> page = Robolectric.buildActivity(DetailProductActivity.class, intent).setup();
        View progress = page.get().findViewById(R.id.progressBarSubmit);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals("", closedTitle.getText().toString());
        page.pause().stop().destroy();
        // a follow publishes its success on the app-wide bus, which an open product page reloads on
        tap(market.findViewById(R.id.imgFav));
        // Following the market publishes on the app-wide bus; a follower count starting with 119
        // shows that the follow was handled.
        waitFor(() -> ((TextView) market.findViewById(R.id.txtFollow)).getText().toString().startsWith("119"));
        // The destroyed page's progress bar stays hidden, so that page did not start a reload.
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void coverSlideOfAProductWithoutImagesOpensNothing() throws Exception {
        DetailProductActivity page = openYogurt();
        // Fetches the product's JSON, removes its images and feeds the result straight to
        // showProductDetail.
        JsonObject answer = JsonParser.parseString(call("GET", "/api/products/2")).getAsJsonObject();
        answer.getAsJsonObject("data").getAsJsonObject("product").remove("images");
        page.showProductDetail(new Gson().fromJson(answer, ProductDetailResponse.class));
        // With no images, the slider still holds one cover slide.
        assertEquals(1, slides(page));
        layOut(page);
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.slider)).getChildAt(0)).getChildAt(0).performClick();
        // Clicking the cover starts no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
