/*
 * Static setters that fill the fields a ProfileFragment reads, RequestManager, ApiInterface,
 * LoginStorage and BasketStorage, by direct assignment. apiInterface is read in initPresenter, and
 * the rest are read when the screen draws or signs out. Every setter must therefore run before
 * those points.
 */
package syvoto.app.user.features.fragments.profile.profile;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public final class ProfileFragmentInjector {

    public static void injectRequestManager(ProfileFragment profileFragment, RequestManager requestManager) {
        profileFragment.requestManager = requestManager;
    }

    public static void injectApiInterface(ProfileFragment profileFragment, ApiInterface apiInterface) {
        profileFragment.apiInterface = apiInterface;
    }

    public static void injectUserSession(ProfileFragment profileFragment, LoginStorage loginStorage) {
        // The LoginStorage goes into the field named userSession, which the fragment uses both as
        // a profile cache and for the currency name.
        profileFragment.userSession = loginStorage;
    }

    /**
     * basket is package-private, so this class must stay in the fragment's package.
     */
    public static void injectBasket(ProfileFragment profileFragment, BasketStorage basketStorage) {
        profileFragment.basket = basketStorage;

    }
}
