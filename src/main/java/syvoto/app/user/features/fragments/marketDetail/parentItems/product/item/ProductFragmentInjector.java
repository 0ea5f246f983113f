package syvoto.app.user.features.fragments.marketDetail.parentItems.product.item;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Fills the package-private dependencies. glide, userSession and basket must be set before
 * initViews builds the adapter, and userSession is read by every product load.
 */
public final class ProductFragmentInjector {
    public static void injectGlide(MarketDetailProductListFragment object, RequestManager glide) {
        object.glide = glide;
    }

    public static void injectApi(MarketDetailProductListFragment object, ApiInterface api) {
        object.apiInterface = api;
    }

    public static void injectUserSession(MarketDetailProductListFragment object, LoginStorage userSession) {
        object.userSession = userSession;
    }

    public static void injectBasket(MarketDetailProductListFragment object, BasketStorage basket) {
        object.basket = basket;
    }
}
