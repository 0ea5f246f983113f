/*
 * Wires an order detail screen to OrderDetailPresenterImpl: injectDependencies fills the injected
 * fields and builds the presenter, then onInitView reads the order id from the intent and starts
 * the first load. The presenter calls back into showLoading, showContent, showOrderDetail,
 * showMessage and showServerError, which toggle the layout and the swipe spinner and fill the text
 * views. The last loaded OrderCreate.Results is kept so the rate button can pass it on, and
 * cleanup disposes the presenter's requests.
 */
package syvoto.app.user.features.activities.order.detail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.App;
import syvoto.app.user.Core.services.notification.NotificationHelper;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.R;
import syvoto.app.user.adapter.OrderProductAdapter;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.rate.RateServiceActivity;

/**
 * Shows one order: its products, market, status, address and price totals. It reloads on
 * swipe-to-refresh and on "MainBroadcast" broadcasts, which it registers for while resumed.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtTrackingCode)
    TextView txtTrackingCode;
    @BindView(R.id.txtTitleMarket)
    TextView txtTitleMarket;
    @BindView(R.id.txtMarketDesc)
    TextView txtMarketDesc;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtPercent)
    TextView txtPercent;
    @BindView(R.id.txtPost)
    TextView txtPost;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtRegRate)
    TextView txtRegRate;
    @BindView(R.id.cardView)
    CardView headerLayout;
    @Inject
    RequestManager imageLoader;
    @Inject
    LoginStorage userSession;
    @Inject
    ApiInterface apiInterface;
    private OrderDetailPresenter presenter;
    /**
     * Stays 0 when the intent carries neither key, and that 0 is still sent to loadOrderDetail.
     */
    private int orderId = 0;
    /**
     * Set from every order response, so it may be null; rate() uses orderId instead while it is.
     */
    private OrderCreate.Results orderResults;
    /**
     * Same object as this, set in injectDependencies and used as the Context for snackbars,
     * resources and navigation.
     */
    private OrderDetailActivity activity;
    private OrderProductAdapter productAdapter;
    // Reloads the order whose id arrives with a notification broadcast.
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The id arrives as a String extra; Integer.parseInt throws NumberFormatException for
            // text such as "12a". The orderId field is not changed, so a later swipe refresh still
            // loads the id from the launching intent.
            String notifiedOrderId = intent.getStringExtra(AppConstants.EXTRA_ID);
            NotificationHelper.onNotificationReceived(context);
            Log.d("Notif  : onReceive", intent.getAction() + ": " + notifiedOrderId);
            if (notifiedOrderId != null) {
                presenter.loadOrderDetail(Integer.parseInt(notifiedOrderId));
            }
        }
    };

    private void initViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        productAdapter = new OrderProductAdapter(userSession);
        rvProduct.setAdapter(productAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "int" extra wins when non-zero; Bundle.getInt returns 0 for a missing key, so
            // extras {"int": 0, EXTRA_ID: 42} give orderId 42, while {"int": 7, EXTRA_ID: 42} give
            // 7.
            if (getIntent().getExtras().getInt("int") != 0) {
                orderId = getIntent().getExtras().getInt("int");
            } else {
                orderId = bundle.getInt(AppConstants.EXTRA_ID);
                Log.d("NOitfDetail", "init: " + orderId);
            }
        }
        Refresh.setOnRefreshListener(this);
        // Needs presenter and userSession, so injectDependencies must have run before onInitView.
        presenter.loadOrderDetail(orderId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void injectDependencies() {
        activity = this;
        ((App) this.getApplication()).getInjector().injectOrderDetailActivity(this);
        // The constructor already calls setPresenter(this), so presenter is assigned twice with
        // the same object; apiInterface must be injected first because getInstance keeps only the
        // first ApiInterface it sees.
        presenter = new OrderDetailPresenterImpl(
                this,
                OrderDetailRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        initViews();

    }

    @Override
    public void cleanup() {
        // Disposes every request the presenter started; the presenter object stays, but any load
        // it starts afterwards is disposed as soon as it subscribes.
        presenter.unsubscribe();
        // "Main" matches the name passed to activityResumed in onResume.
        App.activityPaused("Main");
    }

    @Override
    public void setPresenter(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showServerError() {
        // Stops the spinner that showLoading started; the header and content visibility is left as
        // it is.
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvProduct, message);

    }

    @OnClick(R.id.imgBack)
    void backPress() {
        onBackPressed();
    }

    @Override
    public void showContent() {
        headerLayout.setVisibility(View.VISIBLE);
        layoutParent.setVisibility(View.VISIBLE);
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // Hides the header card and the scrolling content and starts the spinner; showContent
        // reverses all three.
        headerLayout.setVisibility(View.GONE);
        layoutParent.setVisibility(View.GONE);
        Refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Reloads orderId, the id read from the intent, even after a broadcast loaded a different
        // order.
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
        App.activityResumed("Main");
        // Each onResume registers the same receiver object, balanced by the unregister in onPause,
        // so it is not registered twice.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("MainBroadcast"));
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    @OnClick(R.id.txtRegRate)
    void rate() {
        // Passes the full results when an order was loaded; otherwise only orderId, with an empty
        // string as the last argument.
        if (orderResults != null)
            Navigator.openWithOrderResults(activity, RateServiceActivity.class, false, orderResults);
        else
            Navigator.openWithId(activity, RateServiceActivity.class, false, orderId, "");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderCreate orderCreate) {

        orderResults = orderCreate.getResults();


        // Each field falls back to " - " when its source is null; the checks cover the outer
        // objects only, so a present status with a null title shows the text "null" through the ""
        // + concatenation.
        if (orderResults != null)
            if (orderResults.getOrder() != null) {
                productAdapter.setItems(orderResults.getOrder().getOrder_detail());
                if (orderResults.getOrder().getMarket() != null) {
                    imageLoader.load(orderResults.getOrder().getMarket().getCover()).into(imgLogo);
                    txtTitleMarket.setText(orderResults.getOrder().getMarket().getTitle() != null ? "" + orderResults.getOrder().getMarket().getTitle() : " - ");
                    txtMarketDesc.setText(orderResults.getOrder().getMarket().getAddress() != null ? "" + orderResults.getOrder().getMarket().getAddress() : " - ");
                }
                txtDesc.setText(orderResults.getOrder().getDescription() != null ? "" + orderResults.getOrder().getDescription() : " - ");
                txtDate.setText(orderResults.getOrder().getCreated_at() != null ? "" + orderResults.getOrder().getCreated_at() : " - ");
                txtState.setText(orderResults.getOrder().getStatus() != null ? "" + orderResults.getOrder().getStatus().getTitle() : " - ");
                txtAddress.setText(orderResults.getOrder().getAddress() != null ? "" + orderResults.getOrder().getAddress().getAddress() : " - ");
                txtTitle.setText(activity.getResources().getString(R.string.trackCode));
                txtTrackingCode.setText("" + orderResults.getOrder().getTracking_code());
                // The rate button is touched only when a comment object exists: a non-empty
                // user_comment hides it, a null or empty one shows it, and with no comment it
                // keeps its current visibility.
                if (orderResults.getOrder().getComment() != null)
                    txtRegRate.setVisibility(orderResults.getOrder().getComment().getUser_comment() != null &&
                            !orderResults.getOrder().getComment().getUser_comment().equals("") ? View.GONE : View.VISIBLE);
            }

        // Each amount is shown as the raw value, a space and the session's currency name, so 120
        // with currency name C becomes "120 C"; txtPrice gets the total, txtPercent the total
        // discount and txtTotalPrice the payable price.
        if (orderResults != null)
            if (orderResults.getFactor_details() != null) {
                txtPrice.setText(orderResults.getFactor_details().getTotal_price() + " " + userSession.getCurrencyName());
                txtTotalPrice.setText(orderResults.getFactor_details().getPayable_price() + " " + userSession.getCurrencyName());
                txtPercent.setText(orderResults.getFactor_details().getTotal_discount() + " " + userSession.getCurrencyName());
            }
    }
}
