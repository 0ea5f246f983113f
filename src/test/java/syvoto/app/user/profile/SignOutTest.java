/*
 * Each test first opens the profile, puts one product with a count of 2 in the basket and taps
 * sign-out, then checks the confirm sheet's message. Confirming must empty both the basket and the
 * stored profile, start the login screen and finish main. Signing in again with the seed number's
 * code must give a new token and reach Home. Cancelling the sheet must leave the basket, the
 * profile and main as they were.
 */
package syvoto.app.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.waitFor;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.R;
import syvoto.app.user.ShopTestSupport;
import syvoto.app.user.Sheets.ShowMessageSheet;
import syvoto.app.user.features.activities.enterPorcess.login.LoginActivity;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.fragments.home.HomeFragment;
import syvoto.app.user.local.prefs.BasketStorage;

/**
 * Job 18: Profile → sign out: the confirm sheet, then the basket and the session are cleared; the launcher then
 * opens the sign-in, and signing in again with the code lands on Home.
 */
public class SignOutTest extends ProfileTestBase {

    private BasketStorage basket;
    private ShowMessageSheet sheet;

    @Before
    public void openSignOutSheet() {
        openProfile();
        basket = new BasketStorage(ShopTestSupport.app());
        // The product is built from JSON with Gson, so only its id and count are set; the cancel
        // test later counts this one entry.
        basket.saveProducts(Collections.singletonList(new Gson().fromJson("{\"id\":1,\"count\":2}", Products.class)));
        click(R.id.imgSignOut);
        sheet = fragment(ShowMessageSheet.class);
        assertEquals(main.getString(R.string.exit_app_signOut),
                ((TextView) sheet.getView().findViewById(R.id.txtMessage)).getText().toString());
    }

    @Test
    public void confirmClearsBasketAndSessionAndOpensLogin() {
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        idle();
        // After confirming there is no stored list at all, rather than an empty one.
        assertNull(basket.loadProducts());
        assertNull(storage().loadProfile());
        ShopTestSupport.next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void signInAgainWithTheCodeLandsOnHome() throws Exception {
        // The token is read before sign-out so the new session's token can be compared with it.
        String token = storage().getToken();
        sheet.getView().findViewById(R.id.btnConfirm).performClick();
        idle();
        // A fresh splash screen with no session must lead to the login screen, which checks the
        // launcher path.
        ShopTestSupport.next(Robolectric.buildActivity(SplashScreen.class).setup().get(), LoginActivity.class);
        // The login screen started by sign-out is the one used. Because this number already has an
        // account, the server's answer opens OtpCode, not the register screen.
        OtpCode otp = SignInTest.send(ShopTestSupport.next(main, LoginActivity.class), ShopTestSupport.MOBILE, OtpCode.class);
        ((EditText) otp.findViewById(R.id.edtCode)).setText(ShopTestSupport.code(ShopTestSupport.MOBILE));
        otp.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        // main is replaced so that fragment() searches the new main screen.
        main = ShopTestSupport.next(otp, MainActivity.class);
        assertTrue(otp.isFinishing());
        assertNotEquals(token, storage().getToken());
        // More than ten texts on screen is taken as Home having loaded its content, not only its
        // frame.
        waitFor(() -> fragment(HomeFragment.class) != null && ShopTestSupport.texts(main.getWindow().getDecorView()).size() > 10);
    }

    @Test
    public void cancelKeepsBasketAndSession() {
        // Cancelling the dialog, as a back press or an outside tap would, must count as a refusal.
        sheet.getDialog().cancel();
        idle();
        assertNull(fragment(ShowMessageSheet.class));
        // The one entry put in before the sheet opened is still there.
        assertEquals(1, basket.loadProducts().size());
        assertNotNull(storage().loadProfile());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
