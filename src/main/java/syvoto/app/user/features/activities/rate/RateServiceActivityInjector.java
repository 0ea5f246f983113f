/*
 * Assigns the ApiInterface, the Glide RequestManager and the LoginStorage into
 * RateServiceActivity's fields. onInitView builds the adapter from that LoginStorage, so it must
 * be set before the view is initialised.
 */
package syvoto.app.user.features.activities.rate;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill RateServiceActivity's package-private fields.
 */
public final class RateServiceActivityInjector {
    public static void setApiInterface(RateServiceActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setRequestManager(RateServiceActivity target, RequestManager requestManager) {
        target.requestManager = requestManager;
    }

    public static void setUserSession(RateServiceActivity target, LoginStorage userSession) {
        target.userSession = userSession;
    }
}
