/*
 * Drives WalletActivity on its own against the server. Setup waits until two transactions show,
 * three texts each, and the refresh spinner has stopped. The first test checks balance and list,
 * then tops up 50,000 through a bank page: it follows the intent the app starts to the server,
 * pays through the server's test endpoint, and pauses and resumes the activity to reload. The
 * second test covers a refused empty amount, a charge made outside the app then brought in by
 * pull-to-refresh, and a load after the server has stopped.
 */
package syvoto.app.user.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.texts;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.walletCharge.WalletChargeSheet;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.features.activities.wallet.WalletActivity;

/** Job 13: the wallet screen's balance and transactions, its refresh, and a top-up through the bank page. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    private ShopServer server;
    private ActivityController<WalletActivity> controller;
    private WalletActivity wallet;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
        controller = Robolectric.buildActivity(WalletActivity.class).setup();
        wallet = controller.get();
        // Six texts means two transactions, each shown as amount, description and time.
        waitFor(() -> texts(list()).size() == 6 && !refresh().isRefreshing());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String money() {
        return ((TextView) wallet.findViewById(R.id.txtMoney)).getText().toString();
    }

    private View list() {
        return wallet.findViewById(R.id.rvTransaction);
    }

    private SwipeRefreshLayout refresh() {
        return wallet.findViewById(R.id.swipeRefreshLayout);
    }

    /**
     * Reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh as a
     * swipe would, without driving a touch gesture. A rename of that field in the library breaks
     * this.
     */
    private void pullToRefresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh())).onRefresh();
    }

    private WalletChargeSheet openSheet(String amount) {
        wallet.findViewById(R.id.layoutAddWallet).performClick();
        // The sheet is taken as the first fragment, so none may be showing before the tap.
        waitFor(() -> !wallet.getSupportFragmentManager().getFragments().isEmpty());
        WalletChargeSheet sheet = (WalletChargeSheet) wallet.getSupportFragmentManager().getFragments().get(0);
        ((EditText) sheet.getView().findViewById(R.id.edtAmount)).setText(amount);
        sheet.getView().findViewById(R.id.btnCharge).performClick();
        return sheet;
    }

    /**
     * A plain connection reaches the server outside the app. A non-2xx status makes getInputStream
     * throw.
     */
    private static String http(String method, String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void showsBalanceAndTransactionsAndTopUpGoesThroughTheBankPage() throws Exception {
        // startsWith because the text may carry more after the number.
        assertTrue(money().startsWith("300,000"));
        assertEquals("[-200,000, پرداخت سفارش SY100000, 2024-06-03 18:20, 500,000, شارژ کیف پول, 2024-06-01 10:00]",
                texts(list()).toString());

        openSheet("50000");
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Intent bank = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // Before payment, the bank page the intent points at reports the order as unpaid.
        assertTrue(http("GET", bank.getDataString()).contains("UNPAID"));

        // The test-payment path takes the same query as the bank page, which marks that order
        // paid.
        http("POST", bank.getDataString().replace("/bank/pay", "/bank/test/pay"));
        // Pausing and resuming makes the activity reload: 300,000 + 50,000 = 350,000, and nine
        // texts means three transactions, the new one first.
        controller.pause().resume();
        waitFor(() -> money().startsWith("350,000") && texts(list()).size() == 9);
        assertEquals("50,000", texts(list()).get(0));
    }

    @Test
    public void refusedTopUpRefreshAndFailedLoadShowWhatTheServerSaid() throws Exception {
        // An empty amount is refused. The message appears in the sheet's own dialog window, and no
        // bank page is started.
        WalletChargeSheet sheet = openSheet("");
        waitFor(() -> texts(sheet.getDialog().getWindow().getDecorView()).contains("مبلغ شارژ نامعتبر است"));
        assertNull(shadowOf(wallet).getNextStartedActivity());

        // The charge is requested and paid outside the app, so only the pull-to-refresh can show
        // it: 300,000 + 1,000 = 301,000.
        ShopTestSupport.call("POST", "/api/wallet/charge?amount=1000");
        http("POST", "http://127.0.0.1:" + server.port() + "/bank/test/pay?order=1");
        pullToRefresh();
        waitFor(() -> money().startsWith("301,000") && !refresh().isRefreshing());

        // With the server gone the next load fails. The app must show its serverErorr string and
        // stop the spinner.
        server.stop();
        pullToRefresh();
        String error = wallet.getString(R.string.serverErorr);
        waitFor(() -> texts(wallet.getWindow().getDecorView()).contains(error));
        assertFalse(refresh().isRefreshing());
    }
}
