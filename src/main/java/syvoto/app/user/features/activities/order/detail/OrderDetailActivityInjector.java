/*
 * Static setters that assign the injected image loader, API interface and login storage straight
 * into an OrderDetailActivity's fields; those fields must stay package-private for these
 * assignments to compile.
 */
package syvoto.app.user.features.activities.order.detail;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

public final class OrderDetailActivityInjector {

    public static void setImageLoader(OrderDetailActivity activity, RequestManager imageLoader) {
        activity.imageLoader = imageLoader;
    }

    public static void setApiInterface(OrderDetailActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }

    public static void setUserSession(OrderDetailActivity activity, LoginStorage userSession) {
        activity.userSession = userSession;
    }
}
