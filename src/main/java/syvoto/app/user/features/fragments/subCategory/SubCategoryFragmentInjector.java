/*
 * Static setters that write a Glide request manager, the API interface and the login storage into
 * package-visible fields of a SubCategoryFragment. Each call writes one field and nothing else.
 */
package syvoto.app.user.features.fragments.subCategory;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

public final class SubCategoryFragmentInjector {
    public static void injectRequestManager(SubCategoryFragment fragment, RequestManager glideManager) {
        fragment.glideManager = glideManager;
    }

    public static void injectApiInterface(SubCategoryFragment fragment, ApiInterface api) {
        fragment.api = api;
    }

    public static void injectUserSession(SubCategoryFragment fragment, LoginStorage userSession) {
        fragment.userSession = userSession;
    }
}
