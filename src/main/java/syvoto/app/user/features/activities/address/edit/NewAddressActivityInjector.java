/*
 * Placed in the activity's package so it can assign the package-private apiInterface field that
 * save and the city load use.
 */
package syvoto.app.user.features.activities.address.edit;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill NewAddressActivity's package-private fields.
 */
public final class NewAddressActivityInjector {
    public static void setApiInterface(NewAddressActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
