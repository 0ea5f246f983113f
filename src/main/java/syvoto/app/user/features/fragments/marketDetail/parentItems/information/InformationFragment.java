package syvoto.app.user.features.fragments.marketDetail.parentItems.information;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import org.parceler.Parcels;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.R;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * The information tab of the market page (args "list" the market, "int" its id). Shows its title
 * only.
 */
public class InformationFragment extends BaseFragment {

    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;

    public static Fragment newInstance(Markets market, int marketId) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putParcelable("list", Parcels.wrap(market));
        args.putInt("int", marketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        return (FragmentActivity) activity;
    }

    @Override
    public void initPresenter() {
        App.getInjector().injectInformationFragment(this);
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
        return getString(R.string.moreInfo);
    }
}
