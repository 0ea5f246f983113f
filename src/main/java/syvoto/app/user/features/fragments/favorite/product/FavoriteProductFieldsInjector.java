/*
 * Assigns each injected dependency onto a FavoriteProductFragment's package-private fields, one
 * static setter per field, so code in this package can fill the fragment without reflection.
 */
package syvoto.app.user.features.fragments.favorite.product;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Each setter overwrites its field unconditionally, null included, and nothing checks that all
 * four were set before the fragment uses them.
 */
public final class FavoriteProductFieldsInjector {

    public static void setRequestManager(FavoriteProductFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void setApiService(FavoriteProductFragment fragment, ApiInterface apiService) {
        fragment.apiService = apiService;
    }
    public static void setUserSession(FavoriteProductFragment fragment, LoginStorage userSession) {
        fragment.userSession = userSession;
    }
    public static void setBasket(FavoriteProductFragment fragment, BasketStorage basket) {
        fragment.basket = basket;
    }
}
