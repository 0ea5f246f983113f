/*
 * Chains asynchronous steps. The map callback checks location permission, and an existing or newly
 * granted permission leads to a location-settings check. A passing or user-resolved settings check
 * starts fused location updates, and the first fix stops them and runs the market search. Each
 * resulting marker carries its Markets object as a tag, so the click handler reads it back and
 * either opens the market or shows the closed-market sheet. Request code 1 serves both the
 * permission and the settings dialog, which are kept apart by the callback they return to.
 */
package syvoto.app.user.features.activities.shopAround;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Filters;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMsgCloseMarketSheet;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Shops-around-me screen, opened from the "around me" cards: once the map is ready it gets one
 * location fix the way the markets' "near me" sort does (permissions, location settings, fused
 * location), searches the markets around it in the user's city and puts each on the map as a
 * marker; a marker opens its market, a closed one through ShowMsgCloseMarketSheet as the other
 * market lists do.
 */
public class ShopsAroundMapActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        ShowMsgCloseMarketSheet.CloseMarketListener {

    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    @Inject
    LoginStorage userSession;
    /**
     * Set only in onMapReady. Every path that reaches loadMarkets starts there, so map is assigned
     * by the time the search adds markers.
     */
    private GoogleMap map;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private Disposable disposable;
    /**
     * A final field, so that the very instance registered for updates can be removed later. A new
     * callback object would not match the registered one.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // One fix, one search.
            fusedLocationClient.removeLocationUpdates(this);
            // getLastLocation is the newest fix in the delivered batch.
            loadMarkets(locationResult.getLastLocation());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_shops_around_map;
    }

    @Override
    public void injectDependencies() {
        App.getInjector().injectShopsAroundMapActivity(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Created here because both the settings check and cleanup use it, and it must exist
        // before onMapReady asks for updates.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        // This one request object is used both for the settings check and for the updates
        // themselves, so the settings check tests the device for high accuracy.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(this);
        // Asks only when neither fine nor coarse permission is held, because either one is enough
        // to go on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        else
            checkLocationSettings();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is read, which is the coarse permission, since coarse is listed
        // first in the request. A denial ends the chain here, with no message and no markers.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            checkLocationSettings();
    }

    /**
     * Asks for updates when location is on; otherwise offers the settings, which come back to onActivityResult.
     */
    @SuppressLint("MissingPermission")
    private void checkLocationSettings() {
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
                .addOnSuccessListener(this, response -> fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null))
                .addOnFailureListener(this, e -> {
                    // Only a resolvable failure gets a dialog. Any other failure, or a failed send
                    // of the dialog, leaves the screen without a location and without markers.
                    if (e instanceof ResolvableApiException) {
                        try {
                            // Uses request code 1 again. The answer arrives in onActivityResult
                            // rather than the permission callback, so the shared number does not
                            // clash.
                            startIntentSenderForResult(((ResolvableApiException) e).getResolution().getIntentSender(), 1, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                    }
                });
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means the user switched location on in the dialog. A cancel ends the chain.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * The request of the markets' location search (SubCategoryFragment's mode 2), without a category.
     */
    private void loadMarkets(Location location) {
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        // The camera moves before the search, so the map is already centred on the user even if
        // the search fails.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(here, 14));
        // Sends an empty query with the fix's coordinates and null for the first five criteria.
        // The first Filters limits results to the user's city ids, and the second passes the
        // single value 1 with the location operator.
        disposable = apiInterface.getAdvanceMarkets(new SearchRequest("", here.latitude, here.longitude,
                        new SearchRequest.SearchCriteria(null, null, null, null, null,
                                new Filters(userSession.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                                new Filters(Collections.singletonList(1), AppConstants.LOCATION_FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Each marker's tag holds its Markets, which onMarkerClick reads back. An
                    // empty result list adds no markers and shows no message.
                    for (Markets market : response.getResults().getMarkets())
                        map.addMarker(new MarkerOptions().position(new LatLng(market.getLat(), market.getLng())).title(market.getTitle())).setTag(market);
                }, e -> SnackbarHelper.show(this, findViewById(android.R.id.content), getString(R.string.serverErorr)));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker on this map is added by loadMarkets with a Markets tag, so the cast holds.
        Markets market = (Markets) marker.getTag();
        if (market.getIs_open())
            onMarketSelected(market);
        else {
            ShowMsgCloseMarketSheet sheet = ShowMsgCloseMarketSheet.newInstance(market, this);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        }
        // Returning true consumes the click, so the map neither moves to the marker nor opens its
        // info window.
        return true;
    }

    @Override
    public void onMarketSelected(Markets market) {
        // Reached directly for an open market, and for a closed one through
        // ShowMsgCloseMarketSheet, which was given this activity as its CloseMarketListener.
        Navigator.openActivityWithMarket(this, MarketDetailParentActivity.class, false, market, market.getTitle());
    }

    @Override
    public void cleanup() {
        // Stops updates that are still pending when the screen ends before a fix arrives, so the
        // callback cannot start a search afterwards.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        if (disposable != null)
            disposable.dispose();
    }
}
