/*
 * Lists the user's orders in a RowAdapter that is created together with the fragment.
 * onViewCreated only sets up the list, and the request runs in onResumeHook. That hook first
 * disposes of any earlier request, so a quick pause and resume never leaves two loads writing to
 * the same adapter. Each answer replaces the rows through showOrders, and bind fills each row and
 * makes it open the order's detail by id.
 */
package syvoto.app.user.features.fragments.order.parentItem;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.Models.order.OrderList;
import syvoto.app.user.R;
import syvoto.app.user.adapter.RowAdapter;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.order.detail.OrderDetailActivity;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * The user's orders, newest first, in OrderListParentActivity. A row opens the order's detail; the
 * list reloads on resume.
 */
public class OrderListFragment extends BaseFragment {

    @Inject
    RequestManager requestManager;
    @Inject
    LoginStorage userSession;
    @Inject
    ApiInterface apiInterface;
    private FragmentActivity activity;
    private RecyclerView rvOrder;
    private TextView txtEmpty;
    /**
     * Created together with the fragment, before any view exists, and attached to the list in
     * onViewCreated. bind fills each row.
     */
    private final RowAdapter<OrderCreate.Results> adapter = new RowAdapter<>(R.layout.item_order, this::bind);
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The activity is assigned and returned in one step, then used later for the layout
        // manager, snackbars and navigation.
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public void initPresenter() {
        App.getInjector().injectOrderListFragment(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up here: initViews runs before onCreateView has returned them.
        rvOrder = view.findViewById(R.id.rvOrder);
        txtEmpty = view.findViewById(R.id.txtEmpty);
        rvOrder.setLayoutManager(new LinearLayoutManager(activity));
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void onResumeHook() {
        // The previous load is disposed of first. On the first resume disposable is still null,
        // which releaseResources allows.
        releaseResources();
        disposable = apiInterface.getOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOrders,
                        e -> SnackbarHelper.show(activity, rvOrder, getResources().getString(R.string.serverErorr)));
    }

    @Override
    public void releaseResources() {
        // disposable is null until the first resume, so this can run before any load has started.
        if (disposable != null)
            disposable.dispose();
    }

    private void showOrders(OrderList orders) {
        adapter.setItems(orders.getResults());
        // This is set after the rows, so the empty text shows exactly when the answer has no
        // orders.
        txtEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void bind(View row, OrderCreate.Results results) {
        // The market, the status and the price details may be missing and then show " - ". The
        // tracking code and date are shown as given, and the payable price is formatted with
        // PriceFormatter and followed by the session's currency name.
        OrderCreate.Order order = results.getOrder();
        ((TextView) row.findViewById(R.id.txtTrackingCode)).setText(getString(R.string.trackCode) + ": " + order.getTracking_code());
        ((TextView) row.findViewById(R.id.txtTitleMarket)).setText(order.getMarket() != null ? order.getMarket().getTitle() : " - ");
        ((TextView) row.findViewById(R.id.txtState)).setText(order.getStatus() != null ? order.getStatus().getTitle() : " - ");
        ((TextView) row.findViewById(R.id.txtDate)).setText(order.getCreated_at());
        ((TextView) row.findViewById(R.id.txtTotalPrice)).setText(results.getFactor_details() != null
                ? PriceFormatter.format(results.getFactor_details().getPayable_price()) + " " + userSession.getCurrencyName() : " - ");
        // The listener captures this row's order, so each tap opens OrderDetailActivity with that
        // order's id and an empty title.
        row.setOnClickListener(v -> Navigator.openWithId(activity, OrderDetailActivity.class, false, order.getId(), ""));
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.titleOrderList);
    }
}
