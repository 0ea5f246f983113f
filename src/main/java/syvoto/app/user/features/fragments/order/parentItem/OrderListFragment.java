package syvoto.app.user.features.fragments.order.parentItem;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * A list of orders. Shows its title only.
 */
public class OrderListFragment extends BaseFragment {

    @Inject
    RequestManager requestManager;
    @Inject
    LoginStorage userSession;
    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        return (FragmentActivity) activity;
    }

    @Override
    public void initPresenter() {
        App.getInjector().injectOrderListFragment(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.titleOrderList);
    }
}
