/*
 * Hosts the order list. What is shown comes from the layout and the fragment it declares, while
 * this class only supplies the layout id and gets its ApiInterface injected.
 */
package syvoto.app.user.features.activities.order.list;

import android.os.Bundle;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

/**
 * The user's orders, opened from the profile and after a wallet payment: its layout holds
 * OrderListFragment, which lists them.
 */
public class OrderListParentActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list_parent;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectOrderListParentActivity(this);
    }

    /**
     * Nothing is bound here, because the fragment declared in the layout shows the orders itself.
     */
    @Override
    public void onInitView(Bundle savedInstanceState) {
    }
}
