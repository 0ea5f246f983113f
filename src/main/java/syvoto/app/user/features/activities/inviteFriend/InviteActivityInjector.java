/*
 * Assigns the ApiInterface into InviteActivity's field. The shared package is what allows this
 * direct field write.
 */
package syvoto.app.user.features.activities.inviteFriend;

import syvoto.app.user.Injection.ApiInterface;

/**
 * Static setters used by injection to fill InviteActivity's package-private fields.
 */
public final class InviteActivityInjector {
    public static void setApiInterface(InviteActivity target, ApiInterface apiInterface) {
        target.apiInterface = apiInterface;
    }
}
