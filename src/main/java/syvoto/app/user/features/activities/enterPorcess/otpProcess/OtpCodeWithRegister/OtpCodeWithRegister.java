/*
 * Reuses the whole code screen and its verify call. It swaps in a layout with name fields and
 * sends the first and last name along with the code.
 */
package syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import android.widget.EditText;

import javax.inject.Inject;

import retrofit2.Retrofit;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Verification-code screen of the sign-up, for the new number in "String": the code screen with
 * the first and last name of the account that a right code makes. Its injector fills its own
 * fields, which it hands to the code screen's verify.
 */
public class OtpCodeWithRegister extends OtpCode {

    /**
     * These hide OtpCode's fields of the same names. confirm passes them into verify explicitly,
     * so the request uses what this class's own injector filled.
     */
    @Inject
    ApiInterface apiInterface;
    @Inject
    LoginStorage userSession;
    @Inject
    Retrofit retrofit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp_code_with_register;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectOtpCodeWithRegister(this);
    }

    @Override
    protected void confirm() {
        // Both fields are looked up at tap time, so the layout must contain edtFirstName and
        // edtLastName or this line throws. The names go untrimmed and are never null.
        verify(apiInterface, userSession, ((EditText) findViewById(R.id.edtFirstName)).getText().toString(),
                ((EditText) findViewById(R.id.edtLastName)).getText().toString());
    }
}
