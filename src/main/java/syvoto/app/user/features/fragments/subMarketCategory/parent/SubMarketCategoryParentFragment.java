/*
 * Shows a product group's sub-categories as tabs over a view pager, with the group's images in a
 * slider above them. initPresenter builds the presenter and reads the group from the arguments
 * that newInstance wrote. setupViews then fills the slider, creates the pager adapter and asks the
 * presenter for the group's children. showSubCategories adds one product list page per child and
 * selects the first tab. A search field from the host activity is kept in a static field and shown
 * or hidden along with this screen.
 */
package syvoto.app.user.features.fragments.subMarketCategory.parent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.parceler.Parcels;

import syvoto.app.user.App;
import syvoto.app.user.Core.customViews.RtlViewPager;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductGroup;
import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.R;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.features.activities.shopAround.ShopsAroundMapActivity;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.item.MarketDetailProductListFragment;
import syvoto.app.user.ui.base.BaseFragment;
import syvoto.app.user.ui.base.adapters.pager.TabPagerAdapter;

public class SubMarketCategoryParentFragment extends BaseFragment implements SubMarketCategoryView {

    private TabPagerAdapter pagerAdapter;
    private SubMarketCategoryPresenter presenter;
    private ProductGroup productGroup;
    private List<Integer> subCatId = new ArrayList<>();
    /**
     * Set by attachActivity. It serves as the context for views, the adapter, snackbars and
     * navigation, and as the place where the search field is found.
     */
    private FragmentActivity activity;
    private int groupId;
    /**
     * This field is static, so all instances share whatever value setupViews assigned last.
     * releaseResources clears it when the view goes.
     */
    public static EditText searchEditText;

    @BindView(R.id.vpSubCategory)
    RtlViewPager vpSubCategory;

    @BindView(R.id.tabSubCategory)
    TabLayout tabSubCategory;

    @BindView(R.id.slider)
    SliderLayout slider;

    @BindView(R.id.layoutSlider)
    ConstraintLayout layoutSlider;


    @BindView(R.id.Loadind)
    AVLoadingIndicatorView loading;

    /**
     * Filled by the app injector in initPresenter and then passed to the repository singleton.
     */
    @Inject
    ApiInterface apiInterface;

    public SubMarketCategoryParentFragment() {
    }


    /**
     * Each call appends one slide with the image path and the given caption. Tapping a slide has
     * no action.
     */
    private void addSlider(String path, String name, String desc) {
        BaseSliderView sliderView = new TextSliderView(activity);
        sliderView.image(path);
        sliderView.description(name);
        sliderView.setOnSliderClickListener(v -> {

        });
        sliderView.setProgressBarVisible(true);
        slider.addSlider(sliderView);
    }

    @SuppressLint("CheckResult")
    private void setupViews() {
        // Looked up in the host activity rather than this fragment's layout, so the field refers
        // to a view the activity owns. findViewById returns null if the activity's layout lacks
        // that id.
        searchEditText =  activity.findViewById(R.id.edttSearch);


        groupId = productGroup.getId();
        subCatId.clear();
        subCatId.add(groupId);
        // The request is sent before pagerAdapter is created. Its result arrives through the
        // main-thread scheduler, so showSubCategories cannot run until this method has returned.
        presenter.loadSubCategories(new ProductGroupRequest(groupId, new ProductGroupRequest.Filter(null)));
        // The slider row shows only when the group has at least one image; a null list and an
        // empty list both hide it.
        layoutSlider.setVisibility(productGroup.getImages()!=null && productGroup.getImages().size()>0?View.VISIBLE: View.GONE);
        if (productGroup.getImages() != null) {
            for (int i = 0; i < productGroup.getImages().size(); i++) {
                // Only the image path is used, and the slide caption is empty.
                addSlider(productGroup.getImages().get(i).getPath(), "", "");
            }
        }
        tabSubCategory.setTabTextColors(ContextCompat.getColorStateList(activity, R.color.tab_indicator_text));
        // initialize the pager adapter with the fragment activity
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), activity,
                vpSubCategory, tabSubCategory);
        // and set it to view pager
        vpSubCategory.setAdapter(pagerAdapter);

        // finally apply PriceFormatter to tab items
        PriceFormatter.applyTabStyle(tabSubCategory);
        // At this point the adapter has no pages; they are added when showSubCategories receives
        // the children.
        pagerAdapter.notifyDataChanged();

    }

    @Override
    public void setPresenter(SubMarketCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews() {
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submarket_category;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    /**
     * The host's search box filters this screen's pages only, so it shows while this screen does.
     */
    @Override
    public void onResumeHook() {
        searchEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding this fragment hides the shared search field, and showing it again makes the field
        // visible.
        searchEditText.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void releaseResources() {
        // The field is hidden before the reference is dropped, so the host's search box does not
        // stay visible after this screen's view is gone.
        searchEditText.setVisibility(View.GONE);
        // The pages' views went first and removed their watchers; the static field must not keep the host's view.
        searchEditText = null;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Assigns and returns the cast activity. A host that is not a FragmentActivity fails here
        // with a ClassCastException.
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public String getTitle() {
        // Relies on productGroup, which initPresenter sets only when the arguments contain the
        // wrapped group.
        return productGroup.getName();
    }

    public void setupTabs() {
        // Sets each tab's text from the adapter's title for the same position.
        for (int i = 0; i < tabSubCategory.getTabCount(); i++) {
            Objects.requireNonNull(tabSubCategory.getTabAt(i)).setText(pagerAdapter.getPageTitle(i));
        }
    }

    @Override
    public void showSubCategories(ProductGroupResponse response) {
        // Only a response with a non-empty children list changes the screen. A missing data
        // object, group or list, or an empty list, leaves the pager unchanged and shows no
        // message.
        if (response.getData() != null && response.getData().getProductGroup() != null && response.getData().getProductGroup().getAll_children() != null && response.getData().getProductGroup().getAll_children().size() > 0) {
            for (int i = 0; i < response.getData().getProductGroup().getAll_children().size(); i++) {
                // Each child becomes one page, in the order received. For example, three children
                // give pages 0, 1 and 2.
                addSubCategoryTab(response.getData().getProductGroup().getAll_children().get(i));
            }
            pagerAdapter.notifyDataChanged();

            // Tabs are linked to the pager only when the adapter reports at least one page.
            if (tabSubCategory != null && pagerAdapter.getCount() > 0) {
                tabSubCategory.setupWithViewPager(vpSubCategory);
            }
            setupTabs();
            // set the tab on position 0 as the first selected tab item
            vpSubCategory.setCurrentItem(0);
            // Selects the first tab explicitly so the tab strip matches pager position 0.
            Objects.requireNonNull(tabSubCategory.getTabAt(0)).select();

        }
    }

    @Override
    public void showError() {
        // The server error text appears as a snackbar anchored to the tab layout.
        SnackbarHelper.show(activity, tabSubCategory, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, tabSubCategory, message);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @OnClick(R.id.cvLocation)
    void cvLocation() {
        // Reached from the location card through the click listener that the generated view
        // binding sets.
        Navigator.openActivity(activity, ShopsAroundMapActivity.class, false);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the group under "list" and the index under "int". initPresenter reads the group back.
     */
    public static SubMarketCategoryParentFragment newInstance(ProductGroup productGroup, int cat) {
        SubMarketCategoryParentFragment f = new SubMarketCategoryParentFragment();
        // Supply the product group and its index as arguments.
        Bundle args = new Bundle();
        // The group is wrapped because the Bundle can hold it only as a Parcelable.
        args.putParcelable("list", Parcels.wrap(productGroup));
        args.putInt("int", cat);
        f.setArguments(args);
        return f;
    }

    public void addSubCategoryTab(ProductGroup productGroup) {
        // Each page lists products for the child group's id, and the child group itself is handed
        // to the adapter along with the page.
        pagerAdapter.addFragment(MarketDetailProductListFragment.newInstance(0,productGroup.getId(), true), productGroup);
    }


    @Override
    public void initPresenter() {
        // Injection must come first. The repository singleton is built from apiInterface, and once
        // it exists it keeps its first ApiInterface.
        App.getInjector().injectSubMarketCategoryParentFragment(this);
        presenter = new SubMarketCategoryPresenterImpl(activity, this, SubMarketCategoryRepositoryImpl.getInstance(apiInterface));
        /*** Set Product Group*/
        Parcelable wrapped = null;
        // productGroup is set only when the arguments hold a list entry, so this fragment must be
        // created through newInstance for setupViews and getTitle to work.
        if (getArguments() != null) wrapped = getArguments().getParcelable("list");
        if (wrapped != null) {
            productGroup = Parcels.unwrap(getArguments().getParcelable("list"));
        }
    }
}
