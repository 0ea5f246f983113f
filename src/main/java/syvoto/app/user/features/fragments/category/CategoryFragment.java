/*
 * Shows one level of product groups as a searchable list, loaded through a presenter for the level
 * number in the fragment's arguments. Tapping a group pushes another CategoryFragment one level
 * down, or a sub-category or sub-market screen, depending on the parent type and on the group's
 * child and market counts. productGroups keeps the full list from the last successful load, and
 * the search box filters that list into the adapter, so clearing the query brings every group
 * back. initPresenter must run before initViews because setupArguments starts the first load.
 */
package syvoto.app.user.features.fragments.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductGroup;
import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.R;
import syvoto.app.user.adapter.CategoryAdapter;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.features.fragments.subCategory.SubCategoryFragment;
import syvoto.app.user.features.fragments.subMarketCategory.parent.SubMarketCategoryParentFragment;
import syvoto.app.user.ui.base.BaseFragment;

public class CategoryFragment extends BaseFragment implements CategoryView, CategoryAdapter.CategoryClickListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rvShops)
    RecyclerView rvShops;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    @Inject
    RequestManager glideManager;

    @Inject
    ApiInterface apiInterface;

    @Inject
    LoginStorage settings;

    @BindString(R.string.noHeader)
    String strNoHeader;
    private FragmentActivity host;
    /**
     * The full, unfiltered groups from the most recent successful load; search always filters from
     * this list, never from what the adapter currently shows.
     */
    private List<ProductGroup> productGroups = new ArrayList<>();
    private CategoryAdapter adapter;
    private CategoryPresenter presenter;
    /**
     * Group level sent to the server; it stays 0 when the fragment has no arguments.
     */
    private int  level = 0;
    private String title;
    /**
     * Parent type read from the "int2" key; onCategoryClick compares it with
     * AppConstants.TYPE_MARKET to choose where a tap leads.
     */
    private int parentLevel;

    public CategoryFragment() {
    }

    // 0: no groups, 1: no connection, 2: show the list
    private void showState(int flag) {
        // Making the view visible first lets flags 0 and 1 only change the text; flag 1 leaves the
        // list's visibility unchanged, and only flag 2 hides the empty view and shows the list.
        empty_view.setVisibility(View.VISIBLE);
        switch (flag) {
            case 0:
                rvShops.setVisibility(View.GONE);
                empty_title1.setText(host.getResources().getString(R.string.marketEmpty));
                break;
            case 1:
                empty_title1.setText(host.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvShops.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Case-insensitive substring match that keeps list order: the query "fru" keeps "Fresh Fruit"
     * and "FRUITS", and an empty query keeps every group because every string contains "".
     */
    private List<ProductGroup> filterGroups(List<ProductGroup> dataSet, String string) {
        String str = string.toLowerCase();
        ArrayList<ProductGroup> arrayList = new ArrayList<>();
        for (ProductGroup category : dataSet) {
            if (category.getName().toLowerCase().contains(str)) {
                arrayList.add(category);
            }
        }
        return arrayList;
    }

    @SuppressLint("CheckResult")
    private void setupArguments() {
        // With arguments, the title and the back button's container are shown; without them, level
        // and parentLevel stay 0 and the container is hidden.
        if (getArguments() != null) {
            level = getArguments().getInt("int");
            parentLevel = getArguments().getInt("int2");
            title = getArguments().getString("String");
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
            ((View) imgBack.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) imgBack.getParent()).setVisibility(View.GONE);
        }
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        // The first load starts before the search listener is attached; typing before a successful
        // load changes nothing because afterTextChanged needs an adapter.
        presenter.loadGroups(new ProductGroupRequest(level));
        edtSearch.addTextChangedListener(this);

    }


    /**
     * parent is stored under "int2" and level under "int", so newInstance(A, 42, "Drinks") gives a
     * screen that loads level 42 with parentLevel A.
     */
    public static CategoryFragment newInstance(int parent, int level, String title) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("int", level);
        bundle.putInt("int2", parent);
        bundle.putString("String", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void navigateTo(Fragment fragment) {
        try {

            // fragmentNavigation comes from BaseFragment; any exception from pushFragment is
            // caught and dropped, so a failed push leaves the current screen in place.
            fragmentNavigation.pushFragment(fragment);
        } catch (Exception e) {

        }
    }

    @Override
    public void showGroups(ProductGroupResponse response) {
        int state = 0;
        // The list is shown only when data, group and children are all non-null and children holds
        // at least one item; otherwise state stays 0 and the empty message replaces the list.
        if (response.getData() != null && response.getData().getGroup() != null && response.getData().getGroup().getChildren() != null && response.getData().getGroup().getChildren().size() > 0) {
            state = 2;
            // The old list is emptied before the field points to the new children, and a new
            // adapter with this fragment as listener replaces the previous one.
            productGroups.clear();
            productGroups = response.getData().getGroup().getChildren();
            adapter = new CategoryAdapter(glideManager, productGroups);
            adapter.setListener(this);
            rvShops.setAdapter(adapter);
        }
        showState(state);

    }

    @Override
    public void setPresenter(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showServerError() {
        Refresh.setRefreshing(false);
        SnackbarHelper.show(host, rvShops, host.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initViews() {
        setupArguments();

    }

    @Override
    public void initPresenter() {
        App.getInjector().injectCategoryFragment(this);
        // Injection comes first because the repository singleton is created from apiInterface on
        // its first call.
        presenter = new CategoryPresenterImpl(this, CategoryRepositoryImpl.getInstance(apiInterface));

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onResumeHook() {

    }

    @Override
    public FragmentActivity attachActivity(Activity host) {
        this.host = (FragmentActivity) host;
        return this.host;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public String getTitle() {
        return strNoHeader;
    }


    @Override
    public void onCategoryClick(ProductGroup category, int position) {
        BaseFragment fragment;
        // Under the market parent, a market-level group with at least one direct child opens
        // another CategoryFragment whose level is that group's id; anything else there opens the
        // sub-market screen. Outside it, a group with markets opens SubCategoryFragment, and one
        // without markets opens a CategoryFragment for its id under TYPE_DEFAULT.
        if (parentLevel == AppConstants.TYPE_MARKET) {
            if (level == AppConstants.TYPE_MARKET && category.getDirect_children_count() > 0) {
                fragment = newInstance(AppConstants.TYPE_MARKET,
                        category.getId(), category.getName());
            } else {
                fragment = SubMarketCategoryParentFragment.newInstance(category, position);
            }


        } else {
            if (category.getMarkets_count() > 0) {
                fragment = SubCategoryFragment.newInstance(category);
            } else {
                fragment = newInstance(AppConstants.TYPE_DEFAULT, category.getId(), category.getName());
            }
        }
        navigateTo(fragment);


    }

    @OnClick(R.id.imgBack)
    void imgBack() {
        host.onBackPressed();
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(host, rvShops, message);
    }

    @Override
    public void onRefresh() {
        // Reloads the same level without reapplying the search text, so after a reload the new
        // adapter shows all groups until the query changes again.
        presenter.loadGroups(new ProductGroupRequest(level));
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Filters after every edit; scrolling to position 0 keeps the first match in view when the
        // list shrinks.
        if (productGroups != null && adapter != null) {
            List<ProductGroup> filter = filterGroups(productGroups, editable.toString());
            adapter.updateGroups(filter);
            rvShops.scrollToPosition(0);
        }

    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
