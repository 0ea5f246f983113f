package syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import android.os.Bundle;

import javax.inject.Inject;

import retrofit2.Retrofit;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Verification-code screen of the sign-up. Shows its title only.
 */
public class OtpCodeWithRegister extends BaseActivity {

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
    public void onInitView(Bundle savedInstanceState) {
    }
}
