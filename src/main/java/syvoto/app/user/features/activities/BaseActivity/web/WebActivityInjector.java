/*
 * Sits in WebActivity's package because it assigns the package-private apiInterface field
 * directly.
 */
package syvoto.app.user.features.activities.BaseActivity.web;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill WebActivity's package-private fields.
 */
public final class WebActivityInjector {
    public static void setApiInterface(WebActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
