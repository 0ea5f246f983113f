/*
 * Static setters that write the four injected fields of PaymentActivity, usable because those
 * fields are package-private and this class shares their package.
 */
package syvoto.app.user.features.activities.payment;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public final class PaymentActivityInjector {

    /**
     * Each setter overwrites its field; the activity reads these fields from injectDependencies
     * onward.
     */
    public static void setImageLoader(PaymentActivity activity, RequestManager imageLoader) {
        activity.imageLoader = imageLoader;
    }

    public static void setApiInterface(PaymentActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }

    public static void setUserSession(PaymentActivity activity, LoginStorage userSession) {
        activity.userSession = userSession;
    }

    public static void setCartManager(PaymentActivity activity, BasketStorage cartManager) {
        activity.cartManager = cartManager;
    }

}
