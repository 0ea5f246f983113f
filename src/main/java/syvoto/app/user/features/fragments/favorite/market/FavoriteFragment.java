package syvoto.app.user.features.fragments.favorite.market;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * Favourite markets, pushed from the profile. Shows its title only.
 */
public class FavoriteFragment extends BaseFragment {

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite_market;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        return (FragmentActivity) activity;
    }

    @Override
    public void initPresenter() {
        App.getInjector().injectFavoriteFragment(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.titleFavoriteMarkets);
    }
}
