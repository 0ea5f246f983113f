/*
 * Shows a market's details in the information tab of the market page. Everything comes from the
 * market passed in the arguments, and no request is sent to the server. newInstance wraps the
 * market with Parceler under "list" and stores the id under "int". onViewCreated unwraps the
 * market and fills four text views.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.information;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * The information tab of the market page (args "list" the market, "int" its id): the market's
 * address, brief description, whether it is open and whether it delivers.
 */
public class InformationFragment extends BaseFragment {

    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;

    public static Fragment newInstance(Markets market, int marketId) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        // Parcels.wrap is what lets Markets go into the Bundle. onViewCreated must unwrap it with
        // the same "list" key.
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
        // The activity is returned without being kept, because this tab never needs it again.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After the base call, the address is formatted into the marketAddress string and
        // getIs_open picks between two texts. A have_delivery of 0 shows no delivery, and any
        // other value, for example 1 or 2, shows delivery.
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up here: initViews runs before onCreateView has returned them.
        Markets market = Parcels.unwrap(requireArguments().getParcelable("list"));
        ((TextView) view.findViewById(R.id.txtAddress)).setText(getString(R.string.marketAddress, market.getAddress()));
        ((TextView) view.findViewById(R.id.txtDesc)).setText(market.getBrief_description());
        ((TextView) view.findViewById(R.id.txtOpen)).setText(market.getIs_open() ? R.string.marketOpen : R.string.parts_closed);
        ((TextView) view.findViewById(R.id.txtDelivery)).setText(market.getHave_delivery() == 0 ? R.string.noDelivery : R.string.haveDelivery);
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
