/*
 * Static setters that each write one of HomeFragment's four injected fields straight into the
 * fragment. This works because the class shares its package and the fields are package-private.
 */
package syvoto.app.user.features.fragments.home;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public final class HomeFragmentInjector {

    public static void setImageLoader(HomeFragment fragment, RequestManager imageLoader) {
        fragment.imageLoader = imageLoader;
    }

    public static void setApiInterface(HomeFragment fragment, ApiInterface apiInterface) {
        fragment.apiInterface = apiInterface;
    }

    public static void setUserSession(HomeFragment fragment, LoginStorage userSession) {
        fragment.userSession = userSession;
    }

    public static void setBasket(HomeFragment fragment, BasketStorage basket) {
        fragment.basket = basket;
    }
}
