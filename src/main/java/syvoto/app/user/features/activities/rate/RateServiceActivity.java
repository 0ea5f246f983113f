/*
 * Fills a list of rating rows from an order and, on send, posts the order id, the comment and the
 * order lines the adapter edited. The order arrives one of two ways in onLoadData, and both pass
 * through showOrder, which sets the order field that send requires. A single disposable holds
 * whichever request is current, and cleanup cancels it.
 */
package syvoto.app.user.features.activities.rate;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.R;
import syvoto.app.user.adapter.RateServiceAdapter;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Rates an order's lines, one rating bar each (RateServiceAdapter writes OrderDetail.rate). Opened
 * from OrderDetailActivity with the loaded order as "list", or before it loaded with its id as
 * "int", in which case the order is read here. Send posts the rates and the comment, shows the
 * server's message and closes.
 */
public class RateServiceActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;
    @Inject
    LoginStorage userSession;
    private RecyclerView rvRate;
    private EditText edtComment;
    /**
     * Null until showOrder accepts an order. send does nothing while it is null, so a tap before
     * loading has finished is ignored.
     */
    private OrderCreate.Order order;
    private RateServiceAdapter adapter;
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_service;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectRateServiceActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        rvRate = findViewById(R.id.rvRate);
        rvRate.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled later by showOrder.
        adapter = new RateServiceAdapter(userSession);
        rvRate.setAdapter(adapter);
        edtComment = findViewById(R.id.edtComment);
        findViewById(R.id.btnSend).setOnClickListener(v -> send());
    }

    @Override
    public void onLoadData() {
        // Parcels.unwrap gives null when the "list" extra is missing, which selects the network
        // path.
        OrderCreate.Results results = Parcels.unwrap(getIntent().getParcelableExtra("list"));
        // If neither extra is set, getIntExtra falls back to id 0, and that id is requested.
        if (results != null)
            showOrder(results);
        else
            disposable = apiInterface.getOrderDetail(getIntent().getIntExtra("int", 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(order -> showOrder(order.getResults()),
                            e -> SnackbarHelper.show(this, rvRate, getResources().getString(R.string.serverErorr)));
    }

    @Override
    public void cleanup() {
        // Null when the order came from the intent and nothing has been sent, hence the check.
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * A missing results object and a results object without an order are both ignored. In either
     * case the list stays empty and send stays inert.
     */
    private void showOrder(OrderCreate.Results results) {
        if (results != null && results.getOrder() != null) {
            order = results.getOrder();
            // send passes order.getOrder_detail() again, so the rates the adapter wrote into those
            // items are what gets posted.
            adapter.setOrders(order.getOrder_detail());
        }
    }

    private void send() {
        if (order == null)
            return;
        // Disposing first cancels a still-running order load or an earlier send. Only one request
        // is then alive, and the field is not overwritten while another request still runs.
        cleanup();
        // The comment goes as typed, even when it is empty.
        disposable = apiInterface.rateOrder(order.getId(), edtComment.getText().toString(), order.getOrder_detail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                            // The message outlives a closing screen as a Toast, as PaymentActivity shows it.
                            if (answer.getSuccess() == 1) {
                                Toast.makeText(this, "" + answer.getUser_message(), Toast.LENGTH_SHORT).show();
                                // The screen closes only on success. After a refusal or a network
                                // error it stays open so the user can send again.
                                finish();
                            } else
                                SnackbarHelper.show(this, rvRate, answer.getUser_message());
                        },
                        e -> SnackbarHelper.show(this, rvRate, getResources().getString(R.string.serverErorr)));
    }
}
