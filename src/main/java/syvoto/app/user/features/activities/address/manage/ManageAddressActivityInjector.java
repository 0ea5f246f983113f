/*
 * Placed in the activity's package so it can assign the package-private apiInterface field the
 * address list request uses.
 */
package syvoto.app.user.features.activities.address.manage;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill ManageAddressActivity's package-private fields.
 */
public final class ManageAddressActivityInjector {
    public static void setApiInterface(ManageAddressActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
