/*
 * Drives the payment screen from a filled basket through three ways of paying: online through the
 * test server's bank page and its return link, from wallet credit, and a reserve share taken from
 * credit. Each test starts a fresh server, builds the basket with BasketJobTest.openBasket and
 * moves on through its payment bar. openPayment waits for the wallet amount and the two addresses,
 * pickAddress fixes delivery, and confirm accepts the order sheet. Results are checked on screen
 * and again through the server's API, with the default account's credit at 300,000. Other tests
 * cover adding a first address and a destroyed payment screen.
 */
package syvoto.app.user.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.texts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.Sheets.ShowMessageSheet;
import syvoto.app.user.Sheets.TimeListSheet;
import syvoto.app.user.Sheets.selectBank.SelectBankSheet;
import syvoto.app.user.Sheets.walletCharge.WalletChargeSheet;
import syvoto.app.user.basket.BasketJobTest;
import syvoto.app.user.features.activities.address.edit.NewAddressActivity;
import syvoto.app.user.features.activities.basket.BasketActivity;
import syvoto.app.user.features.activities.order.detail.OrderDetailActivity;
import syvoto.app.user.features.activities.order.list.OrderListParentActivity;
import syvoto.app.user.features.activities.payment.PaymentActivity;
import syvoto.app.user.features.activities.rate.RateServiceActivity;
import syvoto.app.user.features.activities.responsePayment.ResponsePaymentActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/** Jobs 11 and 12: the payment screen, online payment through the bank page stand-in and back, paying from wallet credit. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The basket of (product id, count) pairs, then its payment bar; waits for wallet and addresses. */
    private static PaymentActivity openPayment(int... idCounts) {
        // Opens the basket with the given (product id, count) pairs, clicks its payment bar and
        // builds the activity the basket started.
        PaymentActivity payment = ShopTestSupport.next(click(BasketJobTest.openBasket(idCounts), R.id.layerPayment), PaymentActivity.class);
        RecyclerView addresses = payment.findViewById(R.id.rvAddress);
        // Both loads must finish before a test reads the wallet or picks an address row.
        ShopTestSupport.waitFor(() -> text(payment, R.id.txtWalletPrice).length() > 0 && addresses.getAdapter().getItemCount() == 2);
        return payment;
    }

    private static <A extends Activity> A click(A activity, int id) {
        // Returns the same activity, so a click can be chained into a view lookup or into
        // ShopTestSupport.next.
        activity.findViewById(id).performClick();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T sheet(PaymentActivity activity, Class<T> type) {
        // Sheets appear asynchronously, so the fragment manager is polled until it holds one of
        // the wanted type, and the first such fragment is returned.
        ShopTestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static void pickAddress(PaymentActivity payment, int row) {
        // imgShow expands the address list, and every adapter item must be laid out as a child
        // before getChildAt(row) can reach the row.
        RecyclerView addresses = click(payment, R.id.imgShow).findViewById(R.id.rvAddress);
        ShopTestSupport.waitFor(() -> addresses.getChildCount() == addresses.getAdapter().getItemCount());
        addresses.getChildAt(row).performClick();
    }

    /** Confirms the order sheet; a wallet order then opens the order list. */
    private static OrderListParentActivity confirm(PaymentActivity payment, boolean wallet) {
        sheet(payment, ShowMessageSheet.class).getView().findViewById(R.id.btnConfirm).performClick();
        // An online order goes on to the bank sheet, so no next activity exists to return yet.
        if (!wallet) return null;
        // The order list starts only after the wallet payment is answered, so the test waits for a
        // started activity before taking it.
        ShopTestSupport.waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        return ShopTestSupport.next(payment, OrderListParentActivity.class);
    }

    private String api(String path) throws Exception {
        return ShopTestSupport.call("GET", path);
    }

    /** Follows the bank page's return link as a browser would, into the activity the manifest names for it. */
    private ResponsePaymentActivity returnFromBank(String bankPath) throws Exception {
        // Fetches the bank page as HTML and takes its first syvoto scheme link from an href
        // attribute.
        Matcher link = Pattern.compile("href=\"(syvoto://[^\"]+)\"").matcher(api(bankPath));
        assertTrue(link.find());
        // HTML writes & as &amp; inside attributes; without undoing that, the query would carry
        // wrong parameter names.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group(1).replace("&amp;", "&")));
        // Resolving through the package manager checks that the manifest's intent filter, not just
        // the class name, leads to ResponsePaymentActivity.
        assertEquals(ResponsePaymentActivity.class.getName(),
                ShopTestSupport.app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ResponsePaymentActivity.class, intent).setup().get();
    }

    @Test
    public void onlineOrderOpensBankAndItsReturnShowsTheResult() throws Exception {
        PaymentActivity payment = openPayment(1, 2);
        // Amounts end in a currency name after a space, so only the first word is compared.
        assertEquals("300,000", text(payment, R.id.txtWalletPrice).split(" ")[0]);
        pickAddress(payment, 0);
        assertEquals("15,000", text(payment, R.id.txtPost).split(" ")[0]);
        // 56,000 for two of product 1 plus 15,000 delivery gives 71,000.
        assertEquals("71,000", text(payment, R.id.txtTotalPrice).split(" ")[0]);
        ((RadioGroup) sheet(click(payment, R.id.timeLayout), TimeListSheet.class).getView().findViewById(R.id.rgTimes)).getChildAt(1).performClick();
        // The wait shows that the time picked in the sheet reached the payment screen's txtTime.
        ShopTestSupport.waitFor(() -> text(payment, R.id.txtTime).startsWith("Morning"));
        ((EditText) payment.findViewById(R.id.edtDec)).setText("Ring twice");
        // Online payment goes through confirm with false, because the bank sheet follows the order
        // sheet instead of an activity.
        confirm(click(payment, R.id.layoutOnlinePayment), false);
        ((RadioGroup) sheet(payment, SelectBankSheet.class).getView().findViewById(R.id.rgBanks)).getChildAt(0).performClick();
        // Choosing the first bank starts an ACTION_VIEW intent for the bank page.
        ShopTestSupport.waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent bank = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        // Rebuilds the path and query so the bank page can be fetched from the test server
        // directly.
        String bankPath = bank.getData().getPath() + "?" + bank.getData().getQuery();
        // The bank page must ask for the full 71,000, and the order must already hold the
        // description typed above.
        assertTrue(api(bankPath).contains("Amount: 71000"));
        assertTrue(api("/api/orders/1").contains("Ring twice"));

        // unpaid: the failure and the basket kept; paid (the test's own call stands for the bank): success, basket emptied
        assertEquals("پرداخت انجام نشده است", text(returnFromBank(bankPath), R.id.payment_msg));
        // Before payment, the return link shows failure and the basket still holds its one product
        // entry.
        assertEquals(1, BasketJobTest.basket().loadProducts().size());
        HttpURLConnection pay = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/bank/test/pay?order=1").openConnection();
        pay.setRequestMethod("POST");
        assertEquals(200, pay.getResponseCode());
        // The same return link is followed again after order 1 is marked paid; it must now report
        // success, and loadProducts returning null means the basket was emptied.
        assertEquals("پرداخت با موفقیت انجام شد", text(returnFromBank(bankPath), R.id.payment_msg));
        assertNull(BasketJobTest.basket().loadProducts());
    }

    @Test
    public void walletOrderPaysFromCreditAndEmptiesTheBasket() throws Exception {
        PaymentActivity payment = openPayment(1, 2);
        pickAddress(payment, 0);
        // Paying from credit must empty the basket by the time the order list opens.
        confirm(click(payment, R.id.layoutPayCredit), true);
        assertNull(BasketJobTest.basket().loadProducts());
        assertTrue(api("/api/wallet").contains("\"credit\":229000")); // 300,000 - (56,000 + 15,000)
    }

    @Test
    public void walletOrderIsListedOpenedAndRated() throws Exception {
        PaymentActivity payment = openPayment(1, 2);
        pickAddress(payment, 0);
        OrderListParentActivity orders = confirm(click(payment, R.id.layoutPayCredit), true);
        RecyclerView list = orders.findViewById(R.id.rvOrder);
        // The list must hold exactly the one order just paid, and its row shows the tracking code,
        // the market, the paid state and 71,000 with the stored currency name.
        ShopTestSupport.waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("Tracking code: SY100001", "سوپرمارکت آفتاب", "پرداخت شده",
                "71,000 " + new LoginStorage(ShopTestSupport.app()).getCurrencyName())));
        // Tapping the row opens its detail, and the detail's rate link opens the rating screen
        // with one row for product 1.
        list.getChildAt(0).performClick();
        OrderDetailActivity detail = ShopTestSupport.next(orders, OrderDetailActivity.class);
        ShopTestSupport.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("SY100001"));
        RateServiceActivity rate = ShopTestSupport.next(click(detail, R.id.txtRegRate), RateServiceActivity.class);
        RecyclerView rows = rate.findViewById(R.id.rvRate);
        ShopTestSupport.waitFor(() -> rows.getChildCount() == 1);
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rateBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.edtComment)).setText("Fresh and quick");
        click(rate, R.id.btnSend);
        // Sending finishes the rating screen; the rating 4 and the comment are then read back from
        // order 1 on the server.
        ShopTestSupport.waitFor(rate::isFinishing);
        assertEquals("امتیاز و نظر شما ثبت شد", ShadowToast.getTextOfLatestToast());
        String kept = api("/api/orders/1");
        assertTrue(kept, kept.contains("\"rate\":4") && kept.contains("\"user_comment\":\"Fresh and quick\""));
    }

    @Test
    public void userWithoutAddressAddsOneOnPaymentAndPays() throws Exception {
        // Signs in with a fresh number whose account has no addresses and no credit.
        ShopTestSupport.signIn("09121111111");
        // a new account's wallet starts empty: a top-up (order 1) that the bank pays
        ShopTestSupport.call("POST", "/api/wallet/charge?amount=100000");
        // The top-up takes order id 1, so the goods order paid below becomes order 2.
        ShopTestSupport.call("POST", "/bank/test/pay?order=1");
        BasketActivity basket = click(BasketJobTest.openBasket(1, 2), R.id.layerPayment);
        // The payment screen is built by hand so that its controller can be paused and resumed
        // after the address form closes.
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(basket).getNextStartedActivity()).setup();
        PaymentActivity payment = controller.get();
        ShopTestSupport.waitFor(() -> text(payment, R.id.txtWalletPrice).length() > 0);
        // No address rows exist yet.
        assertEquals(0, ((RecyclerView) payment.findViewById(R.id.rvAddress)).getAdapter().getItemCount());
        NewAddressActivity form = ShopTestSupport.next(click(payment, R.id.txtAddNewAddress), NewAddressActivity.class);
        RadioGroup cities = form.findViewById(R.id.groupCities);
        // Three cities must load before saving, so the first refusal can only come from the empty
        // address.
        ShopTestSupport.waitFor(() -> cities.getChildCount() == 3);
        // Saving with an empty address must keep the form open and show the emptyAddress text.
        click(form, R.id.btnSave);
        ShopTestSupport.waitFor(() -> texts(form.getWindow().getDecorView()).contains(form.getString(R.string.emptyAddress)));
        ((EditText) form.findViewById(R.id.edtAddress)).setText("تهران، خیابان آزادی، پلاک ۵");
        click(form, R.id.btnSave);
        ShopTestSupport.waitFor(form::isFinishing);
        assertEquals("آدرس ذخیره شد", ShadowToast.getTextOfLatestToast());
        // The new address appears only after this pause and resume cycle, and the wait requires
        // exactly one row.
        controller.pause().resume();
        ShopTestSupport.waitFor(() -> ((RecyclerView) payment.findViewById(R.id.rvAddress)).getAdapter().getItemCount() == 1);
        pickAddress(payment, 0);
        // Delivery to the new address is 15,000, the same as to address 1 in the tests above.
        assertEquals("15,000", text(payment, R.id.txtPost).split(" ")[0]);
        confirm(click(payment, R.id.layoutPayCredit), true);
        // Order 2 must carry the address text entered in the form.
        assertTrue(api("/api/orders/2").contains("تهران، خیابان آزادی، پلاک ۵"));
    }

    @Test
    public void walletShortOfOrderAndDeliveryOpensTopUpWithTheMissingAmount() {
        // Product 20 costs far more than the 300,000 credit.
        PaymentActivity payment = openPayment(20, 1);
        pickAddress(payment, 0);
        // Paying from credit with too little credit opens the top-up sheet instead of the order
        // sheet, and its amount field holds the shortfall as plain, ungrouped digits.
        click(payment, R.id.layoutPayCredit);
        // 18,500,000 + 30,000 delivery - 300,000 credit
        assertEquals("18230000", ((EditText) sheet(payment, WalletChargeSheet.class).getView().findViewById(R.id.edtAmount)).getText().toString());
    }

    @Test
    public void reserveShowsAndChargesItsShareOnly() throws Exception {
        PaymentActivity payment = openPayment(16, 1); // 875,000, a market without delivery
        ((CheckBox) payment.findViewById(R.id.cbReserve)).setChecked(true);
        // With reserve checked, only a tenth is charged: 875,000 × 10% = 87,500.
        assertEquals("87,500", text(payment, R.id.txtTotalPrice).split(" ")[0]);
        confirm(click(payment, R.id.layoutPayCredit), true);
        // 300,000 − 87,500 = 212,500 remains, so only the reserve share was taken.
        assertTrue(api("/api/wallet").contains("\"credit\":212500"));
    }

    @Test
    public void closedPaymentScreenTakesNoLaterDeliveryTime() {
        // The basket starts a payment screen that is built and then destroyed at once.
        BasketActivity basket = click(BasketJobTest.openBasket(1, 2), R.id.layerPayment);
        ActivityController<PaymentActivity> closed = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(basket).getNextStartedActivity()).setup();
        closed.pause().stop().destroy();
        // A second click on the same basket starts a new payment screen; the first intent was
        // already taken by getNextStartedActivity above.
        PaymentActivity payment = ShopTestSupport.next(click(basket, R.id.layerPayment), PaymentActivity.class);
        ((RadioGroup) sheet(click(payment, R.id.timeLayout), TimeListSheet.class).getView().findViewById(R.id.rgTimes)).getChildAt(1).performClick();
        ShopTestSupport.waitFor(() -> text(payment, R.id.txtTime).startsWith("Morning"));
        // The destroyed screen must not show the time picked on the new one.
        assertFalse(text(closed.get(), R.id.txtTime).startsWith("Morning"));
    }
}
