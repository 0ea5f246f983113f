/*
 * Static setters that assign MarketDetailParentActivity's injected fields one by one. They reach
 * package-private fields, which is why the class sits in the activity's package.
 */
package syvoto.app.user.features.activities.marketDetail.parentMarketDetail;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

public final class MarketDetailParentFieldInjector {

    public static void setRequestManager(MarketDetailParentActivity marketDetailParentActivity, RequestManager requestManager) {
        marketDetailParentActivity.requestManager = requestManager;
    }

    /**
     * The value set here is what injectDependencies passes to FavoriteRepositoryImpl.getInstance
     * when it builds the presenter.
     */
    public static void setApiService(MarketDetailParentActivity marketDetailParentActivity, ApiInterface apiService) {
        marketDetailParentActivity.apiService = apiService;
    }


    public static void setUserSession(MarketDetailParentActivity marketDetailParentActivity, LoginStorage userSession) {
        marketDetailParentActivity.userSession = userSession;
    }
}
