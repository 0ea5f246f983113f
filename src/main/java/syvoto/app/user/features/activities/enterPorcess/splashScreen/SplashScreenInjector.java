/*
 * Assigns the ApiInterface and the LoginStorage straight into SplashScreen's fields. SplashScreen
 * reads the token from that LoginStorage, so it must be set before the view is initialised.
 */
package syvoto.app.user.features.activities.enterPorcess.splashScreen;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill SplashScreen's package-private fields.
 */
public final class SplashScreenInjector {
    public static void setApiInterface(SplashScreen target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setUserSession(SplashScreen target, LoginStorage userSession) {
        target.userSession = userSession;
    }
}
