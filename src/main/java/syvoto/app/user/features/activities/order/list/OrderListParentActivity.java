package syvoto.app.user.features.activities.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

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
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.order.detail.OrderDetailActivity;
import syvoto.app.user.local.utils.PriceFormatter;

/**
 * The user's orders, newest first, opened from the profile and after a wallet payment. A row
 * opens the order's detail; the list reloads on resume.
 */
public class OrderListParentActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;
    private RecyclerView rvOrder;
    private TextView txtEmpty;
    private final RowAdapter<OrderCreate.Results> adapter = new RowAdapter<>(R.layout.item_order, this::bind);
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list_parent;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectOrderListParentActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        rvOrder = findViewById(R.id.rvOrder);
        txtEmpty = findViewById(R.id.txtEmpty);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cleanup();
        disposable = apiInterface.getOrders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOrders,
                        e -> SnackbarHelper.show(this, rvOrder, getResources().getString(R.string.serverErorr)));
    }

    @Override
    public void cleanup() {
        if (disposable != null)
            disposable.dispose();
    }

    private void showOrders(OrderList orders) {
        adapter.setItems(orders.getResults());
        txtEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void bind(View row, OrderCreate.Results results) {
        OrderCreate.Order order = results.getOrder();
        ((TextView) row.findViewById(R.id.txtTrackingCode)).setText(getString(R.string.trackCode) + ": " + order.getTracking_code());
        ((TextView) row.findViewById(R.id.txtTitleMarket)).setText(order.getMarket() != null ? order.getMarket().getTitle() : " - ");
        ((TextView) row.findViewById(R.id.txtState)).setText(order.getStatus() != null ? order.getStatus().getTitle() : " - ");
        ((TextView) row.findViewById(R.id.txtDate)).setText(order.getCreated_at());
        ((TextView) row.findViewById(R.id.txtTotalPrice)).setText(results.getFactor_details() != null
                ? PriceFormatter.format(results.getFactor_details().getPayable_price()) : " - ");
        row.setOnClickListener(v -> Navigator.openWithId(this, OrderDetailActivity.class, false, order.getId(), ""));
    }
}
