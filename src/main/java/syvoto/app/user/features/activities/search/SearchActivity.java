/*
 * Product search screen. Each edit of the search box with at least two trimmed characters restarts
 * a one-second delay, after which searchRunnable resets paging and asks the presenter for the
 * first page. Results fill a three-column grid through ProductAdapter. Scrolling the
 * NestedScrollView to its bottom requests further pages while another page exists, the last page
 * is not reached and no page load is running. The presenter reports back through the SearchView
 * callbacks: onSearchResults, onMoreResults, onNextPageAvailable and the loading hooks. An
 * optional market id extra narrows the search with market and city filters. cleanup publishes a
 * CityChangedEvent, disposes pending requests and cancels a queued search.
 */
package syvoto.app.user.features.activities.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Filters;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.R;
import syvoto.app.user.adapter.ProductAdapter;
import syvoto.app.user.bus.events.CityChangedEvent;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.basket.BasketActivity;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;

public class SearchActivity extends BaseActivity implements SearchView, ProductAdapter.ProductListener
        , TextWatcher, TextView.OnEditorActionListener {

    /**
     * Created with the activity, so it posts to that thread's looper; it is used only to delay
     * searchRunnable.
     */
    final Handler handler = new Handler();
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.Loadinged)
    AVLoadingIndicatorView Loading;
    @BindView(R.id.edtSearch)
    EditText edt_search;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @Inject
    RequestManager glide;
    @Inject
    LoginStorage userSession;
    @Inject
    ApiInterface apiService;
    @Inject
    BasketStorage basket;
    @BindString(R.string.noHeader)
    String strNoHeader;

    @BindString(R.string.search)
    String strSearch;
    private ProductAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Current page number sent in every request; incremented by the scroll listener and reset to 1
     * by searchRunnable.
     */
    private int page = 1;
    /**
     * Set by onNextPageAvailable after a first-page response; cleared only by searchRunnable.
     */
    private boolean hasNextPage;
    /**
     * Set by onMoreResults once the page sent reaches the server's last_page; cleared by
     * searchRunnable.
     */
    private boolean lastPageReached = false;
    private List<Products> products = new ArrayList<>();
    /**
     * Holds at most the single market id from the launching extras.
     */
    private List<Integer> marketIds = new ArrayList<>();

    private int marketId;
    private SearchActivity activity;
    /**
     * True between addLoadingItem and removeLoadingItem, which keeps the scroll listener from
     * starting overlapping page loads.
     */
    private boolean loadingMore = false;
    private boolean textChanged;
    private SearchPresenter presenter;

    /**
     * State 0 means no results and hides the grid, state 1 shows the no-internet text, and state 2
     * shows the grid. The empty view is made visible first, so state 2 must hide it again.
     */
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);

        switch (state) {
            case 1:
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));

                break;
            case 0:

                rvSearch.setVisibility(View.GONE);

                empty_title1.setText(activity.getResources().getString(R.string.searchEmpty));


                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvSearch.setVisibility(View.VISIBLE);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void setupList() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, and a marketId of 0 makes both
            // request builders omit search criteria.
            marketId = bundle.getInt("int");
            this.marketIds.clear();
            this.marketIds.add(marketId);
        }
        txtTitle.setText(strSearch);
        layoutManager = new GridLayoutManager(activity, 3);
        rvSearch.setLayoutManager(layoutManager);
        rvSearch.setHasFixedSize(true);
        rvSearch.setItemViewCacheSize(1);
        rvSearch.setDrawingCacheEnabled(true);
        rvSearch.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new ProductAdapter(glide, userSession, basket);
        adapter.setCheckMode(true);
        adapter.setListener(this);
        rvSearch.setAdapter(adapter);
        adapter.refresh(true);
        edt_search.addTextChangedListener(this);
        edt_search.setOnEditorActionListener(this);
        // Load the next page once the list is scrolled to its end
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A positive scrollY that can no longer move down means the scroll view sits at
                // its bottom.
                if (scrollY > 0 && !v.canScrollVertically(View.FOCUS_DOWN)) {

                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    // Example: with 30 items and the last visible position at 27, 30 <= 27 + 3
                    // holds, so the next page is requested if the other flags allow it.
                    if (!loadingMore && hasNextPage && !lastPageReached
                            && (totalItemCount <= (lastVisibleItemPosition + 3))
                    ) {
                        page += 1;
                        requestPage(page);

                    }
                }
            }
        });

    }

    private void requestPage(int page) {

        // Uses the untrimmed length, unlike afterTextChanged.
        if (edt_search.getText().toString().length() >= 2) {
            this.page = page;
            // Criteria are built only for a nonzero marketId and combine the market filter with
            // the user's city ids; the request carries the query text, the three literal 1
            // arguments and the page.
            presenter.loadNextPage(new SearchRequest(Objects.requireNonNull(edt_search.getText()).toString()
                    , marketId != 0 ? new SearchRequest.SearchCriteria(new Filters(marketIds, AppConstants.FILTER_TYPE, null), null, null, new Filters(userSession.getCityIds(), AppConstants.FILTER_TYPE, AppConstants.FILTER_MODE)) : null, 1, 1, 1, page));
        }

    }

    private void requestFirstPage() {
        // Sends the current page field rather than a literal 1; searchRunnable sets it to 1 before
        // calling.
        presenter.loadFirstPage(new SearchRequest(Objects.requireNonNull(edt_search.getText()).toString()
                , marketId != 0 ? new SearchRequest.SearchCriteria(new Filters(marketIds, AppConstants.FILTER_TYPE, null), null, null, new Filters(userSession.getCityIds(), AppConstants.FILTER_TYPE, AppConstants.FILTER_MODE)) : null, 1, 1, 1, page));
    }

    @Override
    public void onMoreResults(ProductAdvanceSearch productAdvanceSearch) {
        // Adds the new page both to the local list and to the adapter.
        this.products.addAll(productAdvanceSearch.getResults().getProducts());
        // Example: sending page 3 when last_page is 3 sets the flag, and the scroll listener then
        // stops requesting.
        if (page >= productAdvanceSearch.getResults().getPaginate_for_products().getLast_page()) {
            lastPageReached = true;
        }
        adapter.addProducts(productAdvanceSearch.getResults().getProducts());
    }

    @Override
    public void onSearchResults(ProductAdvanceSearch productAdvanceSearch) {
        int state = 0;

        // A null result set, a null list or an empty list leaves state at 0, which shows the empty
        // message and hides the grid.
        if (productAdvanceSearch.getResults() != null && productAdvanceSearch.getResults().getProducts() != null && productAdvanceSearch.getResults().getProducts().size() > 0) {
            // Replaces the local list with the first page instead of appending to it.
            this.products = productAdvanceSearch.getResults().getProducts();
            adapter.setProducts(productAdvanceSearch.getResults().getProducts());
            state = 2;
        }

        showEmptyState(state);


    }

    @Override
    public void onNextPageAvailable() {
        hasNextPage = true;
    }

    @Override
    public void onProductClick(Products product) {
        // Passes the product's market id, or 0 when the product has no market.
        PriceFormatter.hideKeyboard(txtTitle);
        Navigator.navigateWithExtras(activity, DetailProductActivity.class, false, product, product.getMarket() != null ? product.getMarket().getId() : 0);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setupList();
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectSearchActivity(this);
        // The presenter constructor calls setPresenter on this view, which assigns the same
        // instance again.
        this.presenter = new SearchPresenterImpl(this, ApiSearchService.getInstance(apiService));
        activity = this;
    }

    @Override
    public void cleanup() {
        // Disposing the presenter cancels in-flight requests, and removing callbacks drops a
        // search still waiting in the delay.
        App.getRxBus().publish(new CityChangedEvent(false, true));

        presenter.unsubscribe();
        handler.removeCallbacks(searchRunnable);
    }

    @Override
    public void showServerError() {
        SnackbarHelper.show(activity, rvSearch, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Marks that an edit happened; searchRunnable clears it.
        this.textChanged = true;

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing any pending run before posting again gives the debounce: typing "ab" and then
        // "abc" within a second sends one search, one second after the last key.
        handler.removeCallbacks(searchRunnable);
        if (edt_search.getText().toString().trim().length() >= 2) {
            handler.postDelayed(searchRunnable, 1000);
            if (!textChanged) {
                textChanged = true;
                requestFirstPage();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvSearch, message);
    }

    @OnClick(R.id.imgBack)
    void back() {
        onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Paging state is reset before the new first-page request, so stale flags from an
            // earlier query cannot trigger or block page loads.
            textChanged = false;
            page = 1; lastPageReached = false; hasNextPage = false;
            requestFirstPage();
        }
    };
    @Override
    public void hideLoading() {
        Loading.setVisibility(View.GONE);
    }

    @Override
    public void onProductDismiss(Products product) {
        PriceFormatter.hideKeyboard(txtTitle);
        Navigator.navigateWithExtras(activity, DetailProductActivity.class, false, product, product.getMarket() != null ? product.getMarket().getId() : 0);
    }

    @Override
    public void showLoading() {
        Loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeLoadingItem() {
        loadingMore = false;
        // Clears loadingMore so scrolling can request again, and drops the last element of
        // products.
        products.remove(products.size() - 1);
    }

    @Override
    public void addLoadingItem() {
        loadingMore = true;
        // Appends a null placeholder to the local list only; the adapter is not touched here.
        products.add(null);
    }

    @OnClick(R.id.imgBasket)
    void imgBasket() {
        // Opens the basket only when the stored basket holds at least one product, and otherwise
        // shows a hint.
        if (basket != null) {
            if (basket.loadProducts() != null && basket.loadProducts().size() > 0)
                Navigator.navigateWithExtras(activity, BasketActivity.class, false, null, marketId);
            else
                SnackbarHelper.show(activity, txtTitle, activity.getResources().getString(R.string.selectProduct));
        }
    }

    @Override
    public void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Identifier of the action. This will be either the identifier you supplied,
        // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Shift+Enter is not consumed; searching itself is driven by the text watcher, not by
            // this action.
            if (event == null || !event.isShiftPressed()) {
                // the user is done typing.
                PriceFormatter.hideKeyboard(edt_search);
                return true; // consume.
            }

        }
        return false; // pass on to other listeners.
    }


}
