/*
 * Static setters that give a ProfileEditFragment its Glide RequestManager, its ApiInterface and
 * its LoginStorage by assigning the fragment's fields directly. Each must run before the fragment
 * first uses the field it sets.
 */
package syvoto.app.user.features.fragments.profile.edit;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

public final class ProfileEditFragmentInjector {

    public static void injectRequestManager(ProfileEditFragment fragment, RequestManager requestManager) {
        fragment.requestManager = requestManager;
    }

    public static void injectApiInterface(ProfileEditFragment fragment, ApiInterface apiInterface) {
        fragment.apiInterface = apiInterface;
    }

    public static void injectUserSession(ProfileEditFragment fragment, LoginStorage loginStorage) {
        // The LoginStorage ends up in the fragment's field named userSession, not in one named
        // after the type.
        fragment.userSession = loginStorage;
    }
}
