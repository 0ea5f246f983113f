/*
 * Creates one order through the shop API before each test, then opens the order detail screen for
 * it by order id. The tests check what the screen shows, what the rating screen reached from it
 * does, and how the screen reacts to a reload broadcast. Every controller built by open is kept in
 * opened, so tearDown can take each one through pause, stop and destroy before it stops the server
 * that setUp started. The created order is the server's first, so the tests open id 1, while 99
 * names an order the server does not have.
 */
package syvoto.app.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.content.Intent;
import android.widget.RatingBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.features.activities.order.detail.OrderDetailActivity;
import syvoto.app.user.features.activities.rate.RateServiceActivity;

/** Job 21: an order paid from the wallet (made through the API), opened as Navigator opens it, then rated per line. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobTest {

    private ShopServer server;
    /**
     * JUnit builds a new test instance for each test, so this list only ever holds that test's
     * activities, in the order they were opened.
     */
    private final List<ActivityController<OrderDetailActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
        // Two yoghurts (45,000 less 10%) and a water (9,000) from market 1, delivered to address 1 (15,000).
        HttpURLConnection c = ShopTestSupport.open("POST", "/api/orders");
        c.setDoOutput(true);
        // The body is written with single quotes and becomes JSON by swapping every single quote
        // for a double one, so no text inside it may itself contain a quote.
        c.getOutputStream().write(("{'products':[{'product_id':2,'count':2},{'product_id':4,'count':1}],'payment_type':50,"
                + "'address_id':1,'description':'ring twice'}").replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // Reading the response completes the request, and the order must be accepted before any
        // test opens it.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"success\":1"));
    }

    @After
    public void tearDown() {
        // Activities are closed before server.stop, so none is still resumed when the server goes
        // away.
        for (ActivityController<OrderDetailActivity> c : opened) c.pause().stop().destroy();
        server.stop();
    }

    private ActivityController<OrderDetailActivity> open(int orderId) {
        // The order id is passed under the extra key "int", and setup then runs create, start and
        // resume.
        Intent intent = new Intent(ShopTestSupport.app(), OrderDetailActivity.class).putExtra("int", orderId);
        opened.add(Robolectric.buildActivity(OrderDetailActivity.class, intent).setup());
        return opened.get(opened.size() - 1);
    }

    private static boolean shows(List<String> texts, String start) {
        // Matching by prefix finds an amount whatever currency text follows its trailing space.
        return texts.stream().anyMatch(t -> t.startsWith(start));
    }

    @Test
    public void showsLinesAndTotalsThenRatesEachLine() {
        OrderDetailActivity detail = open(1).get();
        SwipeRefreshLayout refresh = detail.findViewById(R.id.swipeRefreshLayout);
        // The tracking code showing while the refresh indicator is off marks the order as loaded;
        // the checks below read one snapshot of all visible texts.
        waitFor(() -> !refresh.isRefreshing() && texts(detail.getWindow().getDecorView()).contains("SY100001"));
        // Worked totals: 2 × 45,000 + 9,000 + 15,000 delivery = 114,000, the discount is 2 × 4,500
        // = 9,000, and the payable amount is 114,000 − 9,000 = 105,000. The lines show the yoghurt
        // at 40,500 and the water at 9,000 with grouping, while the totals are ungrouped.
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("سوپرمارکت آفتاب", "پرداخت شده", "ring twice",
                "ماست پرچرب ۹۰۰ گرمی", "آب معدنی ۱.۵ لیتری")));
        // Total, discount and payable (raw numbers), beside the lines' prices.
        assertTrue(shown.toString(), shows(shown, "114000 ") && shows(shown, "9000 ") && shows(shown, "105000 ")
                && shows(shown, "40,500 ") && shows(shown, "9,000 "));

        detail.findViewById(R.id.txtRegRate).performClick();
        RateServiceActivity rate = ShopTestSupport.next(detail, RateServiceActivity.class);
        RecyclerView rows = rate.findViewById(R.id.rvRate);
        // One row for each of the two order lines.
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(rows).toString(), texts(rows).containsAll(List.of("ماست پرچرب ۹۰۰ گرمی", "آب معدنی ۱.۵ لیتری")));
        // The first line's rating is written to its order line: rebinding the rows shows it again.
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rateBar)).setRating(4);
        // Rebinding every row and waiting for layout makes the first bar show what its line now
        // holds, not a value left over in the view.
        rows.getAdapter().notifyDataSetChanged();
        waitFor(() -> !rows.isLayoutRequested());
        // The second row staying at 0.0 shows that the rating went to the first line only.
        assertEquals("[4.0, 0.0]", List.of(((RatingBar) rows.getChildAt(0).findViewById(R.id.rateBar)).getRating(),
                ((RatingBar) rows.getChildAt(1).findViewById(R.id.rateBar)).getRating()).toString());
    }

    @Test
    public void unknownOrderShowsTheServerMessage() {
        OrderDetailActivity detail = open(99).get();
        // The server's not-found message must appear, and the refresh indicator must end up off.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("سفارش پیدا نشد"));
        assertFalse(((SwipeRefreshLayout) detail.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void afterResumingOneBroadcastReloadsOnce() {
        ActivityController<OrderDetailActivity> controller = open(1);
        // A pause and resume cycle runs before the broadcast; a receiver registered again on
        // resume without being dropped on pause would answer twice.
        controller.pause().resume();
        // Clears the logs written while opening, so only the lines from the broadcast are counted.
        ShadowLog.reset();
        LocalBroadcastManager.getInstance(controller.get())
                .sendBroadcastSync(new Intent("MainBroadcast").putExtra(AppConstants.EXTRA_ID, "1"));
        // sendBroadcastSync delivers before it returns, so the count can be read at once; exactly
        // one entry under this tag means one reload.
        assertEquals(1, ShadowLog.getLogsForTag("Notif  : onReceive").size());
    }
}
