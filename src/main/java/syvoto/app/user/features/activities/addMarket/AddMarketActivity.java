/*
 * Only wires the base lifecycle: the layout, injection through the App injector and an empty
 * onInitView, so no data loads and nothing reacts to input.
 */
package syvoto.app.user.features.activities.addMarket;

import android.os.Bundle;

import syvoto.app.user.App;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

/**
 * Add-market screen, opened from the profile's invite card. Shows its title only.
 */
public class AddMarketActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_market;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectAddMarketActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
    }
}
