/*
 * Picks the first screen from the stored session alone, with no network call. A null or empty
 * token leads to the sign-in, and any other value leads to MainActivity.
 */
package syvoto.app.user.features.activities.enterPorcess.splashScreen;

import android.os.Bundle;
import android.text.TextUtils;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.enterPorcess.login.LoginActivity;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * The launcher: gets its fields injected, opens MainActivity when a signed-in user's token is kept,
 * else the sign-in, and closes itself.
 */
public class SplashScreen extends BaseActivity {

    @Inject
    ApiInterface apiInterface;
    @Inject
    LoginStorage userSession;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectSplashScreen(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // TextUtils.isEmpty treats both null and "" as no session. userSession must already be
        // injected when onInitView runs, or this line throws.
        Navigator.openActivity(this, TextUtils.isEmpty(userSession.getToken()) ? LoginActivity.class : MainActivity.class, true);
    }
}
