/*
 * Shows the markets the user follows, limited to the user's cities, in a list where a tap opens
 * the market's page. After injection, onViewCreated builds the adapter, loads the first page and
 * subscribes to the app bus, and every Boolean on the bus starts another load. Every subscription
 * goes into one CompositeDisposable, and releaseResources clears it, so neither a pending request
 * nor the bus listener outlives the screen. A market picked in the closed-market sheet opens its
 * page the same way a tap does.
 */
package syvoto.app.user.features.fragments.favorite.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.Models.BaseModel.Filters;
import syvoto.app.user.Models.BaseModel.Markets;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMsgCloseMarketSheet;
import syvoto.app.user.adapter.HomeMarketAdapter;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * Favourite markets, pushed from the profile: the markets the user follows in the user's cities. A
 * market opens its page; the list loads again whenever the market page reports a follow or unfollow.
 */
public class FavoriteFragment extends BaseFragment implements HomeMarketAdapter.MarketAdapterListener, ShowMsgCloseMarketSheet.CloseMarketListener {

    /**
     * Filled by App's injector in initPresenter and handed to the adapter in onViewCreated, so
     * injection must come first.
     */
    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    /**
     * Holds the bus subscription and every load. releaseResources clears it rather than disposing
     * of it, so it still accepts new subscriptions if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private FragmentActivity activity;
    private RecyclerView rvFavorite;
    private View txtEmpty;
    private HomeMarketAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite_market;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The activity is kept for the adapter, the navigator, the snackbar and the LoginStorage
        // that each load builds.
        return this.activity = (FragmentActivity) activity;
    }

    @Override
    public void initPresenter() {
        App.getInjector().injectFavoriteFragment(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up here: initViews runs before onCreateView has returned them.
        rvFavorite = view.findViewById(R.id.rvFavorite);
        txtEmpty = view.findViewById(R.id.txtEmpty);
        adapter = new HomeMarketAdapter(activity, requestManager);
        adapter.setListener(this);
        rvFavorite.setAdapter(adapter);
        // The first load runs before the bus subscription exists, so the list fills even if no
        // follow event ever arrives.
        loadMarkets();
        // The market page publishes a Boolean after each follow or unfollow.
        disposables.add(App.getRxBus().toObservable().filter(event -> event instanceof Boolean)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> loadMarkets()));
    }

    /**
     * The favourite filter [1] and the user's city, like the favourite products' request; page 1 only.
     */
    private void loadMarkets() {
        // City ids are read from a new LoginStorage on every load, so a change of city shows up on
        // the next reload. Each reload adds one more disposable to the composite, which keeps it
        // until the next clear.
        disposables.add(apiInterface.getAdvanceMarkets(new SearchRequest(1, 0, 0, new SearchRequest.SearchCriteria(null, null, null, null,
                        new Filters(Collections.singletonList(1), AppConstants.FILTER_FAVORITE, AppConstants.FILTER_MODE),
                        new Filters(new LoginStorage(activity.getApplication()).getCityIds(), AppConstants.FILTER_CITY, AppConstants.FILTER_MODE)), 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    adapter.setMarkets(response.getResults().getMarkets());
                    // This is checked after setMarkets, so the empty text shows exactly when the
                    // answer leaves the adapter with no rows.
                    txtEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }, e -> SnackbarHelper.show(activity, rvFavorite, getString(R.string.serverErorr))));
    }

    @Override
    public void onMarketClicked(Markets market) {
        // This serves both a row tap and a market chosen in the closed-market sheet through
        // onMarketSelected.
        Navigator.openActivityWithMarket(activity, MarketDetailParentActivity.class, false, market, market.getTitle());
    }

    @Override
    public void showCloseMarketSheet(Markets market) {
        // The fragment passes itself as the sheet's listener, so a market chosen there comes back
        // through onMarketSelected.
        ShowMsgCloseMarketSheet sheet = ShowMsgCloseMarketSheet.newInstance(market, this);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onMarketSelected(Markets markets) {
        onMarketClicked(markets);
    }

    @Override
    public void releaseResources() {
        disposables.clear();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.titleFavoriteMarkets);
    }
}
