/*
 * An address in the "list" extra puts the screen in edit mode: its text fills the field, its city
 * is checked and save sends its id. Otherwise the id sent is 0 and the first city loaded is
 * checked. The city list loads after view setup and builds one radio button per city, using the
 * city id as the button id, so the checked button's id is the city sent. Both requests sit in one
 * CompositeDisposable that is cleared on destroy.
 */
package syvoto.app.user.features.activities.address.edit;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.AddressBase;
import syvoto.app.user.R;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.data.response.ProfileResponse;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;

/**
 * New or edited address (an edited one comes as "list"), opened from the payment screen and the
 * address list: its text and city. Save sends it and closes; an empty text is refused first.
 */
public class NewAddressActivity extends BaseActivity {

    @Inject
    ApiInterface apiInterface;
    private EditText edtAddress;
    private RadioGroup groupCities;
    private AddressBase address;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectNewAddressActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Null when the screen was opened for a new address, and every later branch tests it.
        address = Parcels.unwrap(getIntent().getParcelableExtra("list"));
        edtAddress = findViewById(R.id.edtAddress);
        groupCities = findViewById(R.id.groupCities);
        if (address != null)
            edtAddress.setText(address.getAddress());
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
    }

    @Override
    public void onLoadData() {
        disposables.add(apiInterface.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    for (ProfileResponse.City city : response.getData()) {
                        RadioButton button = new RadioButton(this);
                        // The city id becomes the view id, so getCheckedRadioButtonId in save
                        // returns the city id directly.
                        button.setId(city.getId());
                        button.setText(city.getTitle());
                        groupCities.addView(button);
                        // Example: with cities A, B and C and no address, the child count is 1
                        // only right after A is added, so A alone is checked; when editing, only
                        // the city matching the address is checked.
                        button.setChecked(address != null ? city.getId() == address.getCity() : groupCities.getChildCount() == 1);
                    }
                }, e -> SnackbarHelper.show(this, edtAddress, getResources().getString(R.string.serverErorr))));
    }

    @Override
    public void cleanup() {
        disposables.clear();
    }

    private void save() {
        String text = edtAddress.getText().toString().trim();
        if (text.isEmpty()) {
            SnackbarHelper.show(this, edtAddress, getResources().getString(R.string.emptyAddress));
            return;
        }
        // Id 0 asks for a new address; if the city list has not loaded or has failed, no button is
        // checked and the city sent is -1.
        disposables.add(apiInterface.saveAddress(address != null ? address.getId() : 0, text, groupCities.getCheckedRadioButtonId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // The message outlives a closing screen as a Toast, as PaymentActivity shows it.
                    if (answer.getSuccess() == 1) {
                        // The empty-string prefix turns a null message into the text "null"
                        // instead of failing.
                        Toast.makeText(this, "" + answer.getUser_message(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                        SnackbarHelper.show(this, edtAddress, answer.getUser_message());
                }, e -> SnackbarHelper.show(this, edtAddress, getResources().getString(R.string.serverErorr))));
    }
}
