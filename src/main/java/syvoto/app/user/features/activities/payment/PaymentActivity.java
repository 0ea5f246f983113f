/*
 * Turns a cart, passed in the launching intent, into an order request on a checkout screen.
 * injectDependencies fills the injected fields, builds the presenter and unwraps the cart.
 * onInitView then wires the views, starts the wallet load, listens on the app event stream for the
 * delivery time and shows the cart totals, and onResume loads the market's addresses. Choosing a
 * payment method sets paymentType and runs trySendOrder, which collects the products and checks
 * the address and the wallet before a confirmation sheet opens. onPayRequest, submitOrder and
 * onOrderCreated then finish the order, reading the fields that the earlier steps and the view
 * callbacks filled in.
 */
package syvoto.app.user.features.activities.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.AddressBase;
import syvoto.app.user.Models.BaseModel.CartBase;
import syvoto.app.user.Models.address.Address;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.Models.order.OrderRequest;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMessageSheet;
import syvoto.app.user.Sheets.TimeListSheet;
import syvoto.app.user.Sheets.selectBank.SelectBankSheet;
import syvoto.app.user.Sheets.walletCharge.WalletChargeSheet;
import syvoto.app.user.adapter.PaymentAddressAdapter;
import syvoto.app.user.data.response.ProfileResponse;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.address.edit.NewAddressActivity;
import syvoto.app.user.features.activities.order.list.OrderListParentActivity;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;

/**
 * Implements the adapter and sheet listener interfaces so that the address list, the confirmation
 * sheet and the bank sheet report back to this screen.
 */
public class PaymentActivity extends BaseActivity implements PaymentView,
        SwipeRefreshLayout.OnRefreshListener, PaymentAddressAdapter.AddressClickListener, ShowMessageSheet.MessageSheetListener, SelectBankSheet.BankSelectListener {

    /**
     * The view fields below are filled by PaymentActivity_ViewBinding and set to null by its
     * unbind, so they cannot be used after teardown.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtTitleMarket)
    TextView txtTitleMarket;
    @BindView(R.id.txtMarketDesc)
    TextView txtMarketDesc;
    @BindView(R.id.txtTimeDesc)
    TextView txtTimeDesc;
    @BindView(R.id.cbReserve)
    CheckBox cbReserve;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.txtCreditMsg)
    TextView txtCreditMsg;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtPercent)
    TextView txtPercent;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.edtDec)
    EditText edtDec;
    @BindView(R.id.txtPost)
    TextView txtPost;
    @BindView(R.id.layoutPostPrice)
    LinearLayout layoutPostPrice;
    @BindView(R.id.layoutAddress)
    RelativeLayout layoutAddress;
    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.txtWalletPrice)
    TextView txtWalletPrice;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.layoutPayCredit)
    RelativeLayout layoutPayCredit;
    @BindView(R.id.layoutOnlinePayment)
    RelativeLayout layoutOnlinePayment;
    /**
     * String resources that the binding class reads once, when the views are bound.
     */
    @BindString(R.string.confirmPay)
    String strTitle;
    @BindString(R.string.noCredit)
    String strNoCredit;
    @BindString(R.string.haveCredit)
    String strHaveCredit;
    @BindString(R.string.addAddressFirst)
    String strAddAddressFirst;
    @BindString(R.string.regOrderMsg)
    String strSendOrderMsg;
    @BindString(R.string.regOrder)
    String strSendOrderButtonText;
    @BindString(R.string.regOrderLoading)
    String strOrderLoading;
    @BindString(R.string.fastTimeDelivery)
    String strFastTimeDelivery;
    /**
     * Package-private so the injector component and PaymentActivityInjector can write them
     * directly.
     */
    @Inject
    LoginStorage userSession;
    @Inject
    ApiInterface apiInterface;
    @Inject
    BasketStorage cartManager;
    @Inject
    RequestManager imageLoader;

    /**
     * Holds this instance and is used wherever a Context or fragment manager is needed, including
     * inside lambdas.
     */
    private PaymentActivity activity;
    private PaymentPresenter presenter;
    private PaymentAddressAdapter addressAdapter;
    /**
     * Shared by showAddressList, which toggles it, and trySendOrder, which forces the list open
     * when no address is selected; the arrow icon must stay in step with it.
     */
    private boolean addressListExpanded = false;
    /**
     * Replaced by showAddresses, read for the isSelected flags in trySendOrder, and indexed by
     * editAddress; it must hold the same list that the adapter shows.
     */
    private List<AddressBase> addresses = new ArrayList<>();
    private CartBase cart;
    /**
     * Rebuilt on every trySendOrder; onPayRequest and submitOrder send whatever it holds, so they
     * are only meaningful after trySendOrder has run.
     */
    private List<OrderRequest.OrderProduct> orderProducts = new ArrayList<>();
    /**
     * Becomes false only in bindCartInfo and never goes back to true; while it is false,
     * trySendOrder does not require an address.
     */
    private boolean deliveryAvailable = true;
    private boolean addressSelected = false;
    /**
     * Keeps the id of the last address found selected, or 0 if none was ever found, and is sent as
     * it stands in every request.
     */
    private int addressId;
    /**
     * Empty until the time sheet sends a String on the event stream.
     */
    private String deliveryTime = "";
    // 49 = online payment, 50 = payment from wallet credit
    private int paymentType;
    /**
     * Mirrors the reserve checkbox and is sent as 1 or 0.
     */
    private boolean useReserve = false;
    /**
     * Stays 0 until showWallet runs, so a wallet payment made before the wallet loads opens the
     * charge sheet.
     */
    private int walletBalance;
    /**
     * The chosen address's delivery cost (0 until one is chosen, or where the market does not deliver).
     */
    private int deliveryCost;
    /**
     * The app-wide event stream's subscription made in setupViews, disposed in cleanup.
     */
    private Disposable busSubscription;

    /**
     * setupViews reads presenter and cart, so injectDependencies must already have set them.
     */
    @Override
    public void onInitView(Bundle savedInstanceState) {
        setupViews();
    }

    /**
     * The injection call must come before the presenter is built, because
     * PaymentModule.getInstance reads apiInterface.
     */
    @Override
    public void injectDependencies() {
        activity = this;
        ((App) getApplication())
                .getInjector()
                .injectPaymentActivity(this);

        presenter = new PaymentPresenterImpl(this, PaymentModule.getInstance(apiInterface));
        // The "list" extra key has to match the key the launching screen used to put the cart.
        cart = Parcels.unwrap(getIntent().getParcelableExtra("list"));
    }

    @Override
    public void onLoadData() {
        // The presenter's start sequence begins here, after the views were set up in onInitView.
        presenter.onStart();
    }

    /**
     * The payment flag lets a caller skip the balance check; both click handlers pass false.
     * Example: wallet payment, payable "100000", deliveryCost 5000, no reserve: due() is 105000,
     * and with a balance of 90000 the charge sheet opens asking for 15000.
     */
    private void trySendOrder(boolean payment) {
        orderProducts.clear();
        // The counter is declared once and reused by both loops.
        int i;
        for (i = 0; i < cart.getProducts().size(); i++) {
            orderProducts.add(new OrderRequest.OrderProduct(
                    cart.getProducts().get(i).getId(),
                    cart.getProducts().get(i).getCount()));
        }
        // Only a market that delivers needs an address; otherwise the check is skipped and the
        // last addressId is sent.
        if (deliveryAvailable) {
            // With delivery on, an empty address list asks for an address as no selection does.
            if (addresses != null) {
                // The first selected address wins.
                // None selected in this list means none chosen, whatever an earlier list held.
                addressSelected = false;
                for (i = 0; i < addresses.size(); i++) {
                    if (addresses.get(i).isSelected()) {
                        addressId = addresses.get(i).getId();
                        addressSelected = true;
                        break;
                    }
                }
                if (addressSelected) {
                    // Online payment always goes to confirmation. Wallet payment needs a balance
                    // covering what this order charges now (see due()).
                    // parseDouble throws if payable is not numeric.
                    if (paymentType == 49 || payment || walletBalance >= due()) {
                        ShowMessageSheet sendOrderSheet = ShowMessageSheet.newInstance(strSendOrderMsg, strSendOrderButtonText, this);
                        sendOrderSheet.show(activity.getSupportFragmentManager(), sendOrderSheet.getTag());
                    } else {
                        layoutAddCredit();
                    }

                } else {
                    // A request with no address selected shows a hint and opens the list so one
                    // can be picked; no sheet appears.
                    SnackbarHelper.show(activity, txtTitle, strAddAddressFirst);
                    if (!addressListExpanded) {
                        addressListExpanded = true;
                        imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                        layoutAddress.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Same decision as the delivery path, without the address check.
            if (paymentType == 49 || payment || walletBalance >= due()) {
                ShowMessageSheet sendOrderSheet = ShowMessageSheet.newInstance(strSendOrderMsg, strSendOrderButtonText, this);
                sendOrderSheet.show(activity.getSupportFragmentManager(), sendOrderSheet.getTag());
            } else {
                layoutAddCredit();
            }

        }
    }

    /**
     * What this order charges now, as the server charges it: payable plus delivery, or
     * RESERVE_PERCENT of that with reserve.
     */
    private double due() {
        // Example: payable "200000" and deliveryCost 10000 give a total of 210000; with reserve
        // checked and RESERVE_PERCENT at 20 that becomes 42000.
        double total = Double.parseDouble(cart.getPayable()) + deliveryCost;
        return cbReserve.isChecked() ? total * AppConstants.RESERVE_PERCENT / 100 : total;
    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        // Replaces the presenter built in injectDependencies.
        this.presenter = presenter;
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupViews() {
        txtTitle.setText(strTitle);
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        Refresh.setOnRefreshListener(this);
        addressAdapter = new PaymentAddressAdapter(activity);
        addressAdapter.setListener(this);
        rvAddress.setAdapter(addressAdapter);
        // The wallet request starts before bindCartInfo runs. The addresses load in onResume,
        // which also runs at start.
        presenter.loadWallet();
        // delivery time chosen in the time sheet arrives through the app-wide event stream
        busSubscription = App.getRxBus().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(val -> {
                    // Only String events count as delivery times; any other event type is ignored.
                    if (val instanceof String) {
                        // The null checks skip events that arrive after unbind has cleared the
                        // views.
                        if (txtTime != null && txtTimeDesc != null) {
                            txtTime.setText("" + val);
                            deliveryTime = "" + val;
                            // The fast-delivery hint shows only when the chosen text is exactly
                            // the fast-delivery string.
                            txtTimeDesc.setVisibility(val.equals(strFastTimeDelivery) ? View.VISIBLE : View.GONE);
                        }
                    }
                });
        bindCartInfo();
    }

    @SuppressLint("SetTextI18n")
    private void bindCartInfo() {
        txtDate.setText((cart.getDate() != null ? "" + cart.getDate() : " - "));
        if (cart.getMarket() != null) {
            imageLoader.load(cart.getMarket().getCover())
                    .into(imgLogo);
            txtTitleMarket.setText(cart.getMarket().getTitle() != null ? "" + cart.getMarket().getTitle() : " - ");
            txtMarketDesc.setText(cart.getMarket().getAddress() != null ? "" + cart.getMarket().getAddress() : " - ");
            if (cart.getMarket().getHave_delivery() == 0) {
                layoutAddress.setVisibility(View.GONE);
                deliveryAvailable = false;
            }
        }
        // The total shows payable alone until showDeliveryCost or the reserve checkbox rewrites it
        // through due().
        txtTotalPrice.setText((PriceFormatter.format(String.valueOf(cart.getPayable()))) + " " + userSession.getCurrencyName());
        txtPrice.setText((PriceFormatter.format(String.valueOf(cart.getTotal_price()))) + " " + userSession.getCurrencyName());
        txtPercent.setText((PriceFormatter.format(String.valueOf(cart.getTotal_discount()))) + " " + userSession.getCurrencyName());
    }

    @Override
    public void showContent() {
        // showContent and showLoading switch the spinner and the content in opposite directions.
        Refresh.setRefreshing(false);
        layoutParent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
        layoutParent.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWallet(ProfileResponse response) {
        // Example: a credit of 50000 against payable "60000" shows the no-credit message; the
        // comparison uses payable only.
        txtWalletPrice.setText((PriceFormatter.format(String.valueOf(response.getResult().getCredit()))) + " " + userSession.getCurrencyName());
        walletBalance = response.getResult().getCredit();
        if (cart != null) {
            if (walletBalance >= Double.parseDouble(cart.getPayable())) {
                txtCreditMsg.setText(strHaveCredit);
            } else
                txtCreditMsg.setText(strNoCredit);
        }
    }

    @Override
    public void submitOrder(String result) {
        // Builds the same request as onPayRequest but passes result as an extra argument; it
        // relies on orderProducts and addressId from the last trySendOrder.
        presenter.createOrder(
                new OrderRequest(orderProducts,
                        edtDec.getText().toString(),
                        1,
                        addressId, paymentType,
                        71,
                        deliveryTime,
                        result,
                        (useReserve ? 1 : 0)
                ));
    }

    @Override
    public void onRefresh() {
        // A pull to refresh reloads only the wallet; addresses reload in onResume.
        presenter.loadWallet();
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, txtTitle, message);
    }

    @Override
    public void showError() {
        Refresh.setRefreshing(false);
        // Stops the spinner but leaves the content visibility unchanged, so an error during
        // loading keeps the content hidden.
        SnackbarHelper.show(activity, txtTitle, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @OnClick(R.id.toolbar_menu)
    void backPress() {
        onBackPressed();
    }

    @OnClick(R.id.txtAddNewAddress)
    void addNewAddress() {
        Navigator.openActivity(activity, NewAddressActivity.class, false);
    }

    @OnClick(R.id.layoutAddCredit)
    void layoutAddCredit() {
        double money = 0;
        if (cbReserve.isChecked())
            money = ((Double.parseDouble(cart.getPayable()) + deliveryCost) * AppConstants.RESERVE_PERCENT) / 100;
        else
            money = Double.parseDouble(cart.getPayable()) + deliveryCost;
        if (money <= walletBalance)
            money = 0;
        else
            money = (money - walletBalance);

        WalletChargeSheet walletChargeSheet = WalletChargeSheet.newInstance((Math.round(money)) + "");
        walletChargeSheet.show(getSupportFragmentManager(), walletChargeSheet.getTag());
    }

    @OnCheckedChanged(R.id.cbReserve)
    @SuppressLint("SetTextI18n")
    void checkChange(CompoundButton compoundButton, boolean checked) {
        // Both branches give the same text, because due() reads the checkbox, which already holds
        // the new state when this listener fires.
        if (cart != null) {
            if (checked) {
                txtTotalPrice.setText(PriceFormatter.format(String.valueOf(due())) + " " + userSession.getCurrencyName());
            } else
                txtTotalPrice.setText((PriceFormatter.format(String.valueOf(due()))) + " " + userSession.getCurrencyName());
        }
        // Updated even when there is no cart, so the request still carries the checkbox state.
        useReserve = checked;
    }

    @Override
    public void editAddress(int addressPos) {
        // The position comes from the adapter and indexes addresses, which showAddresses filled
        // from the same list.
        Navigator.startWithExtra(activity, NewAddressActivity.class, false, addresses.get(addressPos));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDeliveryCost(AddressBase address) {
        // A cost of -1 is stored as 0, so due() never subtracts it. Example: cost 8000 shows the
        // delivery row and a total that includes 8000; -1 or 0 hides the row.
        deliveryCost = Math.max(address.getDelivery_cost(), 0);
        if (address.getDelivery_cost() == -1 || address.getDelivery_cost() == 0) {
            layoutPostPrice.setVisibility(View.GONE);
        } else {
            layoutPostPrice.setVisibility(View.VISIBLE);
            txtPost.setText(PriceFormatter.format(String.valueOf(address.getDelivery_cost())) + " " + userSession.getCurrencyName());
            txtTotalPrice.setText((PriceFormatter.format(String.valueOf(due()))) + " " + userSession.getCurrencyName());
        }

    }

    @Override
    public void showAddresses(Address response) {
        // A response with null results or a null list leaves the previous addresses in place.
        if (response.getResults() != null)
            if (response.getResults().getAddress() != null) {
                addresses = response.getResults().getAddress();
                addressAdapter.setItems(response.getResults().getAddress());
                // The first address stands in until the default one, if any, replaces it.
                if (response.getResults().getAddress().size() > 0)
                    txtAddress.setText(response.getResults().getAddress().get(0).getAddress());
                // The loop does not stop at a match, so if several addresses are marked default,
                // the last one is shown.
                for (int i = 0; i < response.getResults().getAddress().size(); i++) {
                    if (response.getResults().getAddress().get(i).getIs_default() == 1)
                        txtAddress.setText(response.getResults().getAddress().get(i).getAddress());
                }
            }
    }

    @OnClick(R.id.imgShow)
    void showAddressList() {
        // Each click flips the list and the arrow icon together.
        if (!addressListExpanded) {
            addressListExpanded = true;
            imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
            layoutAddress.setVisibility(View.VISIBLE);
        } else {
            addressListExpanded = false;
            imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
            layoutAddress.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.timeLayout)
    void timeLayout() {
        // Passes the current deliveryTime, which is "" before any choice; the sheet's answer comes
        // back through the event stream in setupViews.
        TimeListSheet timeListSheet = TimeListSheet.newInstance(deliveryTime);
        timeListSheet.show(getSupportFragmentManager(), timeListSheet.getTag());
    }

    @OnClick(R.id.layoutOnlinePayment)
    void Online() {
        // Online payment, code 49.
        paymentType = 49;
        trySendOrder(false);
    }

    @OnClick(R.id.layoutPayCredit)
    void credit() {
        // Wallet payment, code 50.
        paymentType = 50;
        trySendOrder(false);
    }

    @Override
    public void onPayRequest() {

        // Online payment goes through bank selection before any order is created; wallet payment
        // creates the order directly, without the extra result argument that submitOrder adds.
        if (paymentType == 49) {
            SelectBankSheet selectBankSheet = new SelectBankSheet(this);
            selectBankSheet.show(getSupportFragmentManager(), selectBankSheet.getTag());
            return;
        }

        presenter.createOrder(
                new OrderRequest(orderProducts,
                        edtDec.getText().toString(),
                        1,
                        addressId, paymentType,
                        71,
                        deliveryTime,
                        (useReserve ? 1 : 0)));
    }

    @Override
    public void onOrderCreated(OrderCreate response) {
        // For online payment the bank link, if present, opens and the basket is left as it is; for
        // wallet payment the basket storage is emptied and the order list opens.
        if (paymentType == 49) {
            if (response.getResults().getBank_url() != null) {
                PriceFormatter.openUrl(activity,
                        response.getResults().getBank_url());
            }
        } else {
            // When no saved products exist, clearing is skipped, but the message and navigation
            // still happen.
            if (cartManager.loadProducts() != null) {
                cartManager.removeProducts(cartManager.loadProducts());
                cartManager.clearItems();
                cartManager.clearAll();
            }
            Toast.makeText(activity, "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
            Navigator.openActivity(activity, OrderListParentActivity.class, true);
        }
    }

    @Override
    public void cleanup() {
        // Stops event-stream deliveries to this screen; busSubscription is set in setupViews.
        busSubscription.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an address added in NewAddressActivity appears on return; it
        // does nothing until presenter and cart are set.
        if (presenter != null && cart != null)
            presenter.loadAddresses(cart.getMarket().getId());
    }
}
