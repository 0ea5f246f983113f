/*
 * Placed in the activity's package so it can assign the package-private apiInterface field
 * directly.
 */
package syvoto.app.user.features.activities.contactUs;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill ContactUsActivity's package-private fields.
 */
public final class ContactUsActivityInjector {
    public static void setApiInterface(ContactUsActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
