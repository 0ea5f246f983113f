/*
 * Lists one injection entry point for each screen, fragment or sheet type. Each method takes a
 * target that already exists and returns nothing, so whatever it provides can only take effect by
 * changing that target. Every method has its own name and a concrete parameter type, so the caller
 * chooses the entry point at compile time from the static type it holds. A call for a type with no
 * matching method does not compile.
 */
package syvoto.app.user.Injection;

import syvoto.app.user.Sheets.BaseSheet;
import syvoto.app.user.Sheets.changeCity.ChangeCitySheet;
import syvoto.app.user.Sheets.cityStateSheet.CityStateListSheet;
import syvoto.app.user.Sheets.provinceSheet.ProvinceListSheet;
import syvoto.app.user.Sheets.region.RegionListSheet;
import syvoto.app.user.Sheets.selectBank.SelectBankSheet;
import syvoto.app.user.Sheets.userGroup.UserGroupListSheet;
import syvoto.app.user.Sheets.walletCharge.WalletChargeSheet;
import syvoto.app.user.features.activities.BaseActivity.FullscreenImageActivity;
import syvoto.app.user.features.activities.BaseActivity.web.WebActivity;
import syvoto.app.user.features.activities.addMarket.AddMarketActivity;
import syvoto.app.user.features.activities.address.edit.NewAddressActivity;
import syvoto.app.user.features.activities.address.manage.ManageAddressActivity;
import syvoto.app.user.features.activities.basket.BasketActivity;
import syvoto.app.user.features.activities.chat.ChatActivity;
import syvoto.app.user.features.activities.contactUs.ContactUsActivity;
import syvoto.app.user.features.activities.conversation.ConversationActivity;
import syvoto.app.user.features.activities.enterPorcess.login.LoginActivity;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import syvoto.app.user.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import syvoto.app.user.features.activities.enterPorcess.splashScreen.SplashScreen;
import syvoto.app.user.features.activities.inviteFriend.InviteActivity;
import syvoto.app.user.features.activities.mainActivity.MainActivity;
import syvoto.app.user.features.activities.marketDetail.parentMarketDetail.MarketDetailParentActivity;
import syvoto.app.user.features.activities.marketDetail.productDetail.DetailProductActivity;
import syvoto.app.user.features.activities.order.detail.OrderDetailActivity;
import syvoto.app.user.features.activities.order.list.OrderListParentActivity;
import syvoto.app.user.features.activities.payment.PaymentActivity;
import syvoto.app.user.features.activities.rate.RateServiceActivity;
import syvoto.app.user.features.activities.responsePayment.ResponsePaymentActivity;
import syvoto.app.user.features.activities.search.SearchActivity;
import syvoto.app.user.features.activities.shopAround.ShopsAroundMapActivity;
import syvoto.app.user.features.activities.wallet.WalletActivity;
import syvoto.app.user.features.fragments.category.CategoryFragment;
import syvoto.app.user.features.fragments.favorite.market.FavoriteFragment;
import syvoto.app.user.features.fragments.favorite.product.FavoriteProductFragment;
import syvoto.app.user.features.fragments.home.HomeFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.comments.CommentListFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.information.InformationFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.group.parent.MarketDetailParentGroupProductFragment;
import syvoto.app.user.features.fragments.marketDetail.parentItems.product.item.MarketDetailProductListFragment;
import syvoto.app.user.features.fragments.messages.MessageFragment;
import syvoto.app.user.features.fragments.order.parentItem.OrderListFragment;
import syvoto.app.user.features.fragments.profile.edit.ProfileEditFragment;
import syvoto.app.user.features.fragments.profile.profile.ProfileFragment;
import syvoto.app.user.features.fragments.subCategory.SubCategoryFragment;
import syvoto.app.user.features.fragments.subMarketCategory.parent.SubMarketCategoryParentFragment;
import syvoto.app.user.features.fragments.syvotoPlus.SyvotoPlusFragment;

public interface ViewInjector {

    /**
     * The target is passed in rather than returned, so the caller keeps ownership of the object
     * and the same instance is the one that gets its members filled.
     */
    void injectWebActivity(WebActivity target);

    void injectOrderDetailActivity(OrderDetailActivity target);

    void injectMessageFragment(MessageFragment target);

    void injectCategoryFragment(CategoryFragment target);

    void injectLoginActivity(LoginActivity target);

    void injectHomeFragment(HomeFragment target);

    void injectMainActivity(MainActivity target);

    void injectProfileFragment(ProfileFragment target);

    void injectInviteActivity(InviteActivity target);

    void injectSubCategoryFragment(SubCategoryFragment target);

    void injectFavoriteFragment(FavoriteFragment target);

    void injectConversationActivity(ConversationActivity target);

    void injectSyvotoPlusFragment(SyvotoPlusFragment target);

    void injectProfileEditFragment(ProfileEditFragment target);

    void injectShopsAroundMapActivity(ShopsAroundMapActivity target);

    void injectInformationFragment(InformationFragment target);

    void injectMarketDetailProductListFragment(MarketDetailProductListFragment target);

    void injectBasketActivity(BasketActivity target);

    void injectResponsePaymentActivity(ResponsePaymentActivity target);

    void injectPaymentActivity(PaymentActivity target);

    void injectNewAddressActivity(NewAddressActivity target);

    void injectCommentListFragment(CommentListFragment target);

    void injectFullscreenImageActivity(FullscreenImageActivity target);

    void injectContactUsActivity(ContactUsActivity target);

    void injectOrderListFragment(OrderListFragment target);

    void injectFavoriteProductFragment(FavoriteProductFragment target);

    void injectOrderListParentActivity(OrderListParentActivity target);

    void injectDetailProductActivity(DetailProductActivity target);

    void injectRateServiceActivity(RateServiceActivity target);

    void injectSearchActivity(SearchActivity target);

    void injectAddMarketActivity(AddMarketActivity target);

    void injectMarketDetailParentGroupProductFragment(MarketDetailParentGroupProductFragment target);

    void injectMarketDetailParentActivity(MarketDetailParentActivity target);

    void injectWalletActivity(WalletActivity target);

    void injectOtpCode(OtpCode target);

    void injectSplashScreen(SplashScreen target);

    void injectOtpCodeWithRegister(OtpCodeWithRegister target);

    void injectCityStateListSheet(CityStateListSheet target);

    void injectUserGroupListSheet(UserGroupListSheet target);

    /**
     * This method accepts any subclass of BaseSheet, but it only knows its argument as a
     * BaseSheet. A subclass with members of its own therefore needs its own method, as the other
     * sheets have.
     */
    void injectBaseSheet(BaseSheet target);

    void injectWalletChargeSheet(WalletChargeSheet target);

    void injectManageAddressActivity(ManageAddressActivity target);

    void injectProvinceListSheet(ProvinceListSheet target);

    void injectChangeCitySheet(ChangeCitySheet target);

    void injectChatActivity(ChatActivity target);

    void injectSelectBankSheet(SelectBankSheet target);

    void injectRegionListSheet(RegionListSheet target);

    /**
     * Adding a screen means adding a method here whose parameter is that screen's concrete type.
     * Every class implementing this interface must then define that method too.
     */
    void injectSubMarketCategoryParentFragment(SubMarketCategoryParentFragment target);

}
