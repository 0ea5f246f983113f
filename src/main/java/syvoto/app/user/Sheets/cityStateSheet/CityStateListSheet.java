/*
 * Shows a city list layout. apiInterface is filled in onAttach through the injector, before the
 * view is created.
 */
package syvoto.app.user.Sheets.cityStateSheet;

import android.content.Context;

import androidx.annotation.NonNull;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.BaseSheet;

/**
 * Sheet for a city list; it receives the ApiInterface by injection and shows its layout.
 */
public class CityStateListSheet extends BaseSheet {

    ApiInterface apiInterface;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Filled here so the field is set before onCreateView.
        App.getInjector().injectCityStateListSheet(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_city_state_list;
    }
}
