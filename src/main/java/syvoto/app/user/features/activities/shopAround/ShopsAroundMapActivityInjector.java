/*
 * Fills the injected fields of ShopsAroundMapActivity from outside the class. Each setter writes
 * one field of the given activity, so they can run in any order, but all must run before the
 * activity reads those fields.
 */
package syvoto.app.user.features.activities.shopAround;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill ShopsAroundMapActivity's package-private fields.
 */
public final class ShopsAroundMapActivityInjector {
    public static void setRequestManager(ShopsAroundMapActivity target, RequestManager requestManager) {
        target.requestManager = requestManager;
    }

    public static void setApiInterface(ShopsAroundMapActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setUserSession(ShopsAroundMapActivity target, LoginStorage userSession) {
        target.userSession = userSession;
    }
}
