/*
 * Checks that an account sees only its own credit, orders and favourite shops. First an order is
 * posted straight to the test server for the seed user. Then a new number is registered through
 * the login and code screens, and own() must show zero credit and empty lists for it. After the
 * stored login is cleared and the seed user signs in, own() must show that user's order and the
 * lower credit. Last, a bare request without a token must be refused with 401.
 */
package syvoto.app.user.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.*;
import static syvoto.app.user.product.ProductPageTest.tap;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import syvoto.app.user.R;
import syvoto.app.user.features.activities.enterPorcess.login.LoginActivity;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import syvoto.app.user.features.activities.order.list.OrderListParentActivity;
import syvoto.app.user.features.fragments.favorite.market.FavoriteFragment;

/** Each account's own data: a new account starts with no credit, orders or favourite shops; the seed's user keeps theirs. */
public class OwnDataPerAccountTest extends ProfileTestBase {

    @Test
    public void newAccountStartsEmptyWhileTheSeedUserKeepsTheirs() throws Exception {
        // the seed's user's order from the wallet: a water (9,000) delivered to address 1 (15,000)
        HttpURLConnection order = open("POST", "/api/orders");
        order.setDoOutput(true);
        order.getOutputStream().write("{\"products\":[{\"product_id\":4,\"count\":1}],\"payment_type\":50,\"address_id\":1}"
                .getBytes(StandardCharsets.UTF_8));
        // A 200 means the order was taken; the credit and order-row checks further down depend on
        // it.
        assertEquals(200, order.getResponseCode());

        OtpCodeWithRegister register = SignInTest.send(Robolectric.buildActivity(LoginActivity.class).setup().get(),
                "09350000002", OtpCodeWithRegister.class);
        ((EditText) register.findViewById(R.id.edtCode)).setText(code("09350000002"));
        ((EditText) register.findViewById(R.id.edtFirstName)).setText("نیما");
        ((EditText) register.findViewById(R.id.edtLastName)).setText("صادقی");
        tap(register.findViewById(R.id.btnConfirm));
        // The next started screen is the sign that registration finished, so the profile is read
        // only after the new account is in place.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(List.of("0 تومان", "[]", "[]"), own());

        // Clearing the stored login drops the new account's session, so signIn(MOBILE) starts from
        // a signed-out app.
        storage().clear();
        signIn(MOBILE);
        // Worked numbers: the seed user's 300,000 credit, as ProfileHubTest reads it, less the
        // order's 9,000 + 15,000 = 24,000 leaves 276,000. The order row shows that same 24,000
        // total.
        assertEquals(List.of("276,000 تومان", "[Tracking code: SY100001, سوپرمارکت آفتاب, پرداخت شده, 24,000 تومان]",
                "[سوپرمارکت آفتاب, لبنیات، نوشیدنی و تنقلات]"), own());
        // without a token the stand-in gave, a call on an account's own data is refused
        assertEquals(401, ((HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/wallet").openConnection()).getResponseCode());
    }

    /** The profile's credit, then the rows of the order list and of the favourite shops, as the signed-in user sees them. */
    private List<String> own() {
        // openProfile starts the app again, so each call reads whichever account is signed in at
        // that moment.
        openProfile();
        String credit = text(R.id.txtWalletPrice);
        click(R.id.txtOrders);
        OrderListParentActivity orders = next(main, OrderListParentActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rvOrder);
        // An account with no orders shows the empty label instead of rows, so the wait accepts
        // either one; with only the row count, the wait for an empty list would never be met.
        waitFor(() -> rows.getChildCount() > 0 || orders.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE);
        // Only the first four row texts are kept; for the one order these are its tracking code,
        // shop, status and total.
        String orderRows = texts(rows).stream().limit(4).collect(Collectors.toList()).toString();
        click(R.id.txtFav);
        View favorite = fragment(FavoriteFragment.class).getView();
        RecyclerView shops = favorite.findViewById(R.id.rvFavorite);
        // The same either-or wait as for orders, because a new account has no favourite shops.
        waitFor(() -> shops.getChildCount() > 0 || favorite.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE);
        // An empty row list prints as "[]" through List.toString, which is what the new-account
        // check compares against.
        return List.of(credit, orderRows, texts(shops).toString());
    }
}
