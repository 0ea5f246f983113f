package syvoto.app.user.features.fragments.subCategory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.glide.slider.library.SliderLayout;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
import syvoto.app.user.base.ui.BaseFragment;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.activities.shopAround.ShopsAroundMapActivity;
import syvoto.app.user.local.constants.AppConstants;
import syvoto.app.user.local.navigation.Navigator;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.ui.SnackbarHelper;

/**
 * Lists the markets of one product group in a two-column grid, with text search, three sort modes,
 * a location search and page-by-page loading.
 */
public class SubCategoryFragment extends BaseFragment implements SubCategoryView, SubCategoryAdapter.OnMarketClickListener, TextWatcher, SwipeRefreshLayout.j_2, ShowMsgCloseMarketSheet.CloseMarketListener {
    @BindView
    SwipeRefreshLayout Refresh;
    @BindView
    AppBarLayout app_bar;
    @BindView
    EditText edtSearch;
    @BindView
    ImageView empty_image;
    @BindView
    TextView empty_title1;
    @BindView
    View empty_view;
    @BindView
    LinearLayout layoutSlider;
    @BindView
    ConstraintLayout layout_sort;
    @BindView
    RecyclerView rvSubCategory;
    @BindView
    SliderLayout slider;
    @BindString
    String strCommission;
    @BindString
    String strLocation;
    @BindString
    String strPopular;
    @BindString
    String strSort;
    @BindString
    String strTitle;
    @BindView
    TextView txtFilter;
    ApiInterface api;
    com.bumptech.glide.j_2 glideManager;
    LoginStorage filterState;
    private androidx.fragment.app.d_2 hostActivity;
    private SubCategoryPresenter presenter;
    private SubCategoryAdapter adapter;
    private List<Markets> markets = new ArrayList<>();
    private List<Integer> selectedCategoryIds = new ArrayList<>();
    private ProductGroup productGroup;
    private ProgressDialog progressDialog;
    private int selectedPosition;
    private int currentPage = 1;
    private int lastPage;
    private int searchMode = 1;
    private boolean isLoading = false;
    private LocationRequest locationRequest;
    private com.google.android.gms.location.c_2 locationCallback;
    private Location lastLocation;
    private LatLng currentLatLng;
    private List<Integer> filterIds = new ArrayList<>();
    private d.b.a.b.h.i_2<com.google.android.gms.location.g_2> locationTask;
    private String[] locationPermissions;
    private com.google.android.gms.location.b_2 fusedLocationClient;
    private int categoryId;
    private GridLayoutManager layoutManager;

    /**
     * The title and id here are always empty strings when called from initViews.
     */
    private void addSliderImage(String path, String title, String id) {
        com.glide.slider.library.h.a_2 textSliderView = new com.glide.slider.library.h.c_2(hostActivity);
        textSliderView.h(path);
        textSliderView.l(title);
        textSliderView.j(slider1 -> {
            for (int i = 0; i < markets.size(); i++) {
                int id1 = markets.get(i).getId();
                int id2 = Integer.parseInt(id);
            }
        });
        textSliderView.k(true);
        slider.c(textSliderView);
    }

    /**
     * Asks only for permissions not yet granted. Request code 1 is matched again in r2.
     */
    private void requestMissingPermissions() {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : locationPermissions) {
            if (androidx.core.content.a_2.a(hostActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            androidx.core.app.a_2.n(hostActivity, permissionsToRequest.toArray(new String[0]), 1);
        }
    }

    private void createLocationCallback() {
        locationCallback = new com.google.android.gms.location.c_2() {
            @Override
            public void b(LocationResult locationResult) {
                super.b(locationResult);
                // Keeps the newest result. onLocationReceived ignores it while it is still null.
                lastLocation = locationResult.h();
                Log.d("onLocationResult", ": " + lastLocation);
                onLocationReceived();
            }
        };
    }

    private void requestLocationUpdates() {
        // Either fine or coarse permission is enough to ask for updates.
        if (androidx.core.content.a_2.a(hostActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.a_2.a(hostActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.w(locationRequest, locationCallback, null);
    }

    private void initLocation() {
        LocationManager manager = (LocationManager) hostActivity.getSystemService(Context.LOCATION_SERVICE);
        fusedLocationClient = com.google.android.gms.location.e_2.a(hostActivity);
        locationRequest = LocationRequest.h();
        locationRequest.k(10000);
        locationRequest.j(5000);
        locationRequest.o(100);
        com.google.android.gms.location.f_2.a_2 builder = new com.google.android.gms.location.f_2.a_2();
        builder.a(locationRequest);
        locationTask = com.google.android.gms.location.e_2.b(hostActivity).u(builder.b());
        // Requested together. requestMissingPermissions drops those already granted.
        locationPermissions = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
        createLocationCallback();
    }

    public static SubCategoryFragment newInstance(ProductGroup markets) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle args = new Bundle();
        // Stored under "list". initViews reads the group back with the same key.
        args.putParcelable("list", k.b.e_2.c(markets));
        fragment.d3(args);
        return fragment;
    }

    /**
     * Runs the location search (mode 2) once a fix exists, then stops updates so one fix drives
     * one search.
     */
    private void onLocationReceived() {
        if (lastLocation != null) {
            currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            Log.d("sendLocation", ": " + currentLatLng);
            // Closes the dialog that checkLocationSettings opened.
            progressDialog.dismiss();
            if (txtFilter != null)
                txtFilter.setText(strLocation);
            if (edtSearch != null)
                edtSearch.setText("");
            removeLocationUpdates();
            searchMode = 2;
            loadMarkets(searchMode);
        }
    }

    /**
     * Asks for permissions when neither is granted. Otherwise it goes straight to the settings
     * check.
     */
    private void checkLocationPermission() {
        if (androidx.core.content.a_2.a(hostActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.a_2.a(hostActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestMissingPermissions();
        } else {
            requestLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void checkLocationSettings() {
        // Stays up until onLocationReceived gets a fix or S1 sees the settings dialog cancelled.
        progressDialog.show();
        locationTask.h(hostActivity, locationSettingsResponse -> {
            fusedLocationClient.w(locationRequest, locationCallback, null);
            Log.d("startLocationUpdates", "addOnSuccessListener: " + lastLocation);
            // Often runs before any fix arrives. The null check inside then defers the search to
            // locationCallback.
            onLocationReceived();
        });
        locationTask.e(hostActivity, locationSettingsResponse -> {
            Log.d("startLocationUpdates", "addOnFailureListener: " + locationSettingsResponse);
            int statusCode = ((com.google.android.gms.common.api.b_2) locationSettingsResponse).b();
            switch (statusCode) {
                // location settings can be resolved by asking the user
                case 6:
                    try {
                        com.google.android.gms.common.api.j_2 rae = (com.google.android.gms.common.api.j_2) locationSettingsResponse;
                        // Request code 1 brings the outcome back to S1.
                        p3(rae.c().getIntentSender(), 1, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException sie) {
                    }
                    break;
            }
        });
    }

    private void removeLocationUpdates() {
        fusedLocationClient.v(locationCallback);
    }

    private void requestLocation() {
        checkLocationSettings();
    }

    /**
     * 0 shows the no-markets message, 1 shows the no-internet message, 2 hides the empty view and
     * shows the sort bar.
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
     * because showProduct uses an adapter position as an index into it.
     */
    @Override
    public void showMarkets(MarketAdvanceSearch markets) {
        if (markets.getResults() != null) {
            if (markets.getResults().getPagination() != null)
                lastPage = markets.getResults().getPagination().getLast_page();
            // Lets the scroll listener request another page.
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
                this.markets.addAll(markets.getResults().getMarkets());
                adapter.addItems(markets.getResults().getMarkets());
            }
        }
    }

    @Override
    public void onItemClick(Markets markets) {
        Navigator.startActivityWithData(hostActivity, MarketDetailParentActivity.class, false, markets, markets.getTitle());
    }

    @Override
    public void onFavoriteClick(int position, Markets markets) {
        selectedPosition = position;
        presenter.toggleFavorite(markets.getId());
    }

    @Override
    public void S1(int requestCode, int resultCode, Intent data) {
        super.S1(requestCode, resultCode, data);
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
     * 1 is text plus category and city filters; 2 adds the current coordinates and the location
     * filter; 3 sorts by commission; 4 adds filterIds. Mode 2 needs currentLatLng set first, which
     * only onLocationReceived does.
     */
    public void loadMarkets(int searchMode) {
        switch (searchMode) {
            case 1: {
                presenter.searchMarkets(new SearchRequest(edtSearch.getText().toString(), new SearchRequest.SearchCriteria(new Filters(selectedCategoryIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE), new Filters(filterState.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE)), 1, 0, 0, currentPage));
                break;
            }
            case 2: {
                presenter.searchMarkets(new SearchRequest(edtSearch.getText().toString(), currentLatLng.c,
                        currentLatLng.d,
                        new SearchRequest.SearchCriteria(null, null,
                                new Filters(selectedCategoryIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                                null,
                                null,
                                new Filters(filterState.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                                new Filters(filterIds, AppConstants.LOCATION_FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE))));
                break;
            }
            case 3: {
                presenter.searchMarkets(new SearchRequest(edtSearch.getText().toString(), AppConstants.SORT_BY_COMMISSION, new SearchRequest.SearchCriteria(null, null,
                        new Filters(selectedCategoryIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                        null,
                        null,
                        new Filters(filterState.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                        null,
                        null, null), currentPage));
                break;
            }
            case 4: {
                presenter.searchMarkets(new SearchRequest(edtSearch.getText().toString(), null, new SearchRequest.SearchCriteria(null, null,
                        new Filters(selectedCategoryIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                        null,
                        null,
                        new Filters(filterState.getCityIds(), AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE),
                        null,
                        new Filters(filterIds, AppConstants.FILTER_OPERATOR, AppConstants.FILTER_VALUE_TYPE)), currentPage));
                break;
            }
        }
    }

    @Override
    public void attachPresenter(SubCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError() {
        SnackbarHelper.show(hostActivity, rvSubCategory, hostActivity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text never triggers a search. Any other edit restarts from page 1 in mode 1.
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
        Refresh.setRefreshing(false);
    }

    @OnClick
    void cvLocation() {
        Navigator.startActivity(hostActivity, ShopsAroundMapActivity.class, false);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public void f2() {
        super.f2();
    }

    @Override
    public void showProduct(FavoriteResponse response) {
        // A response without data changes nothing and shows no message.
        if (response.getData() != null) {
            // selectedPosition was set by onFavoriteClick just before the toggle request.
            markets.get(selectedPosition).setIs_favorite(response.getData().getIs_favorite());
            adapter.k(selectedPosition);
            SnackbarHelper.show(hostActivity, rvSubCategory, "" + response.getUser_message());
        }
    }

    @Override
    public void onMarketSelected(Markets markets) {
        Navigator.startActivityWithData(hostActivity, MarketDetailParentActivity.class, false, markets, markets.getTitle());
    }

    /**
     * Back to page 1 in mode 1 with the default sort label. The Boolean bus event also calls this.
     */
    @Override
    public void k0() {
        currentPage = 1;
        searchMode = 1;
        loadMarkets(searchMode);
        txtFilter.setText(strSort);
    }

    @Override
    public void n2() {
        super.n2();
        // Lets the presenter act on teardown along with the fragment.
        presenter.onDestroy();
    }

    @Override
    public void showCloseMarketMessage(Markets markets) {
        ShowMsgCloseMarketSheet sheet = ShowMsgCloseMarketSheet.newInstance(markets, this);
        sheet.A3(hostActivity.D1(), sheet.C1());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Code 1 is the permission request from requestMissingPermissions. A denial asks again for
     * whatever is still missing.
     */
    @Override
    public void r2(int requestCode, String[] permissions, int[] grantResults) {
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
        // Cancelable, so the user can dismiss it while waiting for a location.
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage(hostActivity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        initLocation();
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        slider.g();
        layoutManager = new GridLayoutManager(hostActivity, 2);
        rvSubCategory.setLayoutManager(layoutManager);
        rvSubCategory.setHasFixedSize(true);
        rvSubCategory.setItemViewCacheSize(1);
        rvSubCategory.setDrawingCacheEnabled(true);
        rvSubCategory.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new SubCategoryAdapter(hostActivity, glideManager);
        adapter.z(true);
        adapter.setListener(this);
        rvSubCategory.setAdapter(adapter);
        if (F0() != null) {
            productGroup = k.b.e_2.a(F0().getParcelable("list"));
            if (productGroup != null) {
                // The group's id is the only category id sent with every search.
                baseActivity.showTitle(productGroup.getName(), true);
                categoryId = productGroup.getId();
                selectedCategoryIds.clear();
                selectedCategoryIds.add(categoryId);
                filterIds.clear();
                filterIds.add(1);
                // The slider and app bar are shown only when the group has at least one image.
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
                // The first load happens here, in mode 1 on page 1.
                loadMarkets(searchMode);
            }
        }
        Refresh.setOnRefreshListener(this);
        edtSearch.addTextChangedListener(this);
        // Strings from the bus pick a sort mode. Booleans reload the list.
        App.getInstance().getBus().subscribeOn(f.b.h0.a_2.b()).observeOn(f.b.z.b.a_2.a()).subscribe(obj -> {
            if (obj instanceof String) {
                // The page resets for any string, even one that matches no case below.
                currentPage = 1;
                if (txtFilter != null) {
                    // sort options chosen in the sort sheet
                    switch ("" + obj) {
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
                            // No load here. The search follows in onLocationReceived once a
                            // location is known.
                            checkLocationPermission();
                        }
                        break;
                    }
                }
            } else if (obj instanceof Boolean) {
                // Ignored until a category id has been set from the arguments.
                if (presenter != null && selectedCategoryIds != null && selectedCategoryIds.size() > 0) {
                    k0();
                }
            }
        });
        rvSubCategory.k(new RecyclerView.u() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                super.b(recyclerView, dx, dy);
                int visibleItems = layoutManager.J();
                int total = layoutManager.Y();
                int firstPosition = layoutManager.Y1();
                // load the next page when the end of the list is reached
                if (!isLoading && ((visibleItems + firstPosition) >= total && firstPosition >= 0)) {
                    isLoading = true;
                    // Stops asking once lastPage from the last response is reached.
                    if (currentPage < lastPage) {
                        currentPage++;
                        searchMode = 1;
                        loadMarkets(searchMode);

                    }
                }
            }
        });
    }

    @Override
    public void s2() {
        super.s2();
        presenter.onStart();
    }

    @Override
    public void injectDependencies() {
        ((App) Objects.requireNonNull(s0()).getApplication()).getAppComponent().inject(this);
        // Built after inject(this) and handed the api field at that point.
        presenter = new SubCategoryPresenterImpl(hostActivity, this, SubCategoryRepositoryImpl.getInstance(api));
    }

    @OnClick
    void sortBy() {
        // The current label is passed so the sheet starts from the active choice.
        SortSheet sheet = SortSheet.newInstance(txtFilter.getText().toString());
        sheet.A3(hostActivity.D1(), sheet.C1());
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onFragmentStart() {

    }

    @Override
    public androidx.fragment.app.d_2 attachHost(Activity activity) {
        // Stores the cast activity, which the rest of this class uses as its context.
        return hostActivity = (androidx.fragment.app.d_2) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subservice_category;
    }

    @Override
    public String getTitle() {
        return strTitle;
    }
}
