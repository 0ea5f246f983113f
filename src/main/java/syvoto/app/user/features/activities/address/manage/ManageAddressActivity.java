/*
 * Shows the address list in a RecyclerView through a RowAdapter filled by bind, and reloads it on
 * every onResume, so a save made in NewAddressActivity shows on return. Each reload first disposes
 * the previous request through cleanup, which onDestroy also calls, so at most one list request
 * runs at a time.
 */
package syvoto.app.user.features.activities.address.manage;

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
import syvoto.app.user.Models.BaseModel.AddressBase;
import syvoto.app.user.R;
import syvoto.app.user.adapter.RowAdapter;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.address.edit.NewAddressActivity;

/**
 * The user's addresses, opened from the profile: a row opens it for editing, the button adds one.
 * The list reloads on resume.
 */
public class ManageAddressActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;
    private RecyclerView rvAddress;
    /**
     * Built in the field initializer, so it exists before onInitView attaches it; rows use the
     * platform's one-line layout, whose root is a TextView.
     */
    private final RowAdapter<AddressBase> adapter = new RowAdapter<>(android.R.layout.simple_list_item_1, this::bind);
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectManageAddressActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        rvAddress = findViewById(R.id.rvAddress);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(adapter);
        findViewById(R.id.btnAdd).setOnClickListener(v -> Navigator.openActivity(this, NewAddressActivity.class, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disposes the request from an earlier resume before the only reference to it is replaced.
        cleanup();
        // The list arrives as results.address in the answer and replaces the adapter's items
        // wholesale.
        disposable = apiInterface.getAddressList(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> adapter.setItems(response.getResults().getAddress()),
                        e -> SnackbarHelper.show(this, rvAddress, getResources().getString(R.string.serverErorr)));
    }

    @Override
    public void cleanup() {
        if (disposable != null)
            disposable.dispose();
    }

    private void bind(View row, AddressBase address) {
        ((TextView) row).setText(address.getAddress());
        // Passes the row's address, so NewAddressActivity opens in edit mode for it.
        row.setOnClickListener(v -> Navigator.startWithExtra(this, NewAddressActivity.class, false, address));
    }
}
