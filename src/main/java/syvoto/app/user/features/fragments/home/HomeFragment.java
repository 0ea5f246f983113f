/*
 * Renders the home screen: an image slider plus six sections (app-suggest, big-sale, new-shop,
 * top-sell, new-sell and special-sell). Each section sits in a container that is shown when its
 * result list is non-empty and set GONE otherwise. initPresenter must run before initViews,
 * because setupAdapters ends in onRefresh, which calls the presenter and reads the user's city
 * ids. Five of the show callbacks first send a new presenter request built from those city ids,
 * then render the data they were handed. Clicks on products or markets in any adapter open the
 * product or market detail screen.
 */
package syvoto.app.user.features.fragments.home;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Filters;
import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMsgCloseMarketSheet;
import syvoto.app.user.adapter.HomeMarketAdapter;
import syvoto.app.user.adapter.HomeSpecialSellAdapter;
import syvoto.app.user.adapter.ProductAdapter;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.data.response.CategoryResponse;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.features.activities.search.SearchActivity;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * The fragment registers itself as the listener of all six adapters, so every item click from any
 * section comes back to the callbacks at the end of this class.
 */
public class HomeFragment extends BaseFragment implements HomeView, ProductAdapter.ProductListener, SwipeRefreshLayout.OnRefreshListener,
        ShowMsgCloseMarketSheet.CloseMarketListener, HomeMarketAdapter.MarketAdapterListener,
        HomeSpecialSellAdapter.SpecialSellListener {

    /**
     * HomeFragment_ViewBinding assigns these views and sets them back to null in unbind, so view
     * code here only works while the binding is live.
     */
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.rvAppSug)
    RecyclerView rvAppSug;
    @BindView(R.id.rvBigSaleShops)
    RecyclerView rvBigSaleShops;
    @BindView(R.id.rvNewShops)
    RecyclerView rvNewShops;
    @BindView(R.id.rvNewSell)
    RecyclerView rvNewSell;
    @BindView(R.id.rvTopSell)
    RecyclerView rvTopSell;
    @BindView(R.id.rvSpecialSell)
    RecyclerView rvSpecialSell;
    @BindView(R.id.layout_topsell)
    ConstraintLayout layoutTopSell;
    @BindView(R.id.layoutNewSell)
    ConstraintLayout layoutNewSell;
    @BindView(R.id.layoutSpecial)
    ConstraintLayout layoutSpecial;
    @BindView(R.id.layoutSlider)
    ConstraintLayout layoutSlider;
    @BindView(R.id.layoutAppSug)
    ConstraintLayout layoutAppSug;
    @BindView(R.id.layoutBigSaleShops)
    ConstraintLayout layoutBigSale;
    @BindView(R.id.layoutNewShops)
    ConstraintLayout layoutNewShop;
    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;
    /**
     * Read once at bind time and handed to headerListener each time the fragment becomes visible
     * again.
     */
    @BindString(R.string.noHeader)
    String strNoHeader;

    /**
     * Filled by App.getInjector().injectHomeFragment in initPresenter; HomeFragmentInjector writes
     * the same fields. All four must be set before setupAdapters builds the adapters.
     */
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager imageLoader;
    @Inject
    LoginStorage userSession;
    @Inject
    BasketStorage basket;

    /**
     * Built in setupAdapters; the three market adapters share one type and differ only in the
     * RecyclerView and data they get.
     */
    private ProductAdapter topSellAdapter, newSellAdapter;
    private HomeMarketAdapter bigSaleAdapter, appSuggestAdapter, newShopAdapter;
    private HomeSpecialSellAdapter specialSellAdapter;

    /**
     * Assigned by initPresenter and can be replaced through setPresenter; the request-building
     * code below calls it without a null check.
     */
    private HomePresenter presenter;
    /**
     * Shared by showNewProducts and showSpecialProducts. Each clears it and adds 1, so it holds
     * exactly [1] after either call, however often they run.
     */
    private List<Integer> categoryIds = new ArrayList<>();

    /**
     * Set in attachActivity. Adapters, navigation and snackbars all read it, so it must be set
     * before initViews runs.
     */
    private FragmentActivity activity;

    @Override
    public void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Building the views also starts the first load, because setupAdapters finishes by calling
     * onRefresh.
     */
    @Override
    public void initViews() {
        setupAdapters();
    }

    /**
     * Listeners are set before each adapter is attached, so no item can be shown without a click
     * handler. The adapters read activity and the injected fields, so attachActivity and injection
     * must come first.
     */
    private void setupAdapters() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        appSuggestAdapter = new HomeMarketAdapter(activity, imageLoader);
        bigSaleAdapter = new HomeMarketAdapter(activity, imageLoader);
        newShopAdapter = new HomeMarketAdapter(activity, imageLoader);
        topSellAdapter = new ProductAdapter(imageLoader, userSession, basket);
        newSellAdapter = new ProductAdapter(imageLoader, userSession, basket);
        specialSellAdapter = new HomeSpecialSellAdapter(imageLoader, userSession);
        specialSellAdapter.setListener(this);
        newSellAdapter.setListener(this);
        appSuggestAdapter.setListener(this);
        newShopAdapter.setListener(this);
        topSellAdapter.setListener(this);
        bigSaleAdapter.setListener(this);
        rvAppSug.setAdapter(appSuggestAdapter);
        rvBigSaleShops.setAdapter(bigSaleAdapter);
        rvNewShops.setAdapter(newShopAdapter);
        rvTopSell.setAdapter(topSellAdapter);
        rvNewSell.setAdapter(newSellAdapter);
        rvSpecialSell.setAdapter(specialSellAdapter);
        // Runs the first load straight away; without this the screen stays empty until the user
        // swipes to refresh.
        onRefresh();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Injection must come before the repository is built, because getInstance reads apiInterface;
     * swapping the two lines would hand it null on the first call.
     */
    @Override
    public void initPresenter() {
        App.getInjector().injectHomeFragment(this);
        presenter = new HomePresenterImpl(this, HomeRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public void showBigSaleMarkets(MarketAdvanceSearch markets) {
        // Big-sale request: empty text, TOP_TYPE, a city filter from the stored city ids with a
        // null mode, and a last argument of 1.
        presenter.loadBigSale(new SearchRequest("", AppConstants.TOP_TYPE,
                new SearchRequest.SearchCriteria(new Filters(userSession.getCityIds(),
                        AppConstants.FILTER_CITY, null)), 1));
        // The section shows only when results exist and hold at least one market. Otherwise the
        // whole container goes GONE and the adapter keeps whatever list it had before.
        if (markets.getResults() != null && markets.getResults().getMarkets().size() > 0) {
            layoutBigSale.setVisibility(View.VISIBLE);
            bigSaleAdapter.setMarkets(markets.getResults().getMarkets());
        } else layoutBigSale.setVisibility(View.GONE);
    }

    @Override
    public void showAppSuggestions(MarketAdvanceSearch markets) {
        // Same request shape as the big-sale one, but with APP_SUGGEST_TYPE.
        presenter.loadAppSuggestions(new SearchRequest("", AppConstants.APP_SUGGEST_TYPE,
                new SearchRequest.SearchCriteria(new Filters(userSession.getCityIds(),
                        AppConstants.FILTER_CITY, null)), 1));
        if (markets.getResults() != null && markets.getResults().getMarkets().size() > 0) {
            layoutAppSug.setVisibility(View.VISIBLE);
            appSuggestAdapter.setMarkets(markets.getResults().getMarkets());
        } else layoutAppSug.setVisibility(View.GONE);
    }

    /**
     * The only show callback that sends no request of its own; it just renders or hides the
     * new-shop section.
     */
    @Override
    public void showNewShopMarkets(MarketAdvanceSearch markets) {
        if (markets.getResults() != null && markets.getResults().getMarkets().size() > 0) {
            layoutNewShop.setVisibility(View.VISIBLE);
            newShopAdapter.setMarkets(markets.getResults().getMarkets());
        } else layoutNewShop.setVisibility(View.GONE);
    }

    @Override
    public void showNewProducts(ProductAdvanceSearch products) {
        categoryIds.clear();
        categoryIds.add(1);

        // New-sell request: first argument 1, three null criteria, a category filter on [1] with
        // an empty third argument, and a city filter using FILTER_MODE.
        presenter.loadNewSell(new SearchRequest(1, new SearchRequest.SearchCriteria(null, null, null, new Filters(categoryIds, AppConstants.CATEGORY_KEY, ""),
                new Filters(userSession.getCityIds(), AppConstants.FILTER_CITY, AppConstants.FILTER_MODE))));

        if (products.getResults() != null && products.getResults().getProducts().size() > 0) {
            layoutNewSell.setVisibility(View.VISIBLE);
            newSellAdapter.setProducts(products.getResults().getProducts());
        } else layoutNewSell.setVisibility(View.GONE);
    }

    @Override
    public void showTopSellProducts(ProductAdvanceSearch products) {
        // Top-sell request: TOP_TYPE with a single city filter that uses FILTER_MODE.
        presenter.loadTopSell(new SearchRequest(AppConstants.TOP_TYPE, new SearchRequest.SearchCriteria(new Filters(userSession.getCityIds(), AppConstants.FILTER_CITY, AppConstants.FILTER_MODE))));
        if (products.getResults() != null && products.getResults().getProducts().size() > 0) {
            layoutTopSell.setVisibility(View.VISIBLE);
            topSellAdapter.setProducts(products.getResults().getProducts());
        } else layoutTopSell.setVisibility(View.GONE);
    }

    @Override
    public void showSpecialProducts(ProductAdvanceSearch products) {
        categoryIds.clear();
        categoryIds.add(1);
        // Unlike the new-sell request, this one passes 0 first and gives the category filter
        // FILTER_MODE instead of an empty string.
        presenter.loadSpecialSell(new SearchRequest(0, new SearchRequest.SearchCriteria(new Filters(categoryIds, AppConstants.CATEGORY_KEY, AppConstants.FILTER_MODE), new Filters(userSession.getCityIds(), AppConstants.FILTER_CITY, AppConstants.FILTER_MODE))));
        if (products.getResults() != null && products.getResults().getProducts().size() > 0) {
            layoutSpecial.setVisibility(View.VISIBLE);
            specialSellAdapter.setProducts(products.getResults().getProducts());
        } else layoutSpecial.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        Refresh.setRefreshing(false);
        layoutParent.setVisibility(View.VISIBLE);
        SnackbarHelper.show(activity, rvAppSug, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvAppSug, message);
    }

    @Override
    public void showCloseMarketSheet(Markets markets) {
        // This fragment is passed as the CloseMarketListener, so the sheet reports back here.
        ShowMsgCloseMarketSheet showMsgCloseMarket = ShowMsgCloseMarketSheet.newInstance(markets, this);
        showMsgCloseMarket.show(activity.getSupportFragmentManager(), showMsgCloseMarket.getTag());
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
        layoutParent.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole scroll content while refreshing; hideLoading and showError are the only
     * calls here that bring it back.
     */
    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
        layoutParent.setVisibility(View.GONE);
    }

    @Override
    public void onProductDismiss(Products product) {

    }

    /**
     * Both the search container and the search field open the same search screen; the generated
     * binding wires each of the two ids to this method.
     */
    @OnClick({R.id.layoutSearch, R.id.edtSearch})
    void layoutSearch() {
        Navigator.openActivity(activity, SearchActivity.class, false);
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    /**
     * Slides are appended in call order; each shows its title as text and a progress bar while its
     * image loads.
     */
    private void addSlide(String title, String image, String link) {
        BaseSliderView textSliderView = new TextSliderView(activity);
        textSliderView.image(image);
        textSliderView.description(title);
        textSliderView.setOnSliderClickListener(slide -> {});
        textSliderView.setProgressBarVisible(true);
        slider.addSlider(textSliderView);
    }

    @Override
    public void onRefresh() {
        // A refresh requests only the slider and banners here. refreshData goes through
        // this method too.
        presenter.getSlider();
        // Banners use the same city filter with FILTER_MODE and SLIDER_TYPE as the type.
        presenter.loadBanners(new SearchRequest(AppConstants.SLIDER_TYPE, new
                SearchRequest.SearchCriteria(new Filters(userSession.getCityIds(), AppConstants.FILTER_CITY, AppConstants.FILTER_MODE))));
    }

    @Override
    public void refreshData() {
        // Reuses the swipe path, so an outside refresh sends exactly the same two requests.
        onRefresh();
    }

    @Override
    public void showSlider(CategoryResponse categoryResponse) {
        // A null or empty item list hides the slider and skips slider.removeAllSliders(), so slides added earlier
        // are left as they are.
        if (categoryResponse.getItems() != null && categoryResponse.getItems().size() > 0) {
            // Clearing first keeps repeated responses from piling up: two refreshes of 3 items
            // leave 3 slides, not 6.
            slider.removeAllSliders();
            layoutSlider.setVisibility(View.VISIBLE);
            for (int i = 0; i < categoryResponse.getItems().size(); i++) {
                addSlide(categoryResponse.getItems().get(i).getTitle(), categoryResponse.getItems().get(i).getImageUrl(), categoryResponse.getItems().get(i).getLink());
            }
        } else {
            layoutSlider.setVisibility(View.GONE);
        }
    }

    /**
     * Each time the fragment becomes visible again, the shared header is reset with strNoHeader
     * and false. Hiding it changes nothing beyond the log line.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("onHiddenChanged", ": " + hidden);
        if (!hidden) {
            headerListener.setHeader(strNoHeader, false);
        }
    }

    @Override
    public void onProductClicked(Products product) {
        // Passes the product's market id, or 0 when the product has no market. onProductClick
        // below does the same.
        Navigator.navigateWithExtras(activity, DetailProductActivity.class, false, product, product.getMarket() != null ? product.getMarket().getId() : 0);
    }

    @Override
    public void onMarketClicked(Markets market) {
        // Opens market detail with the market and its title as extras; onMarketSelected below is
        // identical.
        Navigator.openActivityWithMarket(activity, MarketDetailParentActivity.class, false, market, market.getTitle());
    }

    @Override
    public void onProductClick(Products product) {
        Navigator.navigateWithExtras(activity, DetailProductActivity.class, false, product, product.getMarket() != null ? product.getMarket().getId() : 0);
    }

    @Override
    public void onMarketSelected(Markets market) {
        Navigator.openActivityWithMarket(activity, MarketDetailParentActivity.class, false, market, market.getTitle());
    }

}
