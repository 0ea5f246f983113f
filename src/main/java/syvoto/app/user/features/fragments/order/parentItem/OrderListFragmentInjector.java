/*
 * Writes OrderListFragment's three injected fields from the same package, because the fields are
 * package-private. All three must be set before onResumeHook sends the request and bind reads the
 * currency name from the session.
 */
package syvoto.app.user.features.fragments.order.parentItem;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill OrderListFragment's package-private fields.
 */
public final class OrderListFragmentInjector {
    public static void setRequestManager(OrderListFragment target, RequestManager requestManager) {
        target.requestManager = requestManager;
    }

    public static void setUserSession(OrderListFragment target, LoginStorage userSession) {
        target.userSession = userSession;
    }

    public static void setApiInterface(OrderListFragment target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
