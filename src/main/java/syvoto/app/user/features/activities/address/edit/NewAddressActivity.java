package syvoto.app.user.features.activities.address.edit;

import android.os.Bundle;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

/**
 * New or edited address, opened from the payment screen (an edited one comes as "list"). Shows its title only.
 */
public class NewAddressActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectNewAddressActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
    }
}
