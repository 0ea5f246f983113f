package syvoto.app.user.features.activities.enterPorcess.login;

import android.os.Bundle;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Sign-in screen, opened after signing out. Shows its title only.
 */
public class LoginActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;
    @Inject
    LoginStorage userSession;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectLoginActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
    }
}
