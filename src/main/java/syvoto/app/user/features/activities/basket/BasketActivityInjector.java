package syvoto.app.user.features.activities.basket;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill BasketActivity's package-private fields. The
 * priceFormatter setter takes a LoginStorage as declared.
 */
public final class BasketActivityInjector {
    public static void setGlideRequests(BasketActivity activity, RequestManager glideRequests) {
        activity.glideRequests = glideRequests;
    }

    public static void setApiInterface(BasketActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }

    public static void setPriceFormatter(BasketActivity activity, LoginStorage priceFormatter) {
        activity.priceFormatter = priceFormatter;
    }

    public static void setProductManager(BasketActivity activity, BasketStorage productManager) {
        activity.productManager = productManager;
    }
}
