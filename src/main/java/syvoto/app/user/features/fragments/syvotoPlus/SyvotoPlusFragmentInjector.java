package syvoto.app.user.features.fragments.syvotoPlus;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Static setters that fill the fragment's injected fields. Those fields are package-visible, so
 * only this package can set them.
 */
public final class SyvotoPlusFragmentInjector {

  public static void setGlideRequests(SyvotoPlusFragment instance, RequestManager glideRequests) {
    instance.glideRequests = glideRequests;
  }

  public static void setApiService(SyvotoPlusFragment instance, ApiInterface apiService) {
    instance.apiService = apiService;
  }

  public static void setLoginStorage(SyvotoPlusFragment instance, LoginStorage loginStorage) {
    instance.loginStorage = loginStorage;
  }
}
