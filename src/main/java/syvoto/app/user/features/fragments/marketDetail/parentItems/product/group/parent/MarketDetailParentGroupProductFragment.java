/*
 * Hosts a tabbed pager of product groups for one market. initPresenter builds a GroupPresenterImpl
 * over the injected api. initViews then styles the tabs, attaches a GroupPagerAdapter, reads
 * marketId and showAll from the arguments, and asks the presenter for that market's groups. When
 * groups come back, showGroups adds one MarketDetailProductListFragment page per child group,
 * links the tab layout to the pager, and titles each tab from the adapter. setupTabs calls
 * presenter.fetchGroups, so initPresenter must have run before initViews.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import syvoto.app.user.App;
import syvoto.app.user.Core.customViews.RtlViewPager;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Filters;
import syvoto.app.user.Models.BaseModel.ProductGroup;
import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.R;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.item.MarketDetailProductListFragment;
import syvoto.app.user.ui.base.BaseFragment;
import syvoto.app.user.ui.base.adapters.market.detail.product.group.GroupPagerAdapter;

public class MarketDetailParentGroupProductFragment extends BaseFragment implements GroupView {
    /**
     * Package-private so GroupFragmentInjector can fill it; it is read once, in initPresenter.
     */
    ApiInterface apiInterface;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    @BindView(R.id.progressBarSubmit)
    ProgressBar progressBarSubmit;
    @BindView(R.id.tabProduct)
    TabLayout tabProduct;
    @BindView(R.id.vpProduct)
    RtlViewPager vpProduct;
    private GroupPresenter presenter;
    private GroupPagerAdapter adapter;
    private FragmentActivity activity;
    /**
     * setupTabs fills marketId and showAll from the arguments, and addGroupTab passes both to
     * every group page built afterwards.
     */
    private int marketId;
    private boolean showAll;
    /**
     * Reused as the id list of both request filters; at the moment the request is built it holds
     * only marketId.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void initRx() {
    }

    @SuppressLint("CheckResult")
    private void setupTabs() {
        // The code treats child 0 of the TabLayout as the container of the tab views and gives
        // each tab 50 px of margin on its left and right sides.
        for (int i = 0; i <tabProduct.getTabCount(); i++) {
            View tab = ((ViewGroup) tabProduct.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(50, 0, 50, 0);
            tab.requestLayout();
        }
        tabProduct.setTabTextColors(ContextCompat.getColorStateList(activity, R.color.tab_indicator_text));
        // The pager adapter receives this fragment's child fragment manager together with the pager and
        // the tab layout.
        adapter = new GroupPagerAdapter(getChildFragmentManager(), this.activity, this.vpProduct, this.tabProduct);
        vpProduct.setAdapter(adapter);


        // Without arguments no request is sent, and the pager stays empty.
        if (getArguments() != null) {
            marketId = getArguments().getInt("int");
            showAll = getArguments().getBoolean("String");
            selectedIds.clear();
            selectedIds.add(marketId);


            // Both filters share the same one-element id list, once under FILTER_ID and once under
            // FILTER_MARKET_ID. For example, marketId 7 puts [7] into both.
            presenter.fetchGroups(new ProductGroupRequest(new ProductGroupRequest.ProductGroupCriteria(
                    new Filters(selectedIds, AppConstants.FILTER_ID, AppConstants.FILTER_TYPE),
                    new Filters(selectedIds, AppConstants.FILTER_MARKET_ID, AppConstants.FILTER_TYPE)
            )));
        }

    }

    /**
     * Key "int" holds marketId, which setupTabs reads back. Key "String" holds
     * showAll. showAll must not be null because putBoolean unboxes it.
     */
    public static MarketDetailParentGroupProductFragment newInstance(int marketId, Boolean showAll) {

        MarketDetailParentGroupProductFragment fragment = new MarketDetailParentGroupProductFragment();
        Bundle args = new Bundle();
        args.putInt("int", marketId);
        args.putBoolean("String", showAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(GroupPresenter presenter) {
        // GroupPresenterImpl's constructor calls this, so presenter is already set before
        // initPresenter assigns the same object again.
        this.presenter = presenter;
    }

    public void setupTabTitles() {
        // Each tab takes its title from adapter.getPageTitle at the same index. requireNonNull
        // throws if an index has no tab.
        for (int i = 0; i < tabProduct.getTabCount(); i++) {
            Objects.requireNonNull(tabProduct.getTabAt(i)).setText(adapter.getPageTitle(i));
        }
    }


    @Override
    public void showGroups(ProductGroupResponse response) {
        // Nothing happens unless data, results and a non-empty all_children list are all present;
        // an empty response leaves the pager as it was.
        if (response.getData()!=null&&response.getData().getResults() != null &&
                response.getData().getResults().getAll_children() != null && response.getData().getResults().getAll_children().size() > 0) {
            // Pages are added in all_children order, so page 0 shows the first child group.
            for (int i = 0; i < response.getData().getResults().getAll_children().size(); i++) {
                addGroupTab(response.getData().getResults().getAll_children().get(i));
            }
            // The pager must learn about the new pages before the tab layout is linked to it.
            adapter.notifyDataSetChanged();


            // setupWithViewPager rebuilds the tabs from the adapter's pages, and titles are
            // applied again right after. The guard skips linking when the adapter holds no pages.
            if (adapter.getCount() > 0) tabProduct.setupWithViewPager(vpProduct);
            this.setupTabTitles();
            vpProduct.setCurrentItem(0);
        }
    }

    @Override
    public void showServerError() {
        // activity comes from attachActivity, and the snackbar is anchored on the pager.
        SnackbarHelper.show(this.activity, this.vpProduct, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(this.activity, this.vpProduct, message);
    }

    @Override
    public void hideLoading() {
        // The view binding sets Loading to null on unbind, so this check stops a late presenter
        // callback from throwing.
        if (Loading != null)
            Loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (Loading != null)
            Loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        // setupTabs sends the group request, so presenter must already exist when this runs.
        this.setupTabs();
        this.initRx();
    }

    @Override
    public void initPresenter() {
        // Injection runs first because the next line passes apiInterface to the data source.
        App.getInjector().injectMarketDetailParentGroupProductFragment(this);

        // The presenter's constructor calls setPresenter, so the same object is stored twice.
        this.presenter = new GroupPresenterImpl(this, GroupDataSourceImpl.getInstance(apiInterface));

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onResumeHook() {

    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_parent;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public void addGroupTab(ProductGroup productGroup) {
        // The list fragment reads the market id back from "int" and the group id from "String";
        // showAll goes under "Boolean", which it does not read.
        adapter.addFragment(MarketDetailProductListFragment.newInstance(marketId, productGroup.getId(), showAll), productGroup);
    }
}
