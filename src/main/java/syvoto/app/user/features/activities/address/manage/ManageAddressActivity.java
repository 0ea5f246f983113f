package syvoto.app.user.features.activities.address.manage;

import android.os.Bundle;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

/**
 * Address list screen, opened from the profile. Shows its title only.
 */
public class ManageAddressActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectManageAddressActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
    }
}
