/*
 * Walks a new number through sign-in. A number one digit short is refused on the login screen and
 * no screen is started. A valid new number opens the code-and-register screen, where a wrong code
 * shows an error. The right code, with first and last names, leads to the main screen and leaves
 * the names in the stored login. send is shared with other tests as the step from the login screen
 * to whichever screen the server's answer picks.
 */
package syvoto.app.user.profile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvoto.app.user.ShopTestSupport.*;
import static syvoto.app.user.product.ProductPageTest.tap;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import syvoto.app.user.R;
import syvoto.app.user.features.activities.enterPorcess.login.LoginActivity;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import syvoto.app.user.features.activities.mainActivity.MainActivity;

/** Sign-in of a new number: the number is checked, then the code and the names make the account. */
public class SignInTest extends ProfileTestBase {

    /** Types the number, taps send and starts the screen that the server's answer opens. */
    static <T extends Activity> T send(LoginActivity login, String mobile, Class<T> type) {
        ((EditText) login.findViewById(R.id.edtMobile)).setText(mobile);
        tap(login.findViewById(R.id.btnSend));
        // The next screen starts only after the server answers, so the wait is on a started
        // intent, not on the tap.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, type);
    }

    @Test
    public void malformedNumberAndWrongCodeAreRefusedThenNewNumberRegistersWithItsNames() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtMobile)).setText("0912345678");
        tap(login.findViewById(R.id.btnSend));
        assertTrue(texts(login.getWindow().getDecorView()).contains(login.getString(R.string.wrongMobile)));
        // Null here means no screen was started.
        assertNull(shadowOf(login).getNextStartedActivity());

        OtpCodeWithRegister register = send(login, "09350000001", OtpCodeWithRegister.class);
        ((EditText) register.findViewById(R.id.edtCode)).setText("0");
        tap(register.findViewById(R.id.btnConfirm));
        waitFor(() -> texts(register.getWindow().getDecorView()).contains("کد تایید درست نیست"));

        ((EditText) register.findViewById(R.id.edtCode)).setText(code("09350000001"));
        ((EditText) register.findViewById(R.id.edtFirstName)).setText("رضا");
        ((EditText) register.findViewById(R.id.edtLastName)).setText("کریمی");
        tap(register.findViewById(R.id.btnConfirm));
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        next(register, MainActivity.class);
        // the token and the new account's user, as LoginStorage.saveUser keeps them
        String kept = app().getSharedPreferences("Login", 0).getString("KeyConfig", "");
        assertTrue(kept, kept.contains("\"first_name\":\"رضا\"") && kept.contains("\"last_name\":\"کریمی\""));
    }
}
