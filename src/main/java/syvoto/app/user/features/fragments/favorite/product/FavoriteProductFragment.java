/*
 * Shows the user's favorite products in a pull-to-refresh list with a local text search. After
 * injection, initPresenter builds a presenter over the shared repository. initViews then sets up
 * the adapter and sends a favorites search, and the same search is sent again on every resume and
 * every pull. The presenter reports back through the loading, result, message and error callbacks.
 * showProducts keeps the last non-empty list, which the search box filters by product name without
 * contacting the server. Tapping a product or a market opens its detail screen.
 */
package syvoto.app.user.features.fragments.favorite.product;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Filters;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMsgCloseMarketSheet;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.adapter.ProductAdapter;
import syvoto.app.user.ui.base.BaseFragment;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public class FavoriteProductFragment extends BaseFragment implements FavoriteProductView, SwipeRefreshLayout.OnRefreshListener, ProductAdapter.ProductListener, ShowMsgCloseMarketSheet.CloseMarketListener, TextWatcher {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.rvFavorite)
    RecyclerView rvFavorite;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.edtSearch)
    AppCompatEditText edt_search;
    @BindString(R.string.favorite)
    String strTitle;
    @Inject
    LoginStorage userSession;
    @Inject
    BasketStorage basket;
    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiService;

    /**
     * Last non-empty result from the server. It stays null until one arrives, and a later empty
     * result leaves the old list here.
     */
    private List<Products> products;
    private ProductAdapter adapter;
    /**
     * Cleared and refilled with the single id 1 before each request, so repeated refreshes always
     * send exactly [1].
     */
    private List<Integer> selectedFilterIds = new ArrayList<>();
    private FavoriteProductPresenter presenter;
    private FragmentActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        return strTitle;
    }


    @Override
    public void initViews() {
        // setupViews reads presenter, userSession and requestManager, which are set only in
        // initPresenter, so that must run first.
        setupViews();
        bindListeners();

    }

    private void bindListeners() {
        Refresh.setOnRefreshListener(this);
        edt_search.addTextChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onRefresh sends the same request as setupViews, so each return to the fragment reloads
        // the favorites from the server.
        presenter.onStart();
        onRefresh();

    }

    @Override
    public void initPresenter() {
        // Injection must come before the presenter is built, because getInstance takes the
        // just-injected apiService.
        App.getInjector().injectFavoriteProductFragment(this);
        // The presenter's constructor already calls setPresenter(this), so this assignment stores
        // the same object again.
        this.presenter = new FavoriteProductPresenterImpl(this, FavoriteProductRepository.getInstance(apiService));
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity. The stored
        // activity is used for resources, snackbars and navigation.
        return this.activity = (FragmentActivity) activity;
    }

    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        adapter = new ProductAdapter(requestManager, userSession, basket);
        adapter.setListener(this);
        rvFavorite.setAdapter(adapter);
        selectedFilterIds.clear();
        selectedFilterIds.add(1);
        // Asks for favorites through a favorite filter over the id list [1] and a city filter over
        // the session's city ids, with the other criteria null.
        presenter.fetchProducts(new SearchRequest(
                0,
                1,
                1,
                new SearchRequest.SearchCriteria(
                        null,
                        null,
                        null,
                        null,
                        new Filters(selectedFilterIds, AppConstants.FILTER_FAVORITE, AppConstants.FILTER_MODE),
                        new Filters(userSession.getCityIds(), AppConstants.FILTER_CITY, AppConstants.FILTER_MODE)
                ),
                1
        ));


    }

    // 0: no favorites, 1: no connection, 2: show the list
    private void showEmptyState(int state) {
        // The empty view is made visible before the switch, so state 2 must hide it again. Any
        // other value leaves it shown with its previous image and text.
        empty_view.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                rvFavorite.setVisibility(View.GONE);
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.favoriteProductEmpty));
                break;

            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;

            case 2:
                rvFavorite.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setPresenter(FavoriteProductPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onMarketSelected(Markets markets) {
        Navigator.openActivityWithMarket(activity, MarketDetailParentActivity.class, false, markets, markets.getTitle());
    }

    @Override
    public void showProducts(ProductAdvanceSearch object) {
        // Starts at 0, so a null results object, a null list or an empty list all show the
        // no-favorites view. Only a non-empty list switches the state to 2.
        int state = 0;

        if (object.getResults() != null && object.getResults().getProducts() != null && object.getResults().getProducts().size() > 0) {
            // Stored so that afterTextChanged filters this list. The adapter receives the full,
            // unfiltered list.
            products = object.getResults().getProducts();
            adapter.setProducts(products);
            state = 2;
        }

        showEmptyState(state);
    }

    @Override
    public void onProductClick(Products product) {

        Navigator.navigateWithExtras(activity, DetailProductActivity.class, false, product, 0);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showServerError() {
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvFavorite, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvFavorite, message);
    }

    @Override
    public void releaseResources() {
        // Disposes the presenter's subscriptions so that later responses no longer reach this
        // view.
        presenter.unsubscribe();
    }

    @Override
    public void onProductDismiss(Products products) {

    }

    @Override
    public void onRefresh() {
        // Same reset and request as setupViews. It is triggered both by the swipe gesture and by
        // onResume.
        selectedFilterIds.clear();
        selectedFilterIds.add(1);
        presenter.fetchProducts(new SearchRequest(
                0,
                1,
                1,
                new SearchRequest.SearchCriteria(
                        null,
                        null,
                        null,
                        null,
                        new Filters(selectedFilterIds, AppConstants.FILTER_FAVORITE, AppConstants.FILTER_MODE),
                        new Filters(userSession.getCityIds(), AppConstants.FILTER_CITY, AppConstants.FILTER_MODE)
                ),
                1
        ));


    }


    /**
     * Case-insensitive substring match on the product name that keeps the original order. For
     * example, the query "Mil" keeps "Soy milk" and "MILK" and drops "Bread". An empty query keeps
     * every product, because contains("") is true.
     */
    private List<Products> filterProducts(List<Products> ps, String qry) {
        final String q = qry.toLowerCase();
        final List<Products> f = new ArrayList<>();

        for (Products p : ps) {
            String name = p.getName();
            name = name.toLowerCase();

            if (name.contains(q)) {
                f.add(p);
            }
        }

        return f;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text typed before the first non-empty result arrives, or before the adapter exists, is
        // ignored.
        if (products == null || adapter == null)
            return;

        final List<Products> f = filterProducts(products, editable.toString());
        // The adapter gets the filtered copy while products keeps the full list, so clearing the
        // box restores every item.
        adapter.syncProducts(f);
        rvFavorite.scrollToPosition(0);
    }
}
