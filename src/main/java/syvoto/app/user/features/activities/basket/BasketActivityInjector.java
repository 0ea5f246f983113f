/*
 * Lets injection code set BasketActivity's package-private service fields from outside the class.
 * Each setter assigns one field. All of them must run before injectDependencies builds the
 * repository and setupViews builds the adapter.
 */
package syvoto.app.user.features.activities.basket;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill BasketActivity's package-private fields.
 */
public final class BasketActivityInjector {
    public static void setRequestManager(BasketActivity activity, RequestManager requestManager) {
        activity.requestManager = requestManager;
    }

    /**
     * This value matters only on the first call to BasketRepository.getInstance, which keeps the
     * first value it receives.
     */
    public static void setApiInterface(BasketActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }

    public static void setUserSession(BasketActivity activity, LoginStorage userSession) {
        activity.userSession = userSession;
    }

    public static void setProductManager(BasketActivity activity, BasketStorage productManager) {
        activity.productManager = productManager;
    }
}
