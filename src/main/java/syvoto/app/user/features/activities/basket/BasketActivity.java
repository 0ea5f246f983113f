/*
 * Shows the shopping basket. It builds a list of product id and count pairs from locally stored
 * products, sends the list through the presenter, and shows the returned cart totals and product
 * list. The injector sets the service fields and BasketActivity_ViewBinding sets the view fields;
 * after that, injectDependencies builds the presenter, which calls back into showLoading,
 * hideLoading, showError, showMessage and onCartLoaded. The cart field holds the last server cart
 * and decides whether the edit, delete and payment actions do anything. Edit mode turns on the
 * adapter's check mode. Finishing an edit resends the stored counts, and onBasketDeleted removes
 * checked products from storage.
 */
package syvoto.app.user.features.activities.basket;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Cart;
import syvoto.app.user.Models.BaseModel.CartBase;
import syvoto.app.user.Models.BaseModel.Products;
import syvoto.app.user.Models.product.CartRequest;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMsgDeleteBasketSheet;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.adapter.ProductAdapter;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.payment.PaymentActivity;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * The activity serves as the presenter's view, the adapter's listener, the pull-to-refresh
 * listener and the delete sheet's listener.
 */
public class BasketActivity extends BaseActivity implements BasketView, ProductAdapter.ProductListener, SwipeRefreshLayout.OnRefreshListener, ShowMsgDeleteBasketSheet.DeleteBasketListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    @BindView(R.id.txtOffPercent)
    TextView txtOffPercent;

    @BindView(R.id.cvEditBasket)
    CardView cvEditBasket;

    @BindView(R.id.cvEditDoneBasket)
    CardView cvEditDoneBasket;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;

    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;

    @BindView(R.id.txtOffPrice)
    TextView txtOffPrice;

    @BindView(R.id.layerPayment)
    ConstraintLayout layerPayment;

    @BindView(R.id.txtCountBasket)
    TextView txtCountBasket;

    @BindView(R.id.imgDelete)
    ImageView imgDelete;

    @BindView(R.id.empty_view_title1)
    TextView empty_title1;

    @BindView(R.id.empty_view_image)
    ImageView empty_image;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindString(R.string.basket)
    String strBasket;


    /**
     * Set through BasketActivityInjector and passed to ProductAdapter in setupViews.
     */
    RequestManager requestManager;

    //inject userSession
    LoginStorage userSession;

    //inject productManager
    BasketStorage productManager;

    //inject apiInterface
    ApiInterface apiInterface;

    /**
     * Alias of this activity, assigned in injectDependencies. It is the context for snackbars,
     * string lookups and the fragment manager.
     */
    private FragmentActivity activity;

    private BasketPresenter presenter;
    private ProductAdapter productAdapter;
    /**
     * Reused request payload. Every rebuild clears it first, so no item is sent twice.
     */
    private List<CartRequest.CartItem> cartItems = new ArrayList<>();
    /**
     * Only selectedProducts is initialised here. products starts null and is set by
     * showCartSummary; onBasketDeleted scans it for checked items.
     */
    private List<Products> products, selectedProducts = new ArrayList<>();
    /**
     * The last cart from the server. While it is null, editing, deleting and payment do nothing.
     */
    private CartBase cart;
    /**
     * Read from the "int" intent extra. It keeps its default of 0 when that extra is 0 or missing.
     */
    private int cartId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basket;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectBasketActivity(this);

        // Must run after injectBasketActivity, because the repository reads apiInterface. The presenter
        // constructor also calls setPresenter(this), which assigns the same instance again.
        presenter = new BasketPresenterImpl(this, BasketRepository.getInstance(apiInterface));
        activity = this;

        // Objects.requireNonNull throws if the intent carries no extras bundle at all. A missing
        // key reads as 0 from Bundle.getInt, so no value is assigned in that case.
        if (Objects.requireNonNull(getIntent().getExtras()).getInt("int") != 0) {
            cartId = getIntent().getExtras().getInt("int");
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
        layoutParent.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        SnackbarHelper.show(activity, rvProduct, msg);
    }

    @Override
    public void setPresenter(BasketPresenter presenter) {
        this.presenter = presenter;
    }

    @OnClick(R.id.cvEditBasket)
    void cvEditBasket() {
        // Edit mode opens only when a cart is loaded and storage holds at least one product.
        // Otherwise the tap is ignored.
        if (cart != null && productManager.loadProducts() != null && productManager.loadProducts().size() > 0) {
            cvEditBasket.setVisibility(View.GONE);
            cvEditDoneBasket.setVisibility(View.VISIBLE);

            imgDelete.setVisibility(View.VISIBLE);
            // Check mode stays on until onCartLoaded turns it off after the next successful load.
            productAdapter.setCheckMode(true);
            productAdapter.refresh(true);
        }
    }

    @OnClick(R.id.cvEditDoneBasket)
    void cvEditDoneBasket() {
        // The buttons swap back every time, even when no request follows.
        cvEditBasket.setVisibility(View.VISIBLE);
        cvEditDoneBasket.setVisibility(View.GONE);

        // The request is rebuilt from stored products with a positive count. For example, stored
        // counts 2, 0 and 1 produce a request with two items, and the product with count 0 is left
        // out.
        if (cart != null && productManager.loadProducts() != null && productManager.loadProducts().size() > 0) {
            cartItems.clear();
            for (int i = 0; i < productManager.loadProducts().size(); i++) {
                if (productManager.loadProducts().get(i).getCount() > 0) {
                    cartItems.add(new CartRequest.CartItem(productManager.loadProducts().get(i).getId(), productManager.loadProducts().get(i).getCount()));
                }
            }
            // If every stored count is 0, nothing is sent and the user is asked to select a
            // product.
            if (cartItems.size() > 0)
                presenter.loadCart(new CartRequest(cartItems, cartId));
            else
                SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.selectProduct));
        } else {
            // When storage has no products but a cart is loaded, an empty item list is still sent
            // for cartId. Without a cart, the method stops here.
            cartItems.clear();
            if (cart == null)
                return;

            presenter.loadCart(new CartRequest(cartItems, cartId));
        }
    }

    @OnClick(R.id.imgDelete)
    void delete() {
        // Opens the confirmation sheet for the current cart and passes this activity as its
        // listener.
        if (cart != null) {
            ShowMsgDeleteBasketSheet deleteBasketSheet = ShowMsgDeleteBasketSheet.newInstance(cart, this);
            deleteBasketSheet.show(activity.getSupportFragmentManager(), deleteBasketSheet.getTag());
        }
    }

    @OnClick(R.id.imgBack)
    void imgBack() {
        onBackPressed();
    }


    @OnClick(R.id.layerPayment)
    void nextStage() {
        // Payment requires a loaded cart and at least one stored product. The cart object is
        // handed to PaymentActivity through Navigator.
        if (cart != null && productManager != null && productManager.loadProducts().size() > 0)
            Navigator.navigate(activity, PaymentActivity.class, false, cart);
        else
            SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.selectProduct));
    }

    @Override
    public void showError() {
        // Stops the spinner and shows a generic server error. The visibility of the scroll content
        // is left as it is.
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner and makes no request.
        Refresh.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        layoutParent.setVisibility(View.VISIBLE);
        Refresh.setRefreshing(false);
    }

    /**
     * Key 0 shows the empty-basket image and text, and key 1 shows the no-internet image and text.
     * Key 2 hides the empty view and shows the list. Any other key leaves the empty view visible
     * with its previous content.
     */
    private void showEmptyState(int key) {
        empty_view.setVisibility(View.VISIBLE);
        rvProduct.setVisibility(View.GONE);
        switch (key) {
            case 0:
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.basketEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onProductClick(Products product) {

    }

    @Override
    public void onProductDismiss(Products products) {

    }


    @SuppressLint("CheckResult")
    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1,
                R.color.refresh2,
                R.color.refresh3);
        rvProduct.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter is built from the injected fields, so those fields must be set before this
        // runs.
        productAdapter = new ProductAdapter(requestManager, userSession, productManager);
        productAdapter.setListener(this);
        productAdapter.refresh(false);
        productAdapter.setSelectMode(true);
        rvProduct.setAdapter(productAdapter);
        Refresh.setOnRefreshListener(this);
        // Shows a cart already held in the field before syncing with storage.
        if (cart != null)
            showCartSummary(cart);
        syncCartProducts();
    }

    /**
     * If any stored product has a positive count, the list is shown and the cart is requested from
     * the server. Otherwise the screen switches to the empty-basket state, and the count, total
     * and discount texts are reset to the same fixed placeholder.
     */
    private void syncCartProducts() {
        cartItems.clear();
        if (productManager != null && productManager.loadProducts() != null) {
            for (int i = 0; i < productManager.loadProducts().size(); i++)
                if (productManager.loadProducts().get(i).getCount() > 0)
                    cartItems.add(new CartRequest.CartItem(productManager.loadProducts().get(i).getId(), productManager.loadProducts().get(i).getCount()));

        }
        if (cartItems.size() > 0) {
            cvEditBasket.setVisibility(View.VISIBLE);
            showEmptyState(2);
            presenter.loadCart(new CartRequest(cartItems, cartId));
        } else {
            cvEditBasket.setVisibility(View.GONE);
            showEmptyState(0);
            // Clearing cart disables editing, deleting and payment until a new cart arrives.
            cart = null;
            txtCountBasket.setText(getResources().getString(R.string.countBasket, "\u06f0"));
            txtTotalPrice.setText("\u06f0");
            txtOffPrice.setText("\u06f0");
            if (imgDelete != null)
                imgDelete.setVisibility(View.GONE);

        }
    }

    @SuppressLint("SetTextI18n")
    private void showCartSummary(CartBase cart) {
        // The count is formatted through the countBasket string resource. Each price goes through
        // PriceFormatter and is followed by a space and the user's currency name.
        txtCountBasket.setText(getResources().getString(R.string.countBasket, cart.getTotal_count() + ""));
        txtTotalPrice.setText(PriceFormatter.format(cart.getPayable()) + " " + userSession.getCurrencyName());
        txtOffPrice.setText(PriceFormatter.format(cart.getTotal_discount()) + " " + userSession.getCurrencyName());
        // Keeps this list so onBasketDeleted can find the checked products.
        products = cart.getProducts();
        productAdapter.setProducts(cart.getProducts());
        if (imgDelete != null)
            imgDelete.setVisibility(View.GONE);

    }

    @Override
    public void onCartLoaded(Cart cart) {
        // Every successful load leaves edit mode: the delete icon is hidden and check mode is
        // turned off.
        imgDelete.setVisibility(View.GONE);
        productAdapter.refresh(false);
        productAdapter.setCheckMode(false);
        productAdapter.setSelectMode(true);

        // Selection flags are cleared before saving, so the stored products carry no earlier
        // selection. The server's product list is then saved, and later requests are built from
        // it.
        if (cart.getResults() != null && cart.getResults().getCart() != null && cart.getResults().getCart().getProducts() != null) {
            for (int i = 0; i < cart.getResults().getCart().getProducts().size(); i++)
                cart.getResults().getCart().getProducts().get(i).setSelected(false);
            productManager.saveProducts(cart.getResults().getCart().getProducts());
        }

        // Here cart is the response wrapper and this.cart is the inner cart. When results are
        // missing, the previous cart is kept.
        if (cart.getResults() != null) {
            this.cart = cart.getResults().getCart();
            showCartSummary(cart.getResults().getCart());
        }
    }

    @Override
    public void onBasketDeleted(CartBase cart) {
        // Collects the products checked in the last shown list and removes them from storage. The
        // adapter then shows the remaining products and stays in check mode.
        for (Products product : products)
            if (product.isCbSelected())
                selectedProducts.add(product);

        productManager.removeProducts(selectedProducts);
        Log.d("basketSize", ":" + productManager.loadProducts().size());

        productAdapter.setProducts(productManager.loadProducts());
        productAdapter.refresh(true);
        productAdapter.setCheckMode(true);

        if (cart != null)
            showCartSummary(cart);

        // The count falls back to 0 when there is no cart or storage is now empty. For example, a
        // total_count of 3 with one stored product left shows 3, and with none left it shows 0.
        txtCountBasket.setText(getResources().getString(R.string.countBasket, (cart != null && productManager.loadProducts().size() > 0 ? cart.getTotal_count() : 0) + ""));
        // The delete icon stays visible because edit mode continues.
        if (imgDelete != null)
            imgDelete.setVisibility(View.VISIBLE);
    }
}
