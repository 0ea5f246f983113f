/*
 * Profile tab screen: it shows name, city, wallet balance, avatar and unread count, and sends taps
 * to other activities or pushed fragments. initPresenter asks App's injector to fill the injected
 * fields and then builds the presenter with apiInterface. initViews then draws any profile cached
 * in userSession and asks the presenter to reload. Fresh data comes back through updateUserInfo,
 * which also writes it to userSession. A bus subscription reloads the data on a city change, and
 * releaseResources cancels it together with the presenter's requests.
 */
package syvoto.app.user.features.fragments.profile.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import syvoto.app.user.App;
import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.R;
import syvoto.app.user.Sheets.ShowMessageSheet;
import syvoto.app.user.Sheets.changeCity.ChangeCitySheet;
import syvoto.app.user.bus.events.CityChangedEvent;
import syvoto.app.user.data.response.ProfileResponse;
import syvoto.app.user.features.activities.BaseActivity.web.WebActivity;
import syvoto.app.user.features.activities.addMarket.AddMarketActivity;
import syvoto.app.user.features.activities.address.manage.ManageAddressActivity;
import syvoto.app.user.features.activities.contactUs.ContactUsActivity;
import syvoto.app.user.features.activities.conversation.ConversationActivity;
import syvoto.app.user.features.activities.order.list.OrderListParentActivity;
import syvoto.app.user.features.activities.wallet.WalletActivity;
import syvoto.app.user.features.fragments.favorite.market.FavoriteFragment;
import syvoto.app.user.features.fragments.favorite.product.FavoriteProductFragment;
import syvoto.app.user.features.fragments.messages.MessageFragment;
import syvoto.app.user.features.fragments.profile.edit.ProfileEditFragment;
import syvoto.app.user.common.ui.SnackbarHelper;
import syvoto.app.user.common.navigation.Navigator;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;
import syvoto.app.user.local.utils.PriceFormatter;
import syvoto.app.user.ui.base.BaseFragment;

public class ProfileFragment extends BaseFragment implements ProfileView, SwipeRefreshLayout.OnRefreshListener, ShowMessageSheet.MessageSheetListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refresh;
    @BindView(R.id.txtWalletPrice)
    TextView txtWalletPrice;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtCityName)
    TextView txtCityName;
    @BindView(R.id.txtCntUnread)
    TextView txtCntUnread;

    /**
     * Filled by ProfileFragmentInjector. userSession holds the cached profile and the currency
     * name used whenever the wallet is drawn.
     */
    public LoginStorage userSession;
    public RequestManager requestManager;
    public ApiInterface apiInterface;
    /**
     * Used only by onPayRequest, to empty the cart when the user signs out.
     */
    BasketStorage basket;
    private ProfilePresenter presenter;
    /**
     * Set by attachActivity. Navigation, resource lookups and sheets all go through it, so it must
     * be set before any click is handled.
     */
    private FragmentActivity host;
    /**
     * The bus subscription made in bindUserData; releaseResources disposes it with the view.
     */
    private Disposable busSubscription;

    @BindString(R.string.noHeader)
    String strNoHeader;
    @BindString(R.string.exit_app_signOut)
    String strAppSignOutMsg;
    @BindString(R.string.ok)
    String strAppSignOutButton;
    @BindString(R.string.selectCity)
    String strSelectCity;

    @OnClick(R.id.txtCityName)
    void txtCityName() {
        // With no cached profile the tap does nothing. Otherwise the picker opens preset to the
        // cached province and city.
        if (userSession.loadProfile() != null) {
            ChangeCitySheet sheet = ChangeCitySheet.newInstance(userSession.loadProfile().getUser().getProvince(), userSession.loadProfile().getUser().getCity());
            sheet.show(host.getSupportFragmentManager(), sheet.getTag());
        }
    }


    @OnClick(R.id.txtChat)
    void chat() {
        Navigator.openActivity(host, ConversationActivity.class, false);
    }

    @OnClick(R.id.layoutWallet)
    void wallet() {
        Navigator.openActivity(host, WalletActivity.class, false);
    }

    @OnClick(R.id.txtOrders)
    void orderClick() {
        Navigator.openActivity(host, OrderListParentActivity.class, false);
    }

    @OnClick(R.id.txtMessages)
    void messages() {
        openFragment(new MessageFragment());
    }

    @OnClick(R.id.txtManageAddressList)
    void manageAddressListClick() {
        Navigator.openActivity(host, ManageAddressActivity.class, false);
    }

    @OnClick(R.id.txtRolls)
    void rolls() {
        Navigator.openActivityWithExtras(host, WebActivity.class, false, host.getResources().getString(R.string.rolls),
                host.getResources().getString(R.string.rollsUrl));
    }

    @OnClick(R.id.txtGuide)
    void guide() {
        Navigator.openActivityWithExtras(host, WebActivity.class, false, host.getResources().getString(R.string.guide),
                host.getResources().getString(R.string.guideUrl));
    }

    /**
     * Both the avatar and the edit icon lead to the same edit screen.
     */
    @OnClick({R.id.imgAvatar, R.id.imgEdit})
    void editProfileClick() {
        openFragment(new ProfileEditFragment());
    }

    @OnClick(R.id.imgSignOut)
    void signOutClick() {
        // This only asks for confirmation. The fragment is passed as the sheet's listener, and the
        // sign-out work sits in onPayRequest.
        ShowMessageSheet sheet = ShowMessageSheet.newInstance(strAppSignOutMsg, strAppSignOutButton, this);
        sheet.show(host.getSupportFragmentManager(), sheet.getTag());
    }

    @OnClick(R.id.constraintLayout23)
    void addMarketClick() {
        Navigator.openActivity(host, AddMarketActivity.class, false);
    }



    @OnClick(R.id.txtAbout)
    void aboutClick() {
        Navigator.openActivityWithExtras(host, WebActivity.class, false, host.getResources().getString(R.string.about), host.getResources().getString(R.string.aboutUrl));
    }

    @OnClick(R.id.txtSupport)
    void supClick() {
        Navigator.openActivity(host, ContactUsActivity.class, false);
    }


    @OnClick(R.id.txtFav)
    void txtFav() {
        openFragment(new FavoriteFragment());
    }

    @OnClick(R.id.txtFavProduct)
    void txtFavProduct() {
        openFragment(new FavoriteProductFragment());
    }


    /**
     * Called from initViews. Draws the profile cached in userSession, when there is one, then
     * reloads it.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void bindUserData() {
        // Reads presenter, userSession and requestManager, so initPresenter and injection must
        // already have run when initViews calls this.
        refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2,
                R.color.refresh3);
        // City change events trigger a reload, which draws the new city name.
        busSubscription = App.getRxBus().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Other event types, and CityChangedEvent values whose shouldReload is false,
                    // are ignored.
                    if (o instanceof CityChangedEvent && ((CityChangedEvent) o).shouldReload()) {
                        presenter.loadData();
                    }
                });

        // A missing first name becomes empty and a missing last name becomes a fixed placeholder.
        // For example, first "X" with a null last name gives "X " followed by the placeholder.
        // Until the menu has been cached there is nothing to draw: the reload below fills the screen.
        if (userSession.loadProfile() != null) {
        txtName.setText((userSession.loadProfile().getUser().getFirst_name() != null ? userSession.loadProfile().getUser().getFirst_name() : "") + " " + (userSession.loadProfile().getUser().getLast_name() != null ? userSession.loadProfile().getUser().getLast_name() : "بدون نام"));
        // With no city set, the label shows the select-city prompt; tapping it opens
        // ChangeCitySheet.
        txtCityName.setText(userSession.loadProfile().getUser().getCity() != null ? userSession.loadProfile().getUser().getCity().getTitle() : strSelectCity);
        // The wallet value is turned into a string, formatted by PriceFormatter, and followed by a
        // space and the stored currency name.
        txtWalletPrice.setText(PriceFormatter.format(String.valueOf(userSession.loadProfile().getWallet())) + " " + userSession.getCurrencyName());
        // Without an avatar, the image view keeps whatever it already shows.
        if (userSession.loadProfile().getUser().getAvatar() != null) {
            requestManager.load(
                    String.valueOf(userSession.loadProfile().getUser().getAvatar())
            )
                    .into(imgAvatar);
        }
        }

        // The reload runs whether or not a cached profile was drawn, so a first launch still fills
        // the screen.
        presenter.loadData();
        // The listener is attached last, so pull-to-refresh can start only after the first load
        // has been requested.
        refresh.setOnRefreshListener(this);

    }

    @Override
    public String getTitle() {
        return strNoHeader;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public FragmentActivity attachActivity(Activity host) {
        // The cast requires a FragmentActivity host, because the sheets need its support
        // FragmentManager; any other Activity throws ClassCastException.
        this.host = (FragmentActivity) host;
        return this.host;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUserInfo(ProfileResponse data) {
        // Saving first keeps the cache in step with the screen, so the next bindUserData draws
        // this data before its own reload.
        userSession.saveProfile(data.getData());
        txtCntUnread.setText("" + data.getData().getUnreadCount());
        // A count of 0 hides the badge; a count of 3 shows "3" and makes the badge visible.
        txtCntUnread.setVisibility(data.getData().getUnreadCount() == 0 ? View.GONE : View.VISIBLE);
        if (data.getData().getUser() != null) {
            // Here only the last name decides. A null or empty last name shows " - " even when a
            // first name exists, while first "A" with last "B" gives "A B".
            txtName.setText(
                    (data.getData().getUser().getLast_name() != null && !data.getData().getUser().getLast_name().equals("")) ?
                            (data.getData().getUser().getFirst_name() + " " + data.getData().getUser().getLast_name())
                            : " - ");

            txtCityName.setText(data.getData().getUser().getCity() != null ? data.getData().getUser().getCity().getTitle() : strSelectCity);

        }
        txtWalletPrice.setText(PriceFormatter.format(String.valueOf(data.getData().getWallet())) + " " + userSession.getCurrencyName());
        // The avatar reloads only when the response has a user with an avatar; otherwise the
        // previous image stays.
        if (data.getData().getUser() != null && data.getData().getUser().getAvatar() != null)
            requestManager.load(String.valueOf(data.getData().getUser().getAvatar())).into(imgAvatar);

    }

    @Override
    public void showError() {
        // The spinner is turned off here as well, so the error path ends a pull-to-refresh before
        // the server-error snackbar appears, anchored on txtName.
        refresh.setRefreshing(false);
        SnackbarHelper.show(host, txtName, host.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initPresenter() {
        // Must come before the next line, which reads apiInterface to build the repository.
        App.getInjector().injectProfileFragment(this);
        presenter = new ProfilePresenterImpl(this, AppMenuRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public void showLoading() {
        refresh.setRefreshing(true);
    }

    @Override
    public void releaseResources() {
        // Cancels the presenter's requests and the city-change subscription, so neither touches
        // the views after release.
        presenter.unsubscribe();
        busSubscription.dispose();
    }

    @Override
    public void showMessage(String data) {
        SnackbarHelper.show(host, txtName, data);
    }

    @Override
    public void hideLoading() {
        refresh.setRefreshing(false);
    }

    @Override
    public void initViews() {
        bindUserData();
    }

    @Override
    public void onPayRequest() {
        // The basket is cleared only when a product list is stored. The PriceFormatter.signOut
        // call runs either way.
        if (basket.loadProducts() != null) {
            basket.removeProducts(basket.loadProducts());
            basket.clearItems();
            basket.clearAll();
        }
        PriceFormatter.signOut(host, userSession);
    }

    @Override
    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same load as the first draw; its result arrives through
        // updateUserInfo.
        presenter.loadData();
    }

    private void openFragment(Fragment fragment) {
        // Any exception from pushFragment is swallowed, so a failed navigation leaves the user on
        // this screen with no message.
        try {

            fragmentNavigation.pushFragment(fragment);
        } catch (Exception ignored) {
        }
    }
}
