/*
 * Shows one product in detail, starting from the product passed in the intent and then asking the
 * presenter to load its full detail by id; showProductDetail fills the title, prices, HTML
 * description, image slider, bookmark icon and basket counter from the reply. The plus and minus
 * buttons change the count stored in BasketStorage, and the next button opens the basket only
 * while the counter does not read "0". A subscription to the app bus reloads the detail whenever a
 * true Boolean arrives, and cleanup disposes it together with the presenter. setupViews needs both
 * presenter and products, which are set in injectDependencies.
 */
package syvoto.app.user.features.activities.marketDetail.productDetail;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.DefaultSliderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.parceler.Parcels;

import syvoto.app.user.App;
import syvoto.app.user.Core.customViews.ProductWebViewClient;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.ProductDetailResponse;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.Models.product.AddToFavResponse;
import syvoto.app.user.R;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.basket.BasketActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public class DetailProductActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ProductDetailView {

    /**
     * Set from outside through ProductDetailInjector; basketManager is checked for null before
     * each use here.
     */
    LoginStorage userSession;
    BasketStorage basketManager;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.txtProductTitle)
    TextView txtProductTitle;
    @BindView(R.id.txtProductBasePrice)
    TextView txtProductBasePriceTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.txtOffPercent)
    TextView txtOffPercent;
    @BindView(R.id.txtProductPrice)
    TextView txtProductPrice;
    @BindView(R.id.txtNewPrice)
    TextView txtNewPrice;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.layoutCount)
    ConstraintLayout layoutCount;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.txtCategoryTitle)
    TextView txtCategoryTitle;
    @BindView(R.id.txtCnts)
    TextView txtCnt;
    @BindView(R.id.layoutNext)
    LinearLayout layoutNext;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.imgFAV)
    ImageView imgFav;
    @BindView(R.id.imgZoom)
    ImageView imgZoom;
    @BindView(R.id.progressBarSubmit)
    ProgressBar progressBarSubmit;
    @BindString(R.string.detailProduct)
    String strTitle;

    /**
     * Holds the product from the intent at first, then the server's product after each
     * showProductDetail; several click handlers use it without a null check.
     */
    private Products products;
    private boolean isOpen;
    /**
     * Forwarded to the basket screen; it stays 0 when the "int" extra is 0 or absent.
     */
    private int index;
    private ProductDetailPresenter presenter;
    /**
     * Self-reference used as the Context for snackbars, the slider views and navigation, including
     * from lambdas.
     */
    private DetailProductActivity detailProductActivity;
    // The app-wide bus subscription made in setupViews, disposed in cleanup.
    private Disposable busSubscription;
    ApiInterface apiInterface;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void cleanup() {
        // Assumes setupViews already ran, since busSubscription is only assigned there.
        busSubscription.dispose();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored count on return, because the basket can change while this screen is
        // paused.
        if (basketManager!=null && products!=null && txtCnt != null)
            txtCnt.setText(basketManager.getProductCount(products.getId()) + "");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The id ties a slide to an entry in the product's image list; the cover slide is given 0.
     */
    private void loadSliderImage(String path, int id){
        DefaultSliderView textSliderView = new DefaultSliderView(detailProductActivity);
        textSliderView
                .image(path);
        // opens the image viewer at the clicked image
        textSliderView.setOnSliderClickListener(sliderView -> {
            // The cover slide of a product without an image list opens nothing.
            if (products.getImages() == null)
                return;

            // Scans for the image whose id matches this slide and opens the viewer on the whole
            // list at that position, e.g. id 42 found at index 2 opens at 2; with no match nothing
            // opens.
            for (int i = 0; i < products.getImages().size(); i++) {

                if (products.getImages().get(i).getId() == id)
                    Navigator.openImageViewer(detailProductActivity, textSliderView.getContext() , products.getImages(), products.getImages().get(i).getPath(), i);
            }
        });

        textSliderView.setProgressBarVisible(true);
        slider.addSlider(textSliderView);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this); //init pull to refresh
        txtTitle.setText(strTitle);

        // OR keeps the existing paint flags and adds the strike-through for the old price.
        txtProductPrice.setPaintFlags(txtProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        presenter.loadProductDetail(products.getId());

        // Events are handled on the main thread; only a Boolean true reloads the detail, and all
        // other events are ignored.
        busSubscription = App.getRxBus().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof Boolean) {
                        if ((boolean) event) {
                            if (products != null) {
                                presenter.loadProductDetail(products.getId());
                            }
                        }
                    }
                });
    }

    private void loadDescription(String desc) {

        // Configures the WebView that renders the product description as HTML; it runs on every
        // showProductDetail, so the settings are reapplied on each reload.
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setSavePassword(true);
        webview.setVerticalScrollBarEnabled(false);

        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);

        webview.clearCache(false);
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
        webview.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");

        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }

        webview.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        webview.setWebViewClient(new ProductWebViewClient());
        // Renders the description string directly as HTML; with no description this gets the empty
        // string while the view is hidden.
        webview.loadData(desc, "text/html; charset=utf-8", "utf-8");

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProductDetail(ProductDetailResponse product) {
        // If the reply has no data or no product, nothing is touched and the screen keeps its
        // previous content.
        if (product.getData() != null && product.getData().getProduct() != null) {
            products = product.getData().getProduct();
            txtProductTitle.setText(products.getName());
            // Underlines the market title over its full length; tapping it opens the market.
            // getMarket is dereferenced here without the null check used for isOpen below.
            SpannableString spanString = new SpannableString(products.getMarket().getTitle());
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

            txtCategoryTitle.setText(spanString);
            webview.setVisibility((products.getDescription() != null && !products.getDescription().equals("")) ? View.VISIBLE : View.GONE);
            loadDescription((products.getDescription() != null && !products.getDescription().equals("")) ? products.getDescription() : "");

            // A discount of 15 shows "15 %  " followed by the literal text.
            txtOffPercent.setText(products.getFull_price().getDiscount_percent() + " %  " + "تخفیف ");
            // INVISIBLE rather than GONE keeps the layout space when the discount is 0.
            txtOffPercent.setVisibility(products.getFull_price().getDiscount_percent() != 0 ? View.VISIBLE : View.INVISIBLE);
            // Prices are compared as strings; the struck-through old price shows only when it
            // differs from the final price, e.g. "100000" against "85000".
            txtProductPrice.setVisibility((!products.getFull_price().getSale_price().equals(products.getFull_price().getSale_price_with_tax_and_discount())) ? View.VISIBLE : View.GONE);
            txtProductPrice.setText(PriceFormatter.format(products.getFull_price().getSale_price()) + " " + userSession.getCurrencyName());
            txtNewPrice.setText(PriceFormatter.format(products.getFull_price().getSale_price_with_tax_and_discount()) + " " + userSession.getCurrencyName());
            // A final price of "0" hides the new price, the base-price label and the view, and
            // later the count and next layouts too.
            txtNewPrice.setVisibility((!products.getFull_price().getSale_price_with_tax_and_discount().equals("0")) ? View.VISIBLE : View.GONE);
            txtProductBasePriceTitle.setVisibility((!products.getFull_price().getSale_price_with_tax_and_discount().equals("0")) ? View.VISIBLE : View.GONE);
            view.setVisibility((!products.getFull_price().getSale_price_with_tax_and_discount().equals("0")) ? View.VISIBLE : View.GONE);

            // Clearing first stops a reload from adding the same slides twice.
            slider.removeAllSliders();
            if (products.getImages() != null && products.getImages().size() > 0) {
                for (int i = 0; i < products.getImages().size(); i++) {
                    loadSliderImage(products.getImages().get(i).getPath(),products.getImages().get(i).getId());
                }
            } else {
                // Used only when there is no image list; an empty cover hides the slider and zoom
                // icon, while the image-list branch leaves their visibility unchanged.
                if (!products.getCover().equals("")) {
                    loadSliderImage(products.getCover(),0);
                    imgZoom.setVisibility(View.VISIBLE);
                    slider.setVisibility(View.VISIBLE);

                } else {
                    slider.setVisibility(View.GONE);
                    imgZoom.setVisibility(View.GONE);
                }
            }

            if (basketManager!=null)
                txtCnt.setText("" + basketManager.getProductCount(products.getId()));

            // First set from the price alone; the market check below can still hide them.
            layoutCount.setVisibility((!products.getFull_price().getSale_price_with_tax_and_discount().equals("0")) ? View.VISIBLE : View.GONE);
            layoutNext.setVisibility((!products.getFull_price().getSale_price_with_tax_and_discount().equals("0")) ? View.VISIBLE : View.GONE);

            // A missing market counts as closed.
            isOpen = products.getMarket() != null && products.getMarket().getIs_open();

            // A closed market hides both; an open one keeps what the price above gave them.
            layoutNext.setVisibility(isOpen ? layoutNext.getVisibility() : View.GONE);
            layoutCount.setVisibility(isOpen ? layoutCount.getVisibility() : View.GONE);

            if (products.getIs_bookmarked() == AppConstants.BOOKMARKED)
                imgFav.setImageResource(R.drawable.ic_favorite_select);
            else
                imgFav.setImageResource(R.drawable.ic_favorite);
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        ((App) getApplication()).getInjector().injectDetailProductActivity(this);
        presenter = new ProductDetailPresenterImpl(this,
                ProductDetailRepositoryImpl.getInstance(apiInterface));

        detailProductActivity = this;

        // The "list" extra carries the starting product, unwrapped with Parceler; without it
        // products stays null until the detail loads.
        if (getIntent().getParcelableExtra("list") != null) {
            products = Parcels.unwrap(getIntent().getParcelableExtra("list"));

        }

        // requireNonNull throws when the intent has no extras at all.
        if (Objects.requireNonNull(getIntent().getExtras()).getInt("int") != 0)
            index = getIntent().getExtras().getInt("int");

    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void showServerError() {
        SnackbarHelper.show(detailProductActivity, txtCnt, detailProductActivity.getResources().getString(R.string.serverErorr));

        // Restores the icon from the stored flag, so a failed toggle shows the previous bookmark
        // state.
        if (products.getIs_bookmarked() == AppConstants.BOOKMARKED) {
            imgFav.setImageResource(R.drawable.ic_favorite_select);
        } else {
            imgFav.setImageResource(R.drawable.ic_favorite);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_product;
    }

    @OnClick(R.id.imgPluse)
    @SuppressLint("SetTextI18n")
    void add() {
        // Starts from the basket's stored count rather than the product's, so an increment after
        // changes elsewhere builds on the saved value, e.g. stored 2 becomes 3 and is written
        // back.
        if (basketManager!=null)
            products.setCount(basketManager.getProductCount(products.getId()));

        products.setCount(products.getCount() + 1);

        txtCnt.setText("" + products.getCount());

        if (basketManager != null)
            basketManager.updateProduct(products);

        // Shown after any increment, even when the market check had hidden it.
        layoutNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String error_message) {
        SnackbarHelper.show(detailProductActivity, txtCnt, error_message);
    }

    @Override
    public void hideProgress() {
        progressBarSubmit.setVisibility(View.GONE);
        imgFav.setVisibility(View.VISIBLE);
        // Also stops the swipe-refresh spinner started by a pull.
        Refresh.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        progressBarSubmit.setVisibility(View.VISIBLE);
        // The heart stays in the layout but is hidden while the spinner shows.
        imgFav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPresenter(ProductDetailPresenter presenter) {

        this.presenter = presenter;

    }

    @OnClick(R.id.imgFAV)
    void imgFAV() {
        presenter.toggleFavorite(products.getId());
    }

    @Override
    public void onRefresh() {
        // With no product no load starts, so the spinner is stopped here directly.
        if (products != null)
            presenter.loadProductDetail(products.getId());
        else
            Refresh.setRefreshing(false);

    }

    @OnClick({R.id.layoutNext, R.id.btn})
    void layoutNext() {
        // Gates on the displayed counter text, not on the basket contents.
        if (!txtCnt.getText().toString().equals("0")) {
            Navigator.navigateWithExtras(detailProductActivity, BasketActivity.class, false, products, index);

        } else
            SnackbarHelper.show(detailProductActivity, txtCnt, detailProductActivity.getResources().getString(R.string.selectProduct));
    }

    @OnClick(R.id.imgMinus)
    @SuppressLint("SetTextI18n")
    void minus() {
        if (basketManager != null) {
            products.setCount(basketManager.getProductCount(products.getId()));
        }
        // The count floors at 0: 3 becomes 2, and 0 stays 0.
        products.setCount(products.getCount() <= 0 ? 0 : products.getCount() - 1);

        txtCnt.setText("" + products.getCount());
        if (basketManager != null)
            basketManager.updateProduct(products);

        // At 0 the product is first written with count 0 and then removed from the basket.
        if (products.getCount() == 0)
            if (basketManager != null)
                basketManager.removeProduct(products);

        layoutNext.setVisibility(txtCnt.getText().toString().equals("0") ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.toolbar_menu)
    void onBack() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The toolbar button is also bound through @OnClick to onBack; this listener takes effect
        // only where something registers the activity as a click listener.
        switch (view.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.txtCategoryTitle)
    void txtCategoryTitle() {
        // Opens the market screen for this product's market, passing its title.
        Navigator.openActivityWithMarket(detailProductActivity, MarketDetailParentActivity.class, false, products.getMarket(), products.getMarket().getTitle());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showBookmarkResult(AddToFavResponse addToFavResponse) {
        // The server message always shows; the icon and stored flag change only when the reply has
        // data.
        SnackbarHelper.show(detailProductActivity, txtCnt, "" + addToFavResponse.getUser_message());
        if (addToFavResponse.getData() != null) {
            imgFav.setImageResource(addToFavResponse.getData().getIsBookmarked() == AppConstants.BOOKMARKED ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);
            // Keeping the flag in step lets showServerError restore the right icon after a later
            // failed toggle.
            products.setIs_bookmarked(addToFavResponse.getData().getIsBookmarked());
        }
    }
}
