package syvoto.app.user.Sheets.changeCity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.BaseSheet;
import syvoto.app.user.data.response.ProfileResponse;

/**
 * The profile's city sheet: shows the user's province and city. Either may be missing (a user who
 * has chosen none), and then its line stays empty.
 */
public class ChangeCitySheet extends BaseSheet {

    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";

    ApiInterface apiInterface;

    public static ChangeCitySheet newInstance(ProfileResponse.Province province, ProfileResponse.City city) {
        ChangeCitySheet sheet = new ChangeCitySheet();
        Bundle args = new Bundle();
        args.putString(KEY_PROVINCE, province != null ? province.getTitle() : null);
        args.putString(KEY_CITY, city != null ? city.getTitle() : null);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInjector().injectChangeCitySheet(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sheet_change_city;
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.txtProvince)).setText(requireArguments().getString(KEY_PROVINCE));
        ((TextView) view.findViewById(R.id.txtCity)).setText(requireArguments().getString(KEY_CITY));
    }
}
