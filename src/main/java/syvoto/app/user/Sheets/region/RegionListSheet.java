/*
 * Shows a region list layout. apiInterface is filled in onAttach through the injector, before any
 * view exists.
 */
package syvoto.app.user.Sheets.region;

import android.content.Context;

import androidx.annotation.NonNull;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.BaseSheet;

/**
 * Sheet for a region list; it receives the ApiInterface by injection and shows its layout.
 */
public class RegionListSheet extends BaseSheet {

    ApiInterface apiInterface;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Filled here so the field is set before onCreateView.
        App.getInjector().injectRegionListSheet(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_region_list;
    }
}
