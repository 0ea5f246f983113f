/*
 * Shows one market's products for one sub-category in a three-column grid, loaded page by page
 * through ProductPresenter. initViews reads marketId and the sub-category id from the arguments,
 * requests page 1, and installs a scroll listener. That listener asks for the next page when the
 * last item comes into view and page is below lastPage. showProducts replaces the list for page 1
 * and appends for later pages. The loading flag lets hideLoading roll page back when a request
 * ends without results. Text typed into SubMarketCategoryParentFragment's shared search field
 * filters the loaded products by name on the client, and releaseResources detaches that listener.
 */
package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Filters;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.R;
import syvoto.app.user.adapter.ProductAdapter;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.features.fragments.subMarketCategory.parent.SubMarketCategoryParentFragment;
import syvoto.app.user.ui.base.BaseFragment;

public class MarketDetailProductListFragment extends BaseFragment implements ProductView, ProductAdapter.ProductListener, TextWatcher {
    /**
     * Package-private so it can be filled from outside; initPresenter reads it right after
     * injection.
     */
    ApiInterface apiInterface;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view)
    View empty_view;
    BasketStorage basket;
    RequestManager glide;
    LoginStorage userSession;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    private ProductPresenter presenter;
    private FragmentActivity activity;
    /**
     * Holds every product loaded so far across pages. The name filter always works on this full
     * list, not on what the adapter currently shows.
     */
    private List<Products> products = new ArrayList<>();
    private List<Integer> categoryIds = new ArrayList<>();
    private List<Integer> marketIds = new ArrayList<>();
    private int subCategoryId;
    private int marketId;
    private ProductAdapter adapter;
    /**
     * page is the 1-based page last requested. lastPage comes from each response's paginate block
     * and stays 0 until one arrives, so page < lastPage is false before any response and scrolling
     * requests nothing.
     */
    private int page = 1;
    private int lastPage;
    /**
     * While true, scrolling asks for no further page; showProducts and hideLoading set it back to
     * false.
     */
    private boolean loading = false;
    private GridLayoutManager layoutManager;

    /**
     * Case-insensitive substring match on product names that keeps the original order. For
     * example, "pp" matches "Apple". An empty value matches every product, and names must be
     * non-null because toLowerCase is called on each one.
     */
    private List<Products> filterByName(List<Products> dataList, String value) {
        value = value.toLowerCase();
        List<Products> filteredList = new ArrayList<>();
        for (Products data : dataList) {
            String name = data.getName();
            name = name.toLowerCase();
            if (name.contains(value)) {
                filteredList.add(data);
            }
        }
        return filteredList;
    }


    /**
     * Arguments survive fragment recreation, so the ids travel in the Bundle rather than only in
     * fields.
     */
    public static MarketDetailProductListFragment newInstance(int marketId, int subCategoryId, boolean showAll) {
        MarketDetailProductListFragment fragment = new MarketDetailProductListFragment();
        Bundle args = new Bundle();
        args.putInt("int", marketId);
        args.putInt("String", subCategoryId);
        args.putBoolean("Boolean", showAll);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadProducts() {
        // Both lists are rebuilt as one-element lists on every call. For example, marketId 5 and
        // subCategoryId 12 give marketIds [5] and categoryIds [12].
        categoryIds.clear();
        categoryIds.add(subCategoryId);
        marketIds.clear();
        marketIds.add(marketId);
        // A marketId of 0 drops the market filter, leaving only the category and city filters.
        // The current page travels in the request.
        if (marketId != 0) {
            // The leading 0, 1, 0 are the same in both branches, and the second criteria slot is
            // null in both.
            presenter.fetchProducts(new SearchRequest(0, 1, 0, new SearchRequest.SearchCriteria(
                    new Filters(marketIds, AppConstants.FILTER_ID, null),
                    null,
                    new Filters(categoryIds, AppConstants.FILTER_ID, null),
                    new Filters(userSession.getCityIds(), AppConstants.FILTER_ID, AppConstants.FILTER_TYPE)
            ), page));
        } else {
            presenter.fetchProducts(new SearchRequest(0, 1, 0, new SearchRequest.SearchCriteria(
                    null,
                    null,
                    new Filters(categoryIds, AppConstants.FILTER_ID, null),
                    new Filters(userSession.getCityIds(), AppConstants.FILTER_ID, AppConstants.FILTER_TYPE)
            ), page));
        }
    }

    private void showEmptyState(int state) {
        // state 0 => empty
        // state 1 => no internet
        // state 2 => success
        empty_view.setVisibility(View.VISIBLE);
        // Any state other than 0, 1 or 2 only makes the empty view visible, without changing its
        // image or text. State 2 shows the view and then hides it at once.
        if (state == 0) {
            empty_image.setImageResource(R.drawable.empty);
            empty_title1.setText(activity.getResources().getString(R.string.productEmpty));
        } else if (state == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (state == 2) {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProducts(ProductAdvanceSearch productSearch) {
        // A response without results changes nothing here, and the loading flag is left for
        // hideLoading to clear.
        if (productSearch.getResults() != null) {
            // When the response has no paginate block, lastPage keeps its earlier value.
            if (productSearch.getResults().getPaginate_for_products() != null)
                lastPage = productSearch.getResults().getPaginate_for_products().getLast_page();
            loading = false;
            // Page 1 replaces the list. With products, it hides the empty view and hands the new
            // list to the adapter. With none, it shows the empty state and keeps the old list.
            if (page==1) {
                if (productSearch.getResults() != null && productSearch.getResults().getProducts() != null && productSearch.getResults().getProducts().size() > 0) {
                    showEmptyState(2);
                    // After the clear, the field points to the response's own list, and later
                    // pages extend that list with addAll.
                    products.clear();
                    products = productSearch.getResults().getProducts();
                    adapter.setProducts(products);
                } else
                    showEmptyState(0);
            } else {
                // Later pages go both into the full list used for filtering and into the adapter.
                products.addAll(productSearch.getResults().getProducts());
                adapter.appendProducts(productSearch.getResults().getProducts());
            }
        }
    }

    @Override
    public void onProductClick(Products product) {
        // Passes the market id to the detail screen along with the product.
        Navigator.navigateWithExtras(this.activity, DetailProductActivity.class, false, product, marketId);
    }

    @Override
    public void showServerError() {
        SnackbarHelper.show(this.activity, this.rvProduct, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because filtering starts from the full loaded list each time, clearing the search text
        // brings every product back. The grid then scrolls to the top to show the first match.
        if (this.products != null && adapter != null) {
            List<Products> filteredList = filterByName(this.products, s.toString());
            adapter.syncProducts(filteredList);
            rvProduct.scrollToPosition(0);
        }
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(this.activity, this.rvProduct, message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void hideLoading() {
        // For example, if page 2 is asked for and the call fails, page drops back to 1 and loading
        // to false.
        Loading.setVisibility(View.GONE);
        // Still loading at the request's end means no page came: the next scroll asks for it again.
        if (loading) page--;
        // Clearing the flag lets the scroll listener ask for a page again.
        loading = false;
    }

    @Override
    public void onProductDismiss(Products product) {

    }

    @Override
    public void showLoading() {
        Loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing asks the presenter to drop its subscriptions; onResume calls onStart on it
        // again.
        presenter.unsubscribe();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void initViews() {
        // setHasFixedSize tells RecyclerView that item changes do not change its own size.
        layoutManager = new GridLayoutManager(activity, 3);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setHasFixedSize(true);
        rvProduct.setItemViewCacheSize(1);
        rvProduct.setDrawingCacheEnabled(true);
        rvProduct.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new ProductAdapter(glide, userSession, basket);
        // Product clicks come back through onProductClick via this listener.
        adapter.setListener(this);
        rvProduct.setAdapter(adapter);
        // A new view starts with an empty adapter, so it loads from the first page.
        page = 1;
        loading = false;
        // Without arguments no load starts and marketId stays 0. lastPage also stays 0, so
        // scrolling never requests a page.
        if (getArguments() != null) {
            marketId = getArguments().getInt("int");
            subCategoryId = getArguments().getInt("String");
            loadProducts();
        }
        // The search field is a static of SubMarketCategoryParentFragment. If it is null when this
        // view is built, typing never filters this list.
        if (SubMarketCategoryParentFragment.searchEditText != null) {
            SubMarketCategoryParentFragment.searchEditText.addTextChangedListener(this);
        }
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, 9 items in view starting at position 21 of 30 gives 9 + 21 >= 30,
                // so the end is reached. findFirstVisibleItemPosition returns -1 when nothing is
                // shown, and the last check rules that case out.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                    loading = true;
                    // For example, with page 2 and lastPage 3 this asks for page 3; at page 3
                    // nothing more is requested.
                    if (page < lastPage) {
                        page++;
                        loadProducts();
                    }
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        // Detaching stops the shared search field from calling into this fragment after it is
        // released.
        if (SubMarketCategoryParentFragment.searchEditText != null) {
            SubMarketCategoryParentFragment.searchEditText.removeTextChangedListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the unsubscribe in onPause.
        presenter.onStart();
    }

    @Override
    public void initPresenter() {
        // Injection runs first because the next line passes apiInterface to ProductSearchService.
        App.getInjector().injectMarketDetailProductListFragment(this);
        presenter = new ProductSearchPresenterImpl(this, ProductSearchService.getInstance(apiInterface));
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
        return R.layout.fragment_product;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
