/*
 * Sets the fragment's three package-visible @Inject fields directly, one static method per field:
 * the Glide request manager, the API interface and the login storage.
 */
package syvoto.app.user.features.fragments.category;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

public final class CategoryFragmentInjector {
  public static void injectGlideManager(CategoryFragment instance, RequestManager glideManager) {
    instance.glideManager = glideManager;
  }

  public static void injectApiInterface(CategoryFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSettings(CategoryFragment instance, LoginStorage settings) {
    instance.settings = settings;
  }
}
