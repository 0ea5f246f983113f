package syvoto.app.user.features.activities.shopAround;

import android.os.Bundle;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Shops-around-me screen, opened from the "around me" cards. Shows its title only.
 */
public class ShopsAroundMapActivity extends BaseActivity {

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    @Inject
    LoginStorage userSession;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shops_around_map;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectShopsAroundMapActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
    }
}
