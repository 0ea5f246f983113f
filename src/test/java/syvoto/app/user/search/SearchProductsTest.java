/*
 * Opens the search screen from Home's search bar against a fresh test server and checks product
 * search. type sets the query and steps the main looper's clock to show that the request waits out
 * a one-second pause. searchAndPage then scrolls to the end to load the second page. The tests
 * check that the row buttons change the count in the stored basket, that the basket icon and a row
 * open their screens, and that a new query starts at its first page while rows show counts already
 * in the basket.
 */
package syvoto.app.user.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.*;
import static syvoto.app.user.product.ProductPageTest.row;
import static syvoto.app.user.product.ProductPageTest.tap;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.basket.BasketActivity;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.features.activities.search.SearchActivity;
import syvoto.app.user.local.prefs.BasketStorage;

/** Job 9: Home's search bar → product search. */
@RunWith(RobolectricTestRunner.class)
public class SearchProductsTest {

    private static final String MILK = "شیر کم\u200cچرب ۱ لیتری";
    private ShopServer server;
    private SearchActivity search;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        MainActivity main = next(Robolectric.buildActivity(SplashScreen.class).setup().get(), MainActivity.class);
        tap(main.findViewById(R.id.layoutSearch));
        search = next(main, SearchActivity.class);
        list = search.findViewById(R.id.rvSearch);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types the query: nothing is asked before a second has passed since the last key. */
    private void type(String query, int rows) {
        ((EditText) search.findViewById(R.id.edtSearch)).setText(query);
        // 900 ms is under the one-second pause, so the loader must still be hidden because no
        // request has been sent yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(View.GONE, search.findViewById(R.id.Loadinged).getVisibility());
        // The extra 100 ms brings the total to 1000 ms, the point at which the search is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** "ری" finds 11 products: page 1 holds 10, scrolling to the end appends page 2. */
    private void searchAndPage() {
        type("ری", 10);
        NestedScrollView scroll = search.findViewById(R.id.nestedScrollView);
        // Scrolling can reach an end only once the content is taller than the scroll view, so the
        // test waits for that first.
        waitFor(() -> scroll.getChildAt(0).getHeight() > scroll.getHeight());
        // Scrolling to the content's full height reaches the bottom and asks for page 2: 10 + 1 =
        // 11 rows.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void searchFindsPagesAddsToBasketAndOpensProduct() {
        searchAndPage();
        View milk = row(list, MILK);
        // A layout pass gives the views real widths before the width check below.
        layOut(search);
        // The title must take up more than half the row's width.
        assertTrue(milk.findViewById(R.id.txtTitle).getWidth() > milk.getWidth() / 2);
        tap(milk.findViewById(R.id.imgPluse));
        tap(milk.findViewById(R.id.imgPluse));
        tap(milk.findViewById(R.id.imgMinus));
        // Two taps on plus and one on minus give 1 + 1 − 1 = 1, both in the row and in the stored
        // basket for product 1.
        assertEquals("1", ((TextView) milk.findViewById(R.id.txtCnts)).getText().toString());
        assertEquals(1, new BasketStorage(app()).getProductCount(1));

        tap(search.findViewById(R.id.imgBasket));
        next(search, BasketActivity.class);
        // Tapping the row itself, not its buttons, opens the product page.
        tap(milk);
        next(search, DetailProductActivity.class);
    }

    @Test
    public void newQueryStartsAtItsFirstPageAndRowsShowStoredCounts() {
        searchAndPage();
        tap(row(list, MILK).findViewById(R.id.imgPluse));
        // The new query's list holds exactly its 2 rows, so none of the old query's 11 are left.
        type("شیر", 2);
        // The milk row shows the count of 1 from the basket, even though it was added under the
        // earlier query.
        assertEquals("1", ((TextView) row(list, MILK).findViewById(R.id.txtCnts)).getText().toString());
    }
}
