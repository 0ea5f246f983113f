/*
 * newInstance stores the titles and city id in the arguments, and onAttach injects apiInterface.
 * initViews then shows the titles, fetches the city list off the main thread and adds one row per
 * city. A tap calls changeCity, which saves the city and, on success, publishes the event before
 * closing.
 */
package syvoto.app.user.Sheets.changeCity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.BaseSheet;
import syvoto.app.user.bus.events.CityChangedEvent;
import syvoto.app.user.data.response.ProfileResponse;

/**
 * The profile's city sheet: shows the user's province and city (either may be missing, and then its
 * line stays empty) and lists the cities. Choosing one saves it on the server, posts a reloading
 * CityChangedEvent on App.getRxBus() and closes the sheet.
 */
public class ChangeCitySheet extends BaseSheet {

    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";
    private static final String KEY_CITY_ID = "cityId";

    ApiInterface apiInterface;

    public static ChangeCitySheet newInstance(ProfileResponse.Province province, ProfileResponse.City city) {
        ChangeCitySheet sheet = new ChangeCitySheet();
        Bundle args = new Bundle();
        // A missing province or city is stored as null, which leaves its line empty.
        args.putString(KEY_PROVINCE, province != null ? province.getTitle() : null);
        args.putString(KEY_CITY, city != null ? city.getTitle() : null);
        // 0 when there is no city, so no row is checked unless some city has id 0.
        args.putInt(KEY_CITY_ID, city != null ? city.getId() : 0);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, which runs before onCreateView. That way apiInterface is
        // set by the time initViews uses it.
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
        RadioGroup groupCities = view.findViewById(R.id.groupCities);
        // The request runs on the io scheduler and rows are added on the main thread. An error is
        // only logged, leaving the list empty.
        apiInterface.getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Each row compares its city id with the stored one to decide whether it
                    // starts checked.
                    for (ProfileResponse.City city : response.getData())
                        addChoice(groupCities, city.getTitle(), city.getId() == requireArguments().getInt(KEY_CITY_ID))
                                .setOnClickListener(v -> changeCity(city.getId()));
                }, e -> Log.d("onError", ": " + e.getMessage()));
    }

    private void changeCity(int cityId) {
        apiInterface.changeCity(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only success 1 publishes the event; the sheet closes on any answer, but
                    // stays open on an error.
                    if (response.getSuccess() == 1)
                        App.getRxBus().publish(new CityChangedEvent(true, true));
                    dismiss();
                }, e -> Log.d("onError", ": " + e.getMessage()));
    }
}
