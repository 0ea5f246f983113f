/*
 * Shows the wallet screen: a balance line, a list of transactions loaded through a presenter,
 * pull-to-refresh, and a button that opens a charge sheet. injectDependencies fills the injected
 * fields and only then builds the presenter, because the repository singleton is created from
 * apiInterface. setupViews calls the presenter, so injection must run before onInitView. Each load
 * runs presenter, then repository, then view callbacks that toggle the refresh spinner and either
 * render the response, show a snackbar, or report a server error.
 */
package syvoto.app.user.features.activities.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.walletCharge.WalletChargeSheet;
import syvoto.app.user.adapter.WalletTransactionAdapter;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.data.wallet.TransactionResponse;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

public class WalletActivity extends BaseActivity implements WalletView {

    @BindString(R.string.wallet)
    String strTitle;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.rvTransaction)
    RecyclerView rvTransaction;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtMoney)
    TextView txtMoney;
    @Inject
    LoginStorage userSession;
    @Inject
    ApiInterface apiInterface;
    private WalletPresenter presenter;

    /**
     * Set to this in injectDependencies and used as the Context for resources, the layout manager,
     * the adapter and snackbars, so it must be set before any of them run.
     */
    private WalletActivity activity;


    // 0: no transactions, 1: no connection, 2: hide the empty view
    private void showEmptyState(int flag) {
        // Making the view visible first lets flags 0 and 1 only swap image and text; flag 2 hides
        // it again, and any other flag leaves it visible with its last image and text.
        empty_view.setVisibility(View.VISIBLE);
        switch (flag) {
            case 0:
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(activity.getResources().getString(R.string.chargeEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(activity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);

        }

    }

    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        rvTransaction.setLayoutManager(new LinearLayoutManager(activity));
        // The first load starts here, before the refresh listener is attached; onResume also
        // loads.
        presenter.loadTransactions();
        txtTitle.setText(strTitle);
        Refresh.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        presenter.loadTransactions();
    }


    @Override
    public void onInitView(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void injectDependencies() {
        activity = this;

        ((App) getApplication()).getInjector().injectWalletActivity(this);
        // The constructor calls setPresenter, which writes this same object into the field again.
        presenter = new WalletPresenterImpl(this, WalletRepositoryImpl.getInstance(apiInterface));
    }


    @Override
    public void cleanup() {
        // Disposes every load subscribed so far; a disposed CompositeDisposable also disposes
        // anything added later, so loads started after this are cancelled as they subscribe.
        presenter.unsubscribe();
    }

    @Override
    public void showServerError() {
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvTransaction, activity.getResources().getString(R.string.serverErorr));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWallet(TransactionResponse response) {
        // The balance is written whenever data exists, even if the list turns out empty: the
        // formatted balance, two spaces, then the stored currency name.
        if (response.getData() != null)
            txtMoney.setText(PriceFormatter.format(String.valueOf(response.getData().getBalance())) + "  " +
                    userSession.getCurrencyName());
        // Null data, a null list, or an empty list all show the "no transactions" state and leave
        // the current adapter in place.
        if (response.getData() == null || response.getData().getTransactions() == null
                || response.getData().getTransactions().size() <= 0) {
            showEmptyState(0);
            return;
        }

        showEmptyState(2);
        // A new adapter is built on each successful load, so a refresh replaces the whole list
        // instead of appending to it.
        WalletTransactionAdapter adapter = new WalletTransactionAdapter(activity, response.getData());
        adapter.setItems(response.getData().getTransactions());
        rvTransaction.setAdapter(adapter);
        rvTransaction.setNestedScrollingEnabled(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @OnClick(R.id.layoutAddWallet)
    void add() {
        WalletChargeSheet sheet = new WalletChargeSheet();
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }


    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvTransaction, message);
    }


    @OnClick(R.id.imgBack)
    void backPress() {
        onBackPressed();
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
    public void setPresenter(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the presenter's onStart, which is empty in WalletPresenterImpl, then reloads, so
        // each return to the screen refreshes the balance and the list.
        presenter.onStart();
        presenter.loadTransactions();
    }
}
