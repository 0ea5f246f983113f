/*
 * Fills the dependency fields of the app's activities, fragments and bottom sheets from one
 * AppComponent. A caller gets a builder from builder(), passes the component to setComponent and
 * calls build(), which constructs the injector and sets up two providers: one that reads Retrofit
 * from the component, and a memoized one for the ApiInterface built over it. Each public inject
 * method hands its target to a private helper. The helper calls the target's static injector
 * setters in a fixed order, fetching storages and the RequestManager from the component on every
 * call and taking the API service from the shared provider. The public methods return nothing, and
 * the helper's returned target is dropped.
 */
package syvoto.app.user.Injection;

import javax.inject.Provider;

import retrofit2.Retrofit;

import syvoto.app.user.Sheets.BaseSheet;
import syvoto.app.user.Sheets.changeCity.ChangeCitySheet;
import syvoto.app.user.Sheets.changeCity.ChangeCitySheetInjector;
import syvoto.app.user.Sheets.cityStateSheet.CityStateListSheet;
import syvoto.app.user.Sheets.cityStateSheet.CityStateListSheetInjector;
import syvoto.app.user.Sheets.provinceSheet.ProvinceListSheet;
import syvoto.app.user.Sheets.provinceSheet.ProvinceListSheetInjector;
import syvoto.app.user.Sheets.region.RegionListSheet;
import syvoto.app.user.Sheets.region.RegionListSheetInjector;
import syvoto.app.user.Sheets.selectBank.SelectBankSheet;
import syvoto.app.user.Sheets.selectBank.SelectBankSheetInjector;
import syvoto.app.user.Sheets.userGroup.UserGroupListSheet;
import syvoto.app.user.Sheets.userGroup.UserGroupListSheetInjector;
import syvoto.app.user.Sheets.walletCharge.WalletChargeSheet;
import syvoto.app.user.Sheets.walletCharge.WalletChargeSheetInjector;
import syvoto.app.user.features.activities.BaseActivity.FullscreenImageActivity;
import syvoto.app.user.features.activities.BaseActivity.web.WebActivity;
import syvoto.app.user.features.activities.BaseActivity.web.WebActivityInjector;
import syvoto.app.user.features.activities.BaseActivity.FullscreenImageInjector;
import syvoto.app.user.features.activities.addMarket.AddMarketActivity;
import syvoto.app.user.features.activities.address.edit.NewAddressActivity;
import syvoto.app.user.features.activities.address.edit.NewAddressActivityInjector;
import syvoto.app.user.features.activities.address.manage.ManageAddressActivity;
import syvoto.app.user.features.activities.address.manage.ManageAddressActivityInjector;
import syvoto.app.user.features.activities.basket.BasketActivity;
import syvoto.app.user.features.activities.basket.BasketActivityInjector;
import syvoto.app.user.features.activities.chat.ChatActivity;
import syvoto.app.user.features.activities.chat.ChatActivityInjector;
import syvoto.app.user.features.activities.contactUs.ContactUsActivity;
import syvoto.app.user.features.activities.contactUs.ContactUsActivityInjector;
import syvoto.app.user.features.activities.conversation.ConversationActivity;
import syvoto.app.user.features.activities.conversation.ConversationActivityInjector;
import syvoto.app.user.features.activities.enterPorcess.login.LoginActivity;
import syvoto.app.user.features.activities.enterPorcess.login.LoginActivityInjector;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCode.OtpCodeInjector;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegisterInjector;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreenInjector;
import syvoto.app.user.features.activities.inviteFriend.InviteActivity;
import syvoto.app.user.features.activities.inviteFriend.InviteActivityInjector;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.activities.mainActivity.MainActivityInjector;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentFieldInjector;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.features.activities.marketDetail.productDetail.ProductDetailInjector;
import syvoto.app.user.features.activities.order.detail.OrderDetailActivity;
import syvoto.app.user.features.activities.order.detail.OrderDetailActivityInjector;
import syvoto.app.user.features.activities.order.list.OrderListParentActivity;
import syvoto.app.user.features.activities.order.list.OrderListParentActivityInjector;
import syvoto.app.user.features.activities.payment.PaymentActivity;
import syvoto.app.user.features.activities.payment.PaymentActivityInjector;
import syvoto.app.user.features.activities.rate.RateServiceActivity;
import syvoto.app.user.features.activities.rate.RateServiceActivityInjector;
import syvoto.app.user.features.activities.responsePayment.ResponsePaymentActivity;
import syvoto.app.user.features.activities.responsePayment.ResponsePaymentInjector;
import syvoto.app.user.features.activities.search.SearchActivity;
import syvoto.app.user.features.activities.search.SearchActivityInjector;
import syvoto.app.user.features.activities.shopAround.ShopsAroundMapActivity;
import syvoto.app.user.features.activities.shopAround.ShopsAroundMapActivityInjector;
import syvoto.app.user.features.activities.wallet.WalletActivity;
import syvoto.app.user.features.activities.wallet.WalletActivityInjector;
import syvoto.app.user.features.fragments.category.CategoryFragment;
import syvoto.app.user.features.fragments.category.CategoryFragmentInjector;
import syvoto.app.user.features.fragments.favorite.market.FavoriteFragment;
import syvoto.app.user.features.fragments.favorite.market.FavoriteFragmentInjector;
import syvoto.app.user.features.fragments.favorite.product.FavoriteProductFragment;
import syvoto.app.user.features.fragments.favorite.product.FavoriteProductFieldsInjector;
import syvoto.app.user.features.fragments.home.HomeFragment;
import syvoto.app.user.features.fragments.home.HomeFragmentInjector;
import syvoto.app.user.features.fragments.marketDetail.parentItems.comments.CommentListFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.comments.CommentListFragmentInjector;
import syvoto.app.user.features.fragments.marketDetail.parentItems.information.InformationFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.information.InformationFragmentInjector;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent.GroupFragmentInjector;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent.MarketDetailParentGroupProductFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.item.MarketDetailProductListFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.item.ProductFragmentInjector;
import syvoto.app.user.features.fragments.messages.MessageFragment;
import syvoto.app.user.features.fragments.messages.MessageFragmentInjector;
import syvoto.app.user.features.fragments.order.parentItem.OrderListFragment;
import syvoto.app.user.features.fragments.order.parentItem.OrderListFragmentInjector;
import syvoto.app.user.features.fragments.profile.edit.ProfileEditFragment;
import syvoto.app.user.features.fragments.profile.edit.ProfileEditFragmentInjector;
import syvoto.app.user.features.fragments.profile.profile.ProfileFragment;
import syvoto.app.user.features.fragments.profile.profile.ProfileFragmentInjector;
import syvoto.app.user.features.fragments.subCategory.SubCategoryFragment;
import syvoto.app.user.features.fragments.subCategory.SubCategoryFragmentInjector;
import syvoto.app.user.features.fragments.subMarketCategory.parent.SubMarketCategoryFragmentInjector;
import syvoto.app.user.features.fragments.subMarketCategory.parent.SubMarketCategoryParentFragment;
import syvoto.app.user.features.fragments.syvotoPlus.SyvotoPlusFragment;
import syvoto.app.user.features.fragments.syvotoPlus.SyvotoPlusFragmentInjector;

/**
 * Member injector behind ViewInjector. Each public inject method fills the target's fields through
 * its static *Injector helpers. Values come from the AppComponent passed to the builder, plus an
 * ApiInterface built over that component's Retrofit. Getter-to-type mapping used throughout:
 * getLocalStorage gives LoginStorage, getSessionManager gives BasketStorage, getRequestManager
 * gives RequestManager, getRetrofit gives Retrofit.
 */
public final class AppInjectorImpl implements ViewInjector {
    /**
     * Assigned in initialize, which the constructor calls, so it is non-null before any inject
     * method can run. Because Dagger's DoubleCheck wraps the factory, the first get creates the
     * ApiInterface and later gets on this injector return that same instance. A second injector
     * from another build call has its own DoubleCheck and therefore its own ApiInterface.
     */
    private Provider<ApiInterface> apiInterfaceProvider;
    /**
     * Only the ApiServiceFactory in initialize consumes this provider; no inject helper reads it.
     * The screens that receive Retrofit directly (MainActivity, OtpCode, OtpCodeWithRegister) call
     * dependencies.getRetrofit themselves. Whether they get the same Retrofit as the one behind
     * the API service therefore depends on AppComponent.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * Read on every injection; no component value is cached here. Whether two screens get the same
     * LoginStorage, BasketStorage or RequestManager instance depends on what AppComponent returns.
     */
    private final AppComponent dependencies;

    /**
     * Sets four members. setUserSession receives the LoginStorage and setCartManager the
     * BasketStorage. setImageLoader receives the RequestManager.
     */
    private PaymentActivity injectPaymentActivityMembers(PaymentActivity paymentActivity) {
         // The API service is requested before any component getter. If this is the first get on
         // the memoized provider, the service is created now through the factory, and an exception
         // there propagates before any field of the activity is set.
         PaymentActivityInjector.setApiInterface(paymentActivity, apiInterfaceProvider.get());
         // The setters run in order. If a component getter or a check fails partway, the
         // setters above it have already run and the activity is left partly filled.
         PaymentActivityInjector.setUserSession(paymentActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         // Dagger's checkNotNull throws a NullPointerException carrying the given message when
         // getSessionManager returns null, and otherwise returns the value unchanged, so the
         // setter never receives null.
         PaymentActivityInjector.setCartManager(paymentActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
         // The three component values go through checkNotNull. The ApiInterface from the provider
         // is passed without a check at this level.
         PaymentActivityInjector.setImageLoader(paymentActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return paymentActivity;
    }

    /**
     * Sets a LoginStorage, the RequestManager and the ApiInterface. Unlike ProfileFragment,
     * no BasketStorage is set.
     */
    private ProfileEditFragment injectProfileEditFragmentMembers(ProfileEditFragment profileEditFragment) {
         // The session is fetched first, then the RequestManager, then the API service. A null
         // LoginStorage therefore throws before the provider is touched, so a failing component
         // does not trigger ApiInterface creation from this screen.
         ProfileEditFragmentInjector.injectUserSession(profileEditFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         ProfileEditFragmentInjector.injectRequestManager(profileEditFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         // The shared service is passed without a null check here, unlike the two component values
         // above.
         ProfileEditFragmentInjector.injectApiInterface(profileEditFragment, apiInterfaceProvider.get());
        return profileEditFragment;
    }

    /**
     * Same members as ProfileEditFragment plus the BasketStorage, passed through
     * injectBasket.
     */
    private ProfileFragment injectProfileFragmentMembers(ProfileFragment profileFragment) {
         // The first three members are set in the same order as in ProfileEditFragment, so the two
         // screens fail at the same point on a bad component. Only the final basket step differs.
         ProfileFragmentInjector.injectUserSession(profileFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         ProfileFragmentInjector.injectRequestManager(profileFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         ProfileFragmentInjector.injectApiInterface(profileFragment, apiInterfaceProvider.get());
         // This runs after the ApiInterface is set, so a null from getSessionManager leaves the
         // profile with its session, RequestManager and API service already filled.
         ProfileFragmentInjector.injectBasket(profileFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return profileFragment;
    }

    /**
     * Only the API service is set and no component getter runs. Null returns from the component's
     * storage getters therefore cannot make this sheet's injection throw.
     */
    private ProvinceListSheet injectProvinceListSheetMembers(ProvinceListSheet provinceListSheet) {
         ProvinceListSheetInjector.setApiInterface(provinceListSheet, apiInterfaceProvider.get());
        return provinceListSheet;
    }

    /**
     * Sets ApiInterface, RequestManager and LoginStorage. The request manager is set before the session here,
     * so a failing getLocalStorage leaves RequestManager already set.
     */
    private RateServiceActivity injectRateServiceActivityMembers(RateServiceActivity rateServiceActivity) {
         // With the API first, this screen may be the one that causes the shared service to be
         // created, before any component value is checked.
         RateServiceActivityInjector.setApiInterface(rateServiceActivity, apiInterfaceProvider.get());
         RateServiceActivityInjector.setRequestManager(rateServiceActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         RateServiceActivityInjector.setUserSession(rateServiceActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
        return rateServiceActivity;
    }

    /**
     * This has the same single-member shape as ProvinceListSheet: one provider call and no
     * component access.
     */
    private RegionListSheet injectRegionListSheetMembers(RegionListSheet regionListSheet) {
         RegionListSheetInjector.setApiInterface(regionListSheet, apiInterfaceProvider.get());
        return regionListSheet;
    }

    /**
     * Only the BasketStorage is set. The API provider is never touched, so injecting this activity
     * alone never causes the ApiInterface to be created.
     */
    private ResponsePaymentActivity injectResponsePaymentActivityMembers(ResponsePaymentActivity responsePaymentActivity) {
         ResponsePaymentInjector.setBasket(responsePaymentActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return responsePaymentActivity;
    }

    /**
     * Takes all three component values plus the ApiInterface. setUserSession receives the
     * LoginStorage.
     */
    private SearchActivity injectSearchActivityMembers(SearchActivity searchActivity) {
         // setGlide receives the RequestManager, which is checked and set before either storage.
         SearchActivityInjector.setGlide(searchActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         SearchActivityInjector.setUserSession(searchActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         // The BasketStorage comes third, after the LoginStorage, and the API service last. A null
         // from getSessionManager leaves the search screen without an API service.
         SearchActivityInjector.setBasket(searchActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
         SearchActivityInjector.setApiService(searchActivity, apiInterfaceProvider.get());
        return searchActivity;
    }

    /**
     * Sets the ApiInterface and the RequestManager only.
     */
    private SelectBankSheet injectSelectBankSheetMembers(SelectBankSheet selectBankSheet) {
         // The API service is set before the RequestManager, so a null RequestManager throws after
         // the sheet already holds the service.
         SelectBankSheetInjector.setApiInterface(selectBankSheet, apiInterfaceProvider.get());
         SelectBankSheetInjector.setRequestManager(selectBankSheet, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return selectBankSheet;
    }

    /**
     * Sets RequestManager, ApiInterface and LoginStorage, in that order.
     */
    private ShopsAroundMapActivity injectShopsAroundMapActivityMembers(ShopsAroundMapActivity shopsAroundMapActivity) {
         // The order is reversed relative to SelectBankSheet. The RequestManager is checked first,
         // so a null there stops injection before the ApiInterface is requested.
         ShopsAroundMapActivityInjector.setRequestManager(shopsAroundMapActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         ShopsAroundMapActivityInjector.setApiInterface(shopsAroundMapActivity, apiInterfaceProvider.get());
         ShopsAroundMapActivityInjector.setUserSession(shopsAroundMapActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
        return shopsAroundMapActivity;
    }

    /**
     * The provider is called first, then the session is set. The splash screen receives no
     * RequestManager and no BasketStorage.
     */
    private SplashScreen injectSplashScreenMembers(SplashScreen splashScreen) {
         SplashScreenInjector.setApiInterface(splashScreen, apiInterfaceProvider.get());
         SplashScreenInjector.setUserSession(splashScreen, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
        return splashScreen;
    }

    /**
     * injectUserSession receives the LoginStorage from getLocalStorage, not the BasketStorage
     * from getSessionManager.
     */
    private SubCategoryFragment injectSubCategoryFragmentMembers(SubCategoryFragment subCategoryFragment) {
         SubCategoryFragmentInjector.injectUserSession(subCategoryFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         // The API service sits between the two component values, so a null RequestManager throws
         // with the session and API service already set.
         SubCategoryFragmentInjector.injectApiInterface(subCategoryFragment, apiInterfaceProvider.get());
         SubCategoryFragmentInjector.injectRequestManager(subCategoryFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return subCategoryFragment;
    }

    /**
     * The only member is the shared ApiInterface, passed through
     * SubMarketCategoryFragmentInjector.injectApiInterface. No component getter runs.
     */
    private SubMarketCategoryParentFragment injectSubMarketCategoryParentFragmentMembers(SubMarketCategoryParentFragment subMarketCategoryParentFragment) {
         SubMarketCategoryFragmentInjector.injectApiInterface(subMarketCategoryParentFragment, apiInterfaceProvider.get());
        return subMarketCategoryParentFragment;
    }

    /**
     * The only member is the API service; the sheet gets no storage or RequestManager.
     */
    private UserGroupListSheet injectUserGroupListSheetMembers(UserGroupListSheet userGroupListSheet) {
         UserGroupListSheetInjector.setApiInterface(userGroupListSheet, apiInterfaceProvider.get());
        return userGroupListSheet;
    }

    /**
     * setLoginStorage receives the LoginStorage and setGlideRequests the RequestManager.
     */
    private SyvotoPlusFragment injectSyvotoPlusFragmentMembers(SyvotoPlusFragment syvotoPlusFragment) {
         // The LoginStorage is checked first. A null here throws before getRequestManager is
         // called and before the provider is touched.
         SyvotoPlusFragmentInjector.setLoginStorage(syvotoPlusFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         SyvotoPlusFragmentInjector.setGlideRequests(syvotoPlusFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         // setApiService is this injector's name for the API setter. It receives the same provider
         // instance as every other screen.
         SyvotoPlusFragmentInjector.setApiService(syvotoPlusFragment, apiInterfaceProvider.get());
        return syvotoPlusFragment;
    }

    /**
     * injectUserSession receives the LoginStorage; the ApiInterface follows.
     */
    private WalletActivity injectWalletActivityMembers(WalletActivity walletActivity) {
         // The session is checked before the API service is requested. The wallet activity
         // receives no RequestManager and no BasketStorage.
         WalletActivityInjector.injectUserSession(walletActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         WalletActivityInjector.injectApiInterface(walletActivity, apiInterfaceProvider.get());
        return walletActivity;
    }

    /**
     * Sets ApiInterface, RequestManager and LoginStorage.
     */
    private WalletChargeSheet injectWalletChargeSheetMembers(WalletChargeSheet walletChargeSheet) {
         // The API service comes first, then the two component values. A null LoginStorage,
         // checked last, leaves the sheet with the service and RequestManager set.
         WalletChargeSheetInjector.setApiInterface(walletChargeSheet, apiInterfaceProvider.get());
         WalletChargeSheetInjector.setRequestManager(walletChargeSheet, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         WalletChargeSheetInjector.setUserSession(walletChargeSheet, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
        return walletChargeSheet;
    }

    /**
     * This has a single member. Like the other API-only screens, it calls no component getter.
     */
    private WebActivity injectWebActivityMembers(WebActivity webActivity) {
         WebActivityInjector.setApiInterface(webActivity, apiInterfaceProvider.get());
        return webActivity;
    }

    /**
     * Each call returns a fresh builder with neither module nor component set, so separate callers
     * never share builder state.
     */
    public static AppInjectorBuilder builder() {
        return new AppInjectorBuilder();
    }

    /**
     * This constructor is private and reached only from AppInjectorBuilder.build. The component is
     * stored before initialize runs, and initialize uses its parameter rather than this field.
     */
    private AppInjectorImpl(ApiServiceModule apiServiceModule, AppComponent appComponent) {
        this.dependencies = appComponent;
        // Providers are built here, once per injector. Every inject method afterwards reads them
        // without reassigning them.
        initialize(apiServiceModule, appComponent);
    }

    /**
     * initialize itself calls no component getter, because RetrofitProvider's constructor only
     * stores the component.
     */
    private void initialize(final ApiServiceModule apiServiceModule, final AppComponent appComponent) {
        // This is built over the same component as the dependencies field, so the Retrofit behind
        // the API service comes from that component's getRetrofit.
        this.retrofitProvider = new RetrofitProvider(appComponent);
        // The factory output is passed through DoubleCheck.provider before being kept; every later
        // ApiInterface comes from this one provider.
        this.apiInterfaceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(apiServiceModule, this.retrofitProvider));
    }

    /**
     * setRequestManager receives the RequestManager, setUserSession the LoginStorage and setProductManager
     * the BasketStorage, followed by the ApiInterface.
     */
    private BasketActivity injectBasketActivityMembers(BasketActivity basketActivity) {
         // There are four members, with the BasketStorage passed through setProductManager. The
         // API service is requested last, after all three component values have passed
         // checkNotNull.
         BasketActivityInjector.setRequestManager(basketActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         BasketActivityInjector.setUserSession(basketActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         BasketActivityInjector.setProductManager(basketActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
         BasketActivityInjector.setApiInterface(basketActivity, apiInterfaceProvider.get());
        return basketActivity;
    }

    /**
     * injectSettings receives the LoginStorage and injectGlideManager the RequestManager.
     */
    private CategoryFragment injectCategoryFragmentMembers(CategoryFragment categoryFragment) {
         // The LoginStorage is checked first. A null there throws before the RequestManager or the
         // API service is fetched.
         CategoryFragmentInjector.injectSettings(categoryFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         CategoryFragmentInjector.injectGlideManager(categoryFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         CategoryFragmentInjector.injectApiInterface(categoryFragment, apiInterfaceProvider.get());
        return categoryFragment;
    }

    /**
     * This is an API-only sheet. Its injection can fail only through the provider, never through a
     * component getter.
     */
    private ChangeCitySheet injectChangeCitySheetMembers(ChangeCitySheet changeCitySheet) {
         ChangeCitySheetInjector.setApiInterface(changeCitySheet, apiInterfaceProvider.get());
        return changeCitySheet;
    }

    /**
     * setUserSession receives the LoginStorage from getLocalStorage.
     */
    private ChatActivity injectChatActivityMembers(ChatActivity chatActivity) {
         // The RequestManager is checked before the session, and only then is the API service
         // requested. A null from either getter keeps the provider untouched by this screen.
         ChatActivityInjector.setRequestManager(chatActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         ChatActivityInjector.setUserSession(chatActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         ChatActivityInjector.setApiInterface(chatActivity, apiInterfaceProvider.get());
        return chatActivity;
    }

    /**
     * The API service is the only member, so the LoginStorage and BasketStorage getters are not
     * called for this sheet.
     */
    private CityStateListSheet injectCityStateListSheetMembers(CityStateListSheet cityStateListSheet) {
         CityStateListSheetInjector.setApiInterface(cityStateListSheet, apiInterfaceProvider.get());
        return cityStateListSheet;
    }

    /**
     * Sets the RequestManager and the ApiInterface; no storage is set.
     */
    private CommentListFragment injectCommentListFragmentMembers(CommentListFragment commentListFragment) {
         // The RequestManager is checked before the provider is called. Neither storage getter
         // runs for this fragment.
         CommentListFragmentInjector.setRequestManager(commentListFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         CommentListFragmentInjector.setApiInterface(commentListFragment, apiInterfaceProvider.get());
        return commentListFragment;
    }

    /**
     * This has a single member, with no component access. A failure can come only from the
     * provider.
     */
    private ContactUsActivity injectContactUsActivityMembers(ContactUsActivity contactUsActivity) {
         ContactUsActivityInjector.setApiInterface(contactUsActivity, apiInterfaceProvider.get());
        return contactUsActivity;
    }

    /**
     * Sets the RequestManager and the ApiInterface.
     */
    private ConversationActivity injectConversationActivityMembers(ConversationActivity conversationActivity) {
         ConversationActivityInjector.setRequestManager(conversationActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         ConversationActivityInjector.setApiInterface(conversationActivity, apiInterfaceProvider.get());
        return conversationActivity;
    }

    /**
     * setUserSession receives the LoginStorage and setBasketManager the BasketStorage. No
     * request manager is set.
     */
    private DetailProductActivity injectDetailProductActivityMembers(DetailProductActivity detailProductActivity) {
         // The session and the basket both go through checkNotNull. This product screen never
         // calls getRequestManager.
         ProductDetailInjector.setUserSession(detailProductActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         ProductDetailInjector.setBasketManager(detailProductActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
         // The API service is set last, so a null from either storage getter keeps this setter
         // from running.
         ProductDetailInjector.setApiInterface(detailProductActivity, apiInterfaceProvider.get());
        return detailProductActivity;
    }

    /**
     * Sets the RequestManager and the ApiInterface. FavoriteProductFragment additionally
     * takes both storages.
     */
    private FavoriteFragment injectFavoriteFragmentMembers(FavoriteFragment favoriteFragment) {
         // The RequestManager is checked first. A null there throws before the provider is called
         // for this fragment.
         FavoriteFragmentInjector.setRequestManager(favoriteFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         FavoriteFragmentInjector.setApiInterface(favoriteFragment, apiInterfaceProvider.get());
        return favoriteFragment;
    }

    /**
     * setBasket receives the BasketStorage from getSessionManager, not the LoginStorage.
     */
    private FavoriteProductFragment injectFavoriteProductFragmentMembers(FavoriteProductFragment favoriteProductFragment) {
         // All four values are set: the RequestManager, the session, the basket, then the API
         // service through setApiService.
         FavoriteProductFieldsInjector.setRequestManager(favoriteProductFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         FavoriteProductFieldsInjector.setUserSession(favoriteProductFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         FavoriteProductFieldsInjector.setBasket(favoriteProductFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
         FavoriteProductFieldsInjector.setApiService(favoriteProductFragment, apiInterfaceProvider.get());
        return favoriteProductFragment;
    }

    /**
     * Receives only the RequestManager. No ApiInterface is set, so no API service is
     * requested.
     */
    private FullscreenImageActivity injectFullscreenImageActivityMembers(FullscreenImageActivity fullscreenImageActivity) {
         // This is the only component call for this activity. A null RequestManager leaves the
         // activity with nothing set.
         FullscreenImageInjector.setRequestManager(fullscreenImageActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return fullscreenImageActivity;
    }

    /**
     * setBasket receives the BasketStorage; setImageLoader the RequestManager.
     */
    private HomeFragment injectHomeFragmentMembers(HomeFragment homeFragment) {
         // The session, the image loader and the API service come before the basket. The
         // BasketStorage setter runs last, so the first three are in place if getSessionManager
         // returns null.
         HomeFragmentInjector.setUserSession(homeFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         HomeFragmentInjector.setImageLoader(homeFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         HomeFragmentInjector.setApiInterface(homeFragment, apiInterfaceProvider.get());
         HomeFragmentInjector.setBasket(homeFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return homeFragment;
    }

    /**
     * Sets the ApiInterface before the RequestManager.
     */
    private InformationFragment injectInformationFragmentMembers(InformationFragment informationFragment) {
         // Here the provider is called before the component. A null RequestManager throws only
         // after the service is set.
         InformationFragmentInjector.setApiInterface(informationFragment, apiInterfaceProvider.get());
         InformationFragmentInjector.setRequestManager(informationFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return informationFragment;
    }

    /**
     * The API service is the only member. The invite screen receives no storage, RequestManager or
     * Retrofit.
     */
    private InviteActivity injectInviteActivityMembers(InviteActivity inviteActivity) {
         InviteActivityInjector.setApiInterface(inviteActivity, apiInterfaceProvider.get());
        return inviteActivity;
    }

    /**
     * The API service is set, then the LoginStorage. No RequestManager is set.
     */
    private LoginActivity injectLoginActivityMembers(LoginActivity loginActivity) {
         LoginActivityInjector.setApiInterface(loginActivity, apiInterfaceProvider.get());
         LoginActivityInjector.setUserSession(loginActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
        return loginActivity;
    }

    /**
     * Besides the two OTP screens, this is the only screen that receives Retrofit directly, and it
     * also gets the API service. Its prefs setter receives the LoginStorage.
     */
    private MainActivity injectMainActivityMembers(MainActivity mainActivity) {
         MainActivityInjector.setPrefs(mainActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         MainActivityInjector.setRequestManager(mainActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         MainActivityInjector.setApiService(mainActivity, apiInterfaceProvider.get());
         // getRetrofit is called again here. This class does not reuse the value that
         // RetrofitProvider fetched for the API service.
         MainActivityInjector.setRetrofit(mainActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRetrofit(),
                 "Cannot return null from a non-@Nullable component method"));
        return mainActivity;
    }

    /**
     * The API service is the only member, with no component access.
     */
    private ManageAddressActivity injectManageAddressActivityMembers(ManageAddressActivity manageAddressActivity) {
         ManageAddressActivityInjector.setApiInterface(manageAddressActivity, apiInterfaceProvider.get());
        return manageAddressActivity;
    }

    /**
     * setUserSession receives the LoginStorage from getLocalStorage.
     */
    private MarketDetailParentActivity injectMarketDetailParentActivityMembers(MarketDetailParentActivity marketDetailParentActivity) {
         // There are three members. The two component values are checked before setApiService
         // receives the shared ApiInterface.
         MarketDetailParentFieldInjector.setUserSession(marketDetailParentActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         MarketDetailParentFieldInjector.setRequestManager(marketDetailParentActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         MarketDetailParentFieldInjector.setApiService(marketDetailParentActivity, apiInterfaceProvider.get());
        return marketDetailParentActivity;
    }

    /**
     * The API service is passed through injectApi. The group fragment receives no storage or image
     * loader.
     */
    private MarketDetailParentGroupProductFragment injectMarketDetailParentGroupProductFragmentMembers(MarketDetailParentGroupProductFragment marketDetailParentGroupProductFragment) {
         GroupFragmentInjector.injectApi(marketDetailParentGroupProductFragment, apiInterfaceProvider.get());
        return marketDetailParentGroupProductFragment;
    }

    /**
     * injectUserSession receives the LoginStorage and injectBasket the BasketStorage; the
     * ApiInterface is set first.
     */
    private MarketDetailProductListFragment injectMarketDetailProductListFragmentMembers(MarketDetailProductListFragment marketDetailProductListFragment) {
         // The API service is requested first, before any component value is checked.
         ProductFragmentInjector.injectApi(marketDetailProductListFragment, apiInterfaceProvider.get());
         ProductFragmentInjector.injectUserSession(marketDetailProductListFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         ProductFragmentInjector.injectBasket(marketDetailProductListFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getSessionManager(),
                 "Cannot return null from a non-@Nullable component method"));
         // injectGlide receives the RequestManager and runs last. Of this fragment's four members,
         // it is the only one left unset when getRequestManager returns null.
         ProductFragmentInjector.injectGlide(marketDetailProductListFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
        return marketDetailProductListFragment;
    }

    /**
     * Sets the RequestManager, then the ApiInterface through injectApiService.
     */
    private MessageFragment injectMessageFragmentMembers(MessageFragment messageFragment) {
         // No storage getter runs. A null RequestManager stops injection before the API service is
         // requested.
         MessageFragmentInjector.injectRequestManager(messageFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         MessageFragmentInjector.injectApiService(messageFragment, apiInterfaceProvider.get());
        return messageFragment;
    }

    /**
     * The API service is the only member, and no component getter is called.
     */
    private NewAddressActivity injectNewAddressActivityMembers(NewAddressActivity newAddressActivity) {
         NewAddressActivityInjector.setApiInterface(newAddressActivity, apiInterfaceProvider.get());
        return newAddressActivity;
    }

    /**
     * setUserSession receives the LoginStorage; setImageLoader the RequestManager.
     */
    private OrderDetailActivity injectOrderDetailActivityMembers(OrderDetailActivity orderDetailActivity) {
         // The image loader is set first, then the session, then the API service. A null from
         // either getter prevents the service from being set.
         OrderDetailActivityInjector.setImageLoader(orderDetailActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         OrderDetailActivityInjector.setUserSession(orderDetailActivity, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         OrderDetailActivityInjector.setApiInterface(orderDetailActivity, apiInterfaceProvider.get());
        return orderDetailActivity;
    }

    /**
     * Sets RequestManager, LoginStorage and ApiInterface, in that order.
     */
    private OrderListFragment injectOrderListFragmentMembers(OrderListFragment orderListFragment) {
         // Both component values are checked before the provider is called, so the order of
         // failures is RequestManager first, then LoginStorage.
         OrderListFragmentInjector.setRequestManager(orderListFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRequestManager(),
                 "Cannot return null from a non-@Nullable component method"));
         OrderListFragmentInjector.setUserSession(orderListFragment, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         OrderListFragmentInjector.setApiInterface(orderListFragment, apiInterfaceProvider.get());
        return orderListFragment;
    }

    /**
     * The API service is the only member, with no component access.
     */
    private OrderListParentActivity injectOrderListParentActivityMembers(OrderListParentActivity orderListParentActivity) {
         OrderListParentActivityInjector.setApiInterface(orderListParentActivity, apiInterfaceProvider.get());
        return orderListParentActivity;
    }

    /**
     * The three members are set in this order: API service, LoginStorage, then Retrofit.
     */
    private OtpCode injectOtpCodeMembers(OtpCode otpCode) {
         OtpCodeInjector.setApiInterface(otpCode, apiInterfaceProvider.get());
         OtpCodeInjector.setUserSession(otpCode, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         // Retrofit is taken from the component directly. A null here throws after the API service
         // and the session are set.
         OtpCodeInjector.setRetrofit(otpCode, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRetrofit(),
                 "Cannot return null from a non-@Nullable component method"));
        return otpCode;
    }

    /**
     * This mirrors OtpCode setter for setter, with its own injector class and the same order: API
     * service, LoginStorage, Retrofit.
     */
    private OtpCodeWithRegister injectOtpCodeWithRegisterMembers(OtpCodeWithRegister otpCodeWithRegister) {
         OtpCodeWithRegisterInjector.setApiInterface(otpCodeWithRegister, apiInterfaceProvider.get());
         OtpCodeWithRegisterInjector.setUserSession(otpCodeWithRegister, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getLocalStorage(),
                 "Cannot return null from a non-@Nullable component method"));
         OtpCodeWithRegisterInjector.setRetrofit(otpCodeWithRegister, dagger.internal.Preconditions.checkNotNull(
                 dependencies.getRetrofit(),
                 "Cannot return null from a non-@Nullable component method"));
        return otpCodeWithRegister;
    }

    /**
     * Each public entry point delegates to its private helper and discards the returned target.
     * Callers see only the side effects on the object they passed.
     */
    @Override
    public void injectCategoryFragment(CategoryFragment categoryFragment) {
        injectCategoryFragmentMembers(categoryFragment);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        injectLoginActivityMembers(loginActivity);
    }

    @Override
    public void injectChangeCitySheet(ChangeCitySheet changeCitySheet) {
        injectChangeCitySheetMembers(changeCitySheet);
    }

    @Override
    public void injectWalletChargeSheet(WalletChargeSheet walletChargeSheet) {
        injectWalletChargeSheetMembers(walletChargeSheet);
    }

    @Override
    public void injectOtpCodeWithRegister(OtpCodeWithRegister otpCodeWithRegister) {
        injectOtpCodeWithRegisterMembers(otpCodeWithRegister);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        injectProfileFragmentMembers(profileFragment);
    }

    @Override
    public void injectUserGroupListSheet(UserGroupListSheet userGroupListSheet) {
        injectUserGroupListSheetMembers(userGroupListSheet);
    }

    @Override
    public void injectRateServiceActivity(RateServiceActivity rateServiceActivity) {
        injectRateServiceActivityMembers(rateServiceActivity);
    }

    @Override
    public void injectMarketDetailProductListFragment(MarketDetailProductListFragment marketDetailProductListFragment) {
        injectMarketDetailProductListFragmentMembers(marketDetailProductListFragment);
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivity) {
        injectPaymentActivityMembers(paymentActivity);
    }

    @Override
    public void injectProvinceListSheet(ProvinceListSheet provinceListSheet) {
        injectProvinceListSheetMembers(provinceListSheet);
    }

    @Override
    public void injectOrderListFragment(OrderListFragment orderListFragment) {
        injectOrderListFragmentMembers(orderListFragment);
    }

    @Override
    public void injectOtpCode(OtpCode otpCode) {
        injectOtpCodeMembers(otpCode);
    }

    @Override
    public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
        injectFavoriteFragmentMembers(favoriteFragment);
    }

    @Override
    public void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity) {
        injectOrderDetailActivityMembers(orderDetailActivity);
    }

    @Override
    public void injectResponsePaymentActivity(ResponsePaymentActivity responsePaymentActivity) {
        injectResponsePaymentActivityMembers(responsePaymentActivity);
    }

    @Override
    public void injectFullscreenImageActivity(FullscreenImageActivity fullscreenImageActivity) {
        injectFullscreenImageActivityMembers(fullscreenImageActivity);
    }

    @Override
    public void injectRegionListSheet(RegionListSheet regionListSheet) {
        injectRegionListSheetMembers(regionListSheet);
    }

    @Override
    public void injectCityStateListSheet(CityStateListSheet cityStateListSheet) {
        injectCityStateListSheetMembers(cityStateListSheet);
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
        injectChatActivityMembers(chatActivity);
    }

    @Override
    public void injectCommentListFragment(CommentListFragment commentListFragment) {
        injectCommentListFragmentMembers(commentListFragment);
    }

    @Override
    public void injectOrderListParentActivity(OrderListParentActivity orderListParentActivity) {
        injectOrderListParentActivityMembers(orderListParentActivity);
    }

    @Override
    public void injectMarketDetailParentActivity(MarketDetailParentActivity marketDetailParentActivity) {
        injectMarketDetailParentActivityMembers(marketDetailParentActivity);
    }

    @Override
    public void injectBasketActivity(BasketActivity basketActivity) {
        injectBasketActivityMembers(basketActivity);
    }

    @Override
    public void injectInformationFragment(InformationFragment informationFragment) {
        injectInformationFragmentMembers(informationFragment);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivityMembers(mainActivity);
    }

    @Override
    public void injectBaseSheet(BaseSheet baseSheet) {
    }

    @Override
    public void injectAddMarketActivity(AddMarketActivity addMarketActivity) {
    }

    @Override
    public void injectContactUsActivity(ContactUsActivity contactUsActivity) {
        injectContactUsActivityMembers(contactUsActivity);
    }

    @Override
    public void injectSubCategoryFragment(SubCategoryFragment subCategoryFragment) {
        injectSubCategoryFragmentMembers(subCategoryFragment);
    }

    @Override
    public void injectConversationActivity(ConversationActivity conversationActivity) {
        injectConversationActivityMembers(conversationActivity);
    }

    @Override
    public void injectWalletActivity(WalletActivity walletActivity) {
        injectWalletActivityMembers(walletActivity);
    }

    @Override
    public void injectDetailProductActivity(DetailProductActivity detailProductActivity) {
        injectDetailProductActivityMembers(detailProductActivity);
    }

    @Override
    public void injectMarketDetailParentGroupProductFragment(MarketDetailParentGroupProductFragment marketDetailParentGroupProductFragment) {
        injectMarketDetailParentGroupProductFragmentMembers(marketDetailParentGroupProductFragment);
    }

    @Override
    public void injectSplashScreen(SplashScreen splashScreen) {
        injectSplashScreenMembers(splashScreen);
    }

    @Override
    public void injectShopsAroundMapActivity(ShopsAroundMapActivity shopsAroundMapActivity) {
        injectShopsAroundMapActivityMembers(shopsAroundMapActivity);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        injectHomeFragmentMembers(homeFragment);
    }

    @Override
    public void injectSyvotoPlusFragment(SyvotoPlusFragment syvotoPlusFragment) {
        injectSyvotoPlusFragmentMembers(syvotoPlusFragment);
    }

    @Override
    public void injectSelectBankSheet(SelectBankSheet selectBankSheet) {
        injectSelectBankSheetMembers(selectBankSheet);
    }

    @Override
    public void injectManageAddressActivity(ManageAddressActivity manageAddressActivity) {
        injectManageAddressActivityMembers(manageAddressActivity);
    }

    @Override
    public void injectInviteActivity(InviteActivity inviteActivity) {
        injectInviteActivityMembers(inviteActivity);
    }

    @Override
    public void injectFavoriteProductFragment(FavoriteProductFragment favoriteProductFragment) {
        injectFavoriteProductFragmentMembers(favoriteProductFragment);
    }

    @Override
    public void injectNewAddressActivity(NewAddressActivity newAddressActivity) {
        injectNewAddressActivityMembers(newAddressActivity);
    }

    @Override
    public void injectMessageFragment(MessageFragment messageFragment) {
        injectMessageFragmentMembers(messageFragment);
    }

    @Override
    public void injectWebActivity(WebActivity webActivity) {
        injectWebActivityMembers(webActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
        injectSearchActivityMembers(searchActivity);
    }

    @Override
    public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
        injectProfileEditFragmentMembers(profileEditFragment);
    }

    @Override
    public void injectSubMarketCategoryParentFragment(SubMarketCategoryParentFragment subMarketCategoryParentFragment) {
        injectSubMarketCategoryParentFragmentMembers(subMarketCategoryParentFragment);
    }

    /**
     * Adapts AppComponent.getRetrofit to the javax.inject Provider interface so that
     * ApiServiceFactory.create can take it.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent component;

        RetrofitProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public Retrofit get() {
            // Nothing is cached here: every get calls getRetrofit again and throws a
            // NullPointerException with the message on null. The single cached API service comes
            // from the DoubleCheck around the factory, one level up.
            return dagger.internal.Preconditions.checkNotNull(this.component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the module and the required component. build may be called more than once, and each
     * call returns a new injector with its own providers.
     */
    public static final class AppInjectorBuilder {
        /**
         * Null until build first runs. build then creates a default ApiServiceModule and keeps it,
         * so a second build on the same builder passes the same module.
         */
        private ApiServiceModule apiServiceModule;
        /**
         * Stays null until setComponent is called. build rejects a null value here.
         */
        private AppComponent appComponent;

        /**
         * Private, so builders come only from AppInjectorImpl.builder().
         */
        private AppInjectorBuilder() {
        }

        /**
         * The return type is the interface, so callers see only ViewInjector's methods and not the
         * helpers.
         */
        public ViewInjector build() {
            // When no module is present, a default one is created here, before the component
            // check.
            if (this.apiServiceModule == null) {
                this.apiServiceModule = new ApiServiceModule();
            }
            // The component is required: it is passed to Preconditions.checkBuilderRequirement with AppComponent.class before
            // construction. setComponent should therefore be called before build().
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new AppInjectorImpl(this.apiServiceModule, this.appComponent);
        }

        /**
         * Dagger's checkNotNull rejects null at once with a NullPointerException, so a null never
         * reaches build. A second call replaces the first component.
         */
        public AppInjectorBuilder setComponent(AppComponent appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            // Returns this so the calls can be chained, as in
            // builder().setComponent(component).build().
            return this;
        }
    }
}
