/*
 * Main screen that keeps one fragment stack per bottom-bar tab in a FragNavController and lets
 * fragments change the toolbar through setHeader. injectDependencies has to run before onInitView,
 * since it fills the injected fields, sets activity and builds the presenter that initViews uses
 * to request the profile. Tab ids from createTabs reach onTabSelected through the bar's click
 * listener, and the navigator asks getRootFragment for each tab's first fragment. Back presses pop
 * the current stack first, and after that a second press within 3.5 seconds exits.
 */
package syvoto.app.user.features.activities.mainActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import syvoto.app.user.App;
import syvoto.app.user.Core.customViews.CustomBottomBar;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.common.constants.AppConstants;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.data.response.ProfileResponse;
import syvoto.app.user.data.models.TabItem;
import syvoto.app.user.features.activities.BaseActivity.BaseActivity;
import syvoto.app.user.features.fragments.category.CategoryFragment;
import syvoto.app.user.features.fragments.home.HomeFragment;
import syvoto.app.user.features.fragments.profile.profile.ProfileFragment;
import syvoto.app.user.features.fragments.syvotoPlus.SyvotoPlusFragment;
import syvoto.app.user.ui.base.BaseFragment;

/**
 * Hosts the five bottom-bar tabs. Tab ids 0 to 4 have to mean the same thing in createTabs,
 * onTabSelected and getRootFragment.
 */
public class MainActivity extends BaseActivity implements MainView,
        CustomBottomBar.OnTabItemClickListener, BaseFragment.Callback, FragNavController.RootFragmentListener {

    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static, so it is shared by all MainActivity instances; initViews reassigns it on each
     * creation and the snackbars use it as their anchor view.
     */
    public static CustomBottomBar bottomBar;
    /**
     * Holds one fragment stack per tab; null until initViews runs.
     */
    private FragNavController navigator;
    @BindView(R.id.toolbar_menu)
    ImageView imgBack;
    @BindView(R.id.toolbar_title)
    TextView txtToolbar;
    private MainPresenter presenter;
    @BindView(R.id.include)
    View toolbarLayout;
    @BindString(R.string.noHeader)
    String strNoHeader;
    @BindString(R.string.tab2)
    String strShopCategory;
    @BindString(R.string.tab5)
    String strSyvotoPlusShopCategory;
    @BindString(R.string.tab3)
    String strServicesCategory;
    @BindString(R.string.double_backpres)
    String double_backpress;
    @BindString(R.string.app_name)
    String strAppName;
    private MainActivity activity;
    /**
     * True for 3.5 seconds after a first back press on an empty stack; a second press within that
     * window exits.
     */
    private boolean backPressedOnce = false;
    @Inject
    LoginStorage prefs;
    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiService;
    @Inject
    Retrofit retrofit;

    /**
     * Only the popupRequestId extra is logged.
     */
    private BroadcastReceiver popupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String popupRequestId = intent.getStringExtra("popupRequestId");
            Log.d(TAG, "popupRequestId:===== " + popupRequestId);
        }
    };

    /**
     * Only logs the stored messagePopupId and serviceRequestId; nothing is read from the intent.
     */
    private void checkMessage() {
        String serviceRequestId = prefs.getString("serviceRequestId");

        Log.d("Notif:checkMessage", prefs.getString("messagePopupId") + " =====: " + serviceRequestId);
    }

    /**
     * Reads the stored popup id and, when it is non-null, saves null under the same key before
     * logging it.
     */
    private void handlePopupRequest() {
        String popupRequestId = prefs.getString("popupRequestId");
        if (popupRequestId != null) {
            prefs.saveString("popupRequestId", null);
            Log.d(TAG, "popupRequestId: " + popupRequestId);
        }
    }

    private void setupExtras() {


    }


    /**
     * Order matters here. bottomBar must be found before tabs and the listener are set on it, and
     * the navigator must exist before initialize() restores or shows a fragment.
     */
    private void initViews(Bundle savedInstanceState) {
        bottomBar = findViewById(R.id.bottomNavigation);

        // set toolbar title
        txtToolbar.setText(strAppName);

        // Starts the profile request early; the response arrives later on the main thread through
        // showMenu, showMessage or showServerError.
        presenter.loadMenu();
        //tabs to bottombar
        bottomBar.setTabs(createTabs());
        //setbottombarlistener
        bottomBar.setOnTabItemClickListener(this);
        // create fragment navigator
        navigator = new FragNavController(getSupportFragmentManager(), R.id.container);
        navigator.setRootFragmentListener(this);
        navigator.setFragmentHideStrategy(FragNavController.HIDE);
        // When back navigation returns to a tab from its history, the strategy reports that tab's
        // index and the bar highlight follows it.
        navigator.setNavigationStrategy(new UniqueTabHistoryStrategy((type, extras) -> {
            if (bottomBar != null)
                bottomBar.setSelectedTab(type);
        }));

        // show the initial fragment
        navigator.initialize(2, savedInstanceState);
        // Highlights the home tab to match the navigator's starting index 2.
        bottomBar.setSelectedTab(2);
    }

    /**
     * The first TabItem argument is the tab id. onTabSelected casts it to int and getRootFragment builds the
     * fragment for the same id.
     */
    private List<TabItem> createTabs() {
        // activity must already be set by injectDependencies, since the labels are read through
        // it.
        List<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem(0, R.drawable.ic_v_pluse, activity.getResources().getString(R.string.tab5)));
        tabs.add(new TabItem(1, R.drawable.ic_shop, activity.getResources().getString(R.string.tab2)));
        tabs.add(new TabItem(2, R.drawable.ic_home, activity.getResources().getString(R.string.tab1)));
        tabs.add(new TabItem(3, R.drawable.ic_services, activity.getResources().getString(R.string.tab3)));
        tabs.add(new TabItem(4, R.drawable.ic_profile_home, activity.getResources().getString(R.string.tab4)));
        return tabs;
    }

    @Override
    public void pushFragment(Fragment fragment) {
        // Pushes onto the stack of the currently selected tab, so a back press pops it before any
        // exit prompt.
        navigator.pushFragment(fragment);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        initViews(savedInstanceState);
        setupExtras();

    }

    @Override
    public void injectDependencies() {
        // Fills the @Inject fields first, since apiService is passed to the repository below.
        App.getInjector().injectMainActivity(this);
        activity = this;
        // MainPresenterImpl's constructor already calls setPresenter(this), so this assignment
        // stores the same object again.
        presenter = new MainPresenterImpl(this, AppMenuRepository.getInstance(apiService));
        PriceFormatter.init();

    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void cleanup() {
        // Disposes every subscription the presenter added, including a profile request still in
        // flight.
        presenter.unsubscribe();
    }

    @Override
    public void showServerError() {
        SnackbarHelper.show(activity, bottomBar, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void showMessage(String msg) {
        SnackbarHelper.show(activity, bottomBar, msg);
    }

    @Override
    public void setHeader(String tag, boolean isView) {
        // A tag equal to the noHeader string hides the whole toolbar, and any other value,
        // including null, shows it. For example, setHeader(null, false) shows the toolbar titled
        // with the app name.
        toolbarLayout.setVisibility(strNoHeader.equals(tag) ? View.GONE : View.VISIBLE);
        if (tag == null) {
            txtToolbar.setText(strAppName);
        } else {
            txtToolbar.setText(tag);
        }
        // When isView is false the icon is not reset, so a back icon set by an earlier call stays.
        if (isView)
            imgBack.setImageResource(R.drawable.back_front);

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMenu(ProfileResponse profileResponse) {
        // Only stores the profile data in LoginStorage; nothing on screen changes.
        prefs.saveProfile(profileResponse.getData());

    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Returns without the exit prompt when there is no navigator yet or when popFragment() returns true.
     * This never calls super.
     */
    @Override
    public void onBackPressed() {
        if (navigator == null || navigator.popFragment())
            return;

        Log.d(TAG, "onBackPressed: ");
        // Example: a first press at t=0 shows the prompt and sets the flag. A press at t=2s exits
        // through PriceFormatter.exitApp, while one at t=4s only shows the prompt again, because
        // the handler reset the flag at 3.5s.
        if (backPressedOnce) {
            PriceFormatter.exitApp(activity);
            return;
        } else {
            SnackbarHelper.show(activity, bottomBar, double_backpress);
            backPressedOnce = true;
            new Handler().postDelayed(() -> backPressedOnce = false, 3500);
        }

    }

    @Override
    public void onPause() {

        super.onPause();
        // Pairs with the registration in onResume, so the receiver only gets MainBroadcast intents
        // between resume and pause.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(popupReceiver);
        App.activityPaused("Main");
    }

    @Override
    public void onResume() {

        super.onResume();
        presenter.onStart();
        App.activityResumed("Main");
        // Only local broadcasts with the action MainBroadcast reach popupReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(popupReceiver,
                new IntentFilter("MainBroadcast"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the navigator state so that initialize(2, savedInstanceState) in initViews can restore it.
        navigator.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkMessage();
        handlePopupRequest();
    }

    @Override
    public int getNumberOfRootFragments() {
        // Must equal the number of tab ids, 0 to 4, that getRootFragment can build.
        return 5;
    }


    @OnClick(R.id.toolbar_menu)
    void onbackClick() {
        // The toolbar icon shares the back logic, so it also pops the tab stack or arms the exit
        // prompt.
        onBackPressed();
    }


    @Override
    public void onTabSelected(Object type, boolean reselected) {

        // Reselecting the current tab calls clearStack() and does not switch fragments.
        if (reselected) {
            /// current fragment was selected
            navigator.clearStack();
            return;
        }
        Log.d(TAG, "onTabClicked: " + type);
        // The cast expects the Integer ids from createTabs; an id outside 0 to 4 matches no case
        // and nothing switches.
        switch ((int) type) {
            case 0:
                navigator.switchTab(0);
                break;
            case 1:
                navigator.switchTab(1);
                break;
            case 2:
                navigator.switchTab(2);
                break;
            case 3:
                navigator.switchTab(3);
                break;
            case 4:
                navigator.switchTab(4);
                break;
        }
    }


    @Override
    public Fragment getRootFragment(int position) {
        // Called by the navigator for each root position it needs. Tabs 1 and 3 both use
        // CategoryFragment, told apart by the category constants and titles passed in, and any
        // other position throws IllegalStateException.
        switch (position) {
            case 0:
                return SyvotoPlusFragment.newInstance(AppConstants.SYVOTO_PLUS_CATEGORY_ID, strSyvotoPlusShopCategory);
            case 1:
                return CategoryFragment.newInstance(AppConstants.SHOP_CATEGORY_ID, AppConstants.SHOP_CATEGORY_ID, strShopCategory);
            case 2:
                return new HomeFragment();
            case 3:
                return CategoryFragment.newInstance(AppConstants.SERVICES_CATEGORY_ID, AppConstants.SERVICES_CATEGORY_ID, strServicesCategory);
            case 4:
                return new ProfileFragment();
            default:
                break;
        }
        throw new IllegalStateException("Need to send an index that we know");
    }
}
