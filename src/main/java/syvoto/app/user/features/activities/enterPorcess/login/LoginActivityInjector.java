/*
 * Assigns the ApiInterface and the LoginStorage straight into LoginActivity's fields. The setters
 * must stay in LoginActivity's package for this field access to compile.
 */
package syvoto.app.user.features.activities.enterPorcess.login;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters used by injection to fill LoginActivity's package-private fields.
 */
public final class LoginActivityInjector {
    public static void setApiInterface(LoginActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }

    public static void setUserSession(LoginActivity target, LoginStorage userSession) {
        target.userSession = userSession;
    }
}
