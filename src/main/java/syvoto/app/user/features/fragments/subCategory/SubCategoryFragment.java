/*
 * Shows the markets of one product group in a two-column grid, with a search box, a sort sheet,
 * pull-to-refresh, paging, favourite toggling and a nearby-markets mode. initViews reads the group
 * from the arguments, builds the slider and adapter, and loads page 1. searchMode picks which
 * SearchRequest loadMarkets builds, and currentPage, lastPage and isLoading are shared by the
 * scroll listener, showMarkets and hideLoading to page through results. The nearby path runs from
 * a permission check to a location-settings check to location updates, and onLocationReceived then
 * switches to mode 2 and loads. Sort choices and reload requests arrive as events on the app's Rx
 * bus.
 */
package syvoto.app.user.features.fragments.subCategory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Filters;
import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.Models.BaseModel.ProductGroup;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.Models.product.FavoriteResponse;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMsgCloseMarketSheet;
import syvoto.app.user.Sheets.SortSheet;
import syvoto.app.user.adapter.SubCategoryAdapter;
import syvoto.app.user.ui.base.BaseFragment;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.activities.shopAround.ShopsAroundMapActivity;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.common.ui.SnackbarHelper;

public class SubCategoryFragment extends BaseFragment implements SubCategoryView, SubCategoryAdapter.OnMarketClickListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener, ShowMsgCloseMarketSheet.CloseMarketListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.layoutSlider)
    LinearLayout layoutSlider;
    @BindView(R.id.layout_sort)
    ConstraintLayout layout_sort;
    @BindView(R.id.rvSubCategory)
    RecyclerView rvSubCategory;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindString(R.string.filterByCommission)
    String strCommission;
    @BindString(R.string.filterByLocation)
    String strLocation;
    @BindString(R.string.filterByBrand)
    String strPopular;
    @BindString(R.string.sort)
    String strSort;
    @BindString(R.string.tab3)
    String strTitle;
    @BindView(R.id.txtFilter)
    TextView txtFilter;
    ApiInterface api;
    RequestManager glideManager;
    LoginStorage userSession;
    private FragmentActivity hostActivity;
    private SubCategoryPresenter presenter;
    private SubCategoryAdapter adapter;
    private List<Markets> markets = new ArrayList<>();
    private List<Integer> selectedCategoryIds = new ArrayList<>();
    private ProductGroup productGroup;
    private ProgressDialog progressDialog;
    /**
     * Adapter position of the last favourite click, used by onFavoriteSuccess to find the row to
     * update.
     */
    private int selectedPosition;
    /**
     * 1-based page of the current search, reset to 1 by refresh, typing and any sort choice.
     */
    private int currentPage = 1;
    /**
     * Last page reported by the server's pagination; it stays 0 until a response carries
     * pagination, so no scroll can page before then.
     */
    private int lastPage;
    /**
     * 1 is text and category search, 2 is nearby, 3 is sort by commission, 4 is the filterIds
     * filter; loadMarkets ignores any other value.
     */
    private int searchMode = 1;
    /**
     * Set by the scroll listener when it reaches the end, and cleared by showMarkets or
     * hideLoading.
     */
    private boolean isLoading = false;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private Location lastLocation;
    private LatLng currentLatLng;
    /**
     * Extra filter ids sent in modes 2 and 4, filled in initViews.
     */
    private List<Integer> filterIds = new ArrayList<>();
    private Task<LocationSettingsResponse> locationTask;
    private String[] locationPermissions;
    private FusedLocationProviderClient fusedLocationClient;
    private int categoryId;
    private GridLayoutManager layoutManager;
    /**
     * Set in initViews and disposed in releaseResources.
     */
    private Disposable busSubscription;

    /**
     * Builds one text slide that shows the image at path with the given title, and adds it to the
     * slider. initViews calls it once per group image, with an empty title.
     */
    private void addSliderImage(String path, String title, String id) {
        BaseSliderView textSliderView = new TextSliderView(hostActivity);
        textSliderView.image(path);
        textSliderView.description(title);
        textSliderView.setOnSliderClickListener(slide -> {
        });
        textSliderView.setProgressBarVisible(true);
        slider.addSlider(textSliderView);
    }

    /**
     * Asks only for permissions not yet granted. Request code 1 is matched again in onRequestPermissionsResult.
     */
    private void requestMissingPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(hostActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            // When every permission is already granted nothing is requested, and so no
            // onRequestPermissionsResult follows.
            requestPermissions(permissionsToRequest.toArray(new String[0]), 1);
        }
    }

    private void createLocationCallback() {
        // Keeps the newest fix and passes it to onLocationReceived, which stops the updates after
        // the first non-null location.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                lastLocation = locationResult.getLastLocation();
                Log.d("onLocationResult", ": " + lastLocation);
                onLocationReceived();
            }
        };
    }

    private void requestLocationUpdates() {
        // Either permission is enough; the method returns silently only when both fine and coarse
        // are denied.
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null looper delivers the callbacks on the calling thread's looper, which is the main
        // thread here.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Sets up a high-accuracy request every 10 s, and at most every 5 s. The settings check starts
     * here, and checkLocationSettings only adds listeners to the same Task, which still fire once
     * that Task has already completed.
     */
    private void initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(hostActivity);
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationTask = LocationServices.getSettingsClient(hostActivity).checkLocationSettings(builder.build());
        // Order matters for the permission result: only grantResults[0] is checked, and it belongs
        // to the first permission still missing. With neither granted that is coarse; with only
        // fine missing it is fine.
        locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        createLocationCallback();
    }

    /**
     * The group is wrapped with Parceler under the key "list", and initViews unwraps it under the
     * same key.
     */
    public static SubCategoryFragment newInstance(ProductGroup markets) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("list", Parcels.wrap(markets));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing on a null location, which is the case when the settings check succeeds before
     * any fix has arrived; the callback then retries with the first real fix.
     */
    private void onLocationReceived() {
        if (lastLocation != null) {
            currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            Log.d("sendLocation", ": " + currentLatLng);
            progressDialog.dismiss();
            if (txtFilter != null)
                txtFilter.setText(strLocation);
            if (edtSearch != null)
                edtSearch.setText("");
            // Stops the updates after one fix, so the nearby list does not reload every 5 to 10 s.
            removeLocationUpdates();
            searchMode = 2;
            loadMarkets(searchMode);
        }
    }

    /**
     * With fine or coarse granted it goes straight to the settings check; otherwise it asks only
     * for what is missing, and the result comes back in onRequestPermissionsResult.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestMissingPermissions();
        } else {
            requestLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void checkLocationSettings() {
        // Stays up until onLocationReceived gets a fix or onActivityResult sees the settings dialog cancelled.
        progressDialog.show();
        // The listeners are tied to hostActivity, so they are dropped when that activity stops. On
        // success an earlier fix still held in lastLocation is used at once; without one, the load
        // waits for the location callback.
        locationTask.addOnSuccessListener(hostActivity, locationSettingsResponse -> {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
            Log.d("startLocationUpdates", "addOnSuccessListener: " + lastLocation);
            onLocationReceived();
        });
        locationTask.addOnFailureListener(hostActivity, e -> {
            Log.d("startLocationUpdates", "addOnFailureListener: " + e);
            // Only status code 6 is handled; for any other failure the progress dialog stays up
            // until the user cancels it.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                // location settings can be resolved by asking the user
                case 6:
                    try {
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // Request code 1 brings the outcome back to onActivityResult.
                        startIntentSenderForResult(rae.getResolution().getIntentSender(), 1, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException sie) {
                    }
                    break;
            }
        });
    }

    private void removeLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    private void requestLocation() {
        checkLocationSettings();
    }

    /**
     * State 0 shows the empty-list image and text, 1 shows the no-internet message, and 2 hides
     * the empty view and shows the sort bar. For any other value the empty view is made visible
     * with whatever content it already had.
     */
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);
        switch (state) {
            case 0: {
                empty_image.setImageResource(R.drawable.empty);
                empty_title1.setText(hostActivity.getResources().getString(R.string.marketEmpty));
            }
            break;
            case 1: {
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(hostActivity.getResources().getString(R.string.nointernet));
            }
            break;
            case 2: {
                empty_view.setVisibility(View.GONE);
                layout_sort.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Page 1 replaces the list and later pages append. markets must keep the adapter's order,
     * because onFavoriteSuccess uses an adapter position as an index into it.
     */
    @Override
    public void showMarkets(MarketAdvanceSearch markets) {
        if (markets.getResults() != null) {
            // lastPage changes only when pagination is present; otherwise the previous value keeps
            // limiting the scroll paging.
            if (markets.getResults().getPagination() != null)
                lastPage = markets.getResults().getPagination().getLast_page();
            // Cleared before hideLoading runs for the same request, so a page that did arrive is
            // not stepped back there.
            isLoading = false;
            if (currentPage == 1) {
                if (markets.getResults() != null && markets.getResults().getMarkets() != null && markets.getResults().getMarkets().size() > 0) {
                    showEmptyState(2);
                    this.markets.clear();
                    this.markets = markets.getResults().getMarkets();
                    adapter.setItems(this.markets);
                } else {
                    this.markets.clear();
                    adapter.clearItems();
                    showEmptyState(0);
                }
            } else {
                // Later pages append to the list and the adapter in the same order, which keeps
                // the positions aligned for onFavoriteSuccess.
                this.markets.addAll(markets.getResults().getMarkets());
                adapter.addItems(markets.getResults().getMarkets());
            }
        }
    }

    @Override
    public void onItemClick(Markets markets) {
        Navigator.openActivityWithMarket(hostActivity, MarketDetailParentActivity.class, false, markets, markets.getTitle());
    }

    @Override
    public void onFavoriteClick(int position, Markets markets) {
        // Stored before the asynchronous toggle, so a second click before the first reply points
        // the first reply at the second row.
        selectedPosition = position;
        presenter.toggleFavorite(markets.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", ": " + requestCode);
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    requestLocationUpdates();
                    break;
                case Activity.RESULT_CANCELED:
                    progressDialog.dismiss();
                    txtFilter.setText(strSort);
                    break;
            }
        }
    }

    /**
     * Each mode sends the current search text, selectedCategoryIds and the session's city ids.
     * Modes 1, 3 and 4 also send currentPage; mode 2 sends the coordinates instead. Mode 2 needs
     * currentLatLng and is only reached from onLocationReceived after it is set.
     */
    public void loadMarkets(int searchMode) {
        switch (searchMode) {
            case 1: {
                presenter.loadAdvanceMarkets(new SearchRequest(edtSearch.getText().toString(), new SearchRequest.SearchCriteria(new Filters(selectedCategoryIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE), new Filters(userSession.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE)), 1, 0, 0, currentPage));
                break;
            }
            case 2: {
                // In this mode filterIds uses LOCATION_FILTER_OPERATOR, while mode 4 sends the
                // same ids with FILTER_OPERATOR.
                presenter.loadAdvanceMarkets(new SearchRequest(edtSearch.getText().toString(), currentLatLng.latitude,
                        currentLatLng.longitude,
                        new SearchRequest.SearchCriteria(null, null,
                                new Filters(selectedCategoryIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                                null,
                                null,
                                new Filters(userSession.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                                new Filters(filterIds, AppConstants.LOCATION_FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE))));
                break;
            }
            case 3: {
                presenter.loadAdvanceMarkets(new SearchRequest(edtSearch.getText().toString(), AppConstants.SORT_BY_COMMISSION, new SearchRequest.SearchCriteria(null, null,
                        new Filters(selectedCategoryIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                        null,
                        null,
                        new Filters(userSession.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                        null,
                        null, null), currentPage));
                break;
            }
            case 4: {
                presenter.loadAdvanceMarkets(new SearchRequest(edtSearch.getText().toString(), null, new SearchRequest.SearchCriteria(null, null,
                        new Filters(selectedCategoryIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                        null,
                        null,
                        new Filters(userSession.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                        null,
                        new Filters(filterIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE)), currentPage));
                break;
            }
        }
    }

    @Override
    public void setPresenter(SubCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError() {
        SnackbarHelper.show(hostActivity, rvSubCategory, hostActivity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit that leaves non-empty text starts a fresh page-1 text search, so typing "ab"
        // sends two requests. Emptying the box reloads nothing.
        if (!edtSearch.getText().toString().equals("")) {
            currentPage = 1;
            searchMode = 1;
            loadMarkets(searchMode);

        }


    }

    @Override
    public void showMessage(String msg) {
        SnackbarHelper.show(hostActivity, rvSubCategory, msg);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void hideLoading() {
        // Example: the scroll raises currentPage from 1 to 2 and sets isLoading. If the request
        // fails, showMarkets never clears isLoading, so currentPage drops back to 1 here and the
        // next scroll asks for page 2 again.
        Refresh.setRefreshing(false);
        // Still loading at the request's end means no page came: the next scroll asks for it again.
        if (isLoading) currentPage--;
        isLoading = false;
    }

    @OnClick(R.id.cvLocation)
    void cvLocation() {
        Navigator.openActivity(hostActivity, ShopsAroundMapActivity.class, false);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses busSubscription and fusedLocationClient, which are set in initViews, so it must only
     * run after initViews.
     */
    @Override
    public void releaseResources() {
        // The bus subscription and the location updates were made for this view.
        busSubscription.dispose();
        removeLocationUpdates();
    }

    @Override
    public void onFavoriteSuccess(FavoriteResponse response) {
        // The favourite flag changes in both the list item and the adapter row at
        // selectedPosition; a null data field changes nothing and shows no message.
        if (response.getData() != null) {
            markets.get(selectedPosition).setIs_favorite(response.getData().getIs_favorite());
            adapter.notifyItemChanged(selectedPosition);
            SnackbarHelper.show(hostActivity, rvSubCategory, "" + response.getUser_message());
        }
    }

    @Override
    public void onMarketSelected(Markets markets) {
        Navigator.openActivityWithMarket(hostActivity, MarketDetailParentActivity.class, false, markets, markets.getTitle());
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        searchMode = 1;
        loadMarkets(searchMode);
        txtFilter.setText(strSort);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with presenter.onStart in onResume, so requests are cut while the fragment is
        // paused.
        presenter.unsubscribe();
    }

    @Override
    public void showCloseMarketMessage(Markets markets) {
        ShowMsgCloseMarketSheet sheet = ShowMsgCloseMarketSheet.newInstance(markets, this);
        sheet.show(hostActivity.getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                } else {
                    requestMissingPermissions();
                }
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void initViews() {
        // The dialog is built before initLocation, but its cancel listener uses
        // fusedLocationClient, which is only filled in there; cancelling is possible only after
        // initViews has finished.
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage(hostActivity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        // Cancelling the wait gives up the location search, as a cancelled settings dialog does.
        progressDialog.setOnCancelListener(dialog -> {
            removeLocationUpdates();
            txtFilter.setText(strSort);
        });
        initLocation();
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        slider.removeAllSliders();
        layoutManager = new GridLayoutManager(hostActivity, 2);
        rvSubCategory.setLayoutManager(layoutManager);
        rvSubCategory.setHasFixedSize(true);
        rvSubCategory.setItemViewCacheSize(1);
        rvSubCategory.setDrawingCacheEnabled(true);
        rvSubCategory.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter must exist before the first loadMarkets, because showMarkets writes to it.
        adapter = new SubCategoryAdapter(hostActivity, glideManager);
        adapter.setHasStableIds(true);
        adapter.setListener(this);
        rvSubCategory.setAdapter(adapter);
        if (getArguments() != null) {
            productGroup = Parcels.unwrap(getArguments().getParcelable("list"));
            if (productGroup != null) {
                headerListener.setHeader(productGroup.getName(), true);
                categoryId = productGroup.getId();
                selectedCategoryIds.clear();
                selectedCategoryIds.add(categoryId);
                filterIds.clear();
                // filterIds holds the single id 1, sent in modes 2 and 4.
                filterIds.add(1);
                // The slider and the app bar are shown only when the group has at least one image.
                layoutSlider.setVisibility(productGroup.getImages() != null && productGroup.getImages().size() > 0 ? View.VISIBLE :
                        View.GONE);
                if (productGroup.getImages() != null) {
                    for (int i = 0; i < productGroup.getImages().size(); i++) {
                        addSliderImage(productGroup.getImages().get(i).getPath(), "", "");
                    }
                }
                app_bar.setVisibility(productGroup.getImages() != null && productGroup.getImages().size() > 0 ? View.VISIBLE :
                        View.GONE);
                searchMode = 1;
                // Without a group argument nothing loads here; the list waits for a refresh, a
                // search or a sort choice.
                loadMarkets(searchMode);
            }
        }
        Refresh.setOnRefreshListener(this);
        edtSearch.addTextChangedListener(this);
        // Sort choices from the bus pick a sort mode. Booleans reload the list.
        busSubscription = App.getRxBus().toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(obj -> {
            if (obj instanceof SortSheet.SortChosen) {
                // The page resets for any sort choice, even one that matches no case below.
                currentPage = 1;
                if (txtFilter != null) {
                    // sort options chosen in the sort sheet
                    switch (((SortSheet.SortChosen) obj).label) {
                        // Each case compares the label text exactly. The first two switch mode and
                        // load at once, and the third only starts the location path, so its load
                        // comes later from onLocationReceived.
                        case "بیشترین درصد تخفیف": {
                            txtFilter.setText(strCommission);
                            searchMode = 3;
                            loadMarkets(searchMode);
                        }
                        break;
                        case "محبوب ترین": {
                            txtFilter.setText(strPopular);
                            searchMode = 4;
                            loadMarkets(searchMode);
                        }
                        break;
                        case "اطراف من": {
                            txtFilter.setText(strLocation);
                            // The label changes before any fix arrives; a cancelled settings
                            // dialog or progress dialog puts it back to sort.
                            checkLocationPermission();
                        }
                        break;
                    }
                }
            } else if (obj instanceof Boolean) {
                // Reloads only when a category is set, which happens only when initViews found a
                // group.
                if (presenter != null && selectedCategoryIds != null && selectedCategoryIds.size() > 0) {
                    onRefresh();
                }
            }
        });
        rvSubCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 2 children visible from position 8, with 10 items in total: 2 + 8 >=
                // 10, so the end is reached. firstPosition is -1 on an empty list, which blocks
                // the check.
                int visibleItems = layoutManager.getChildCount();
                int total = layoutManager.getItemCount();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // load the next page when the end of the list is reached
                if (!isLoading && ((visibleItems + firstPosition) >= total && firstPosition >= 0)) {
                    // Set even when no next page exists, so further scrolling does nothing until
                    // showMarkets or hideLoading clears it.
                    isLoading = true;
                    // With lastPage 3, pages 2 and 3 are fetched at successive ends of the list,
                    // and nothing more after that.
                    if (currentPage < lastPage) {
                        currentPage++;
                        loadMarkets(searchMode);

                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void initPresenter() {
        App.getInjector().injectSubCategoryFragment(this);
        presenter = new SubCategoryPresenterImpl(hostActivity, this, SubCategoryRepositoryImpl.getInstance(api));
    }

    @OnClick(R.id.layerFilter)
    void sortBy() {
        // Passes the current label text to the sheet, whose choice comes back later through the Rx
        // bus.
        SortSheet sheet = SortSheet.newInstance(txtFilter.getText().toString());
        sheet.show(hostActivity.getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onResumeHook() {

    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Every use of hostActivity depends on this assignment; a host that is not a
        // FragmentActivity makes the cast throw.
        return hostActivity = (FragmentActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subservice_category;
    }

    @Override
    public String getTitle() {
        // Needs productGroup, which only initViews sets from the arguments.
        return productGroup.getName();
    }
}
