/*
 * Static setters that each write one of MainActivity's @Inject fields directly. They reach the
 * fields because those fields are package-private and this class sits in the same package, and the
 * setters do not depend on each other's order.
 */
package syvoto.app.user.features.activities.mainActivity;

import com.bumptech.glide.RequestManager;

import retrofit2.Retrofit;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.LoginStorage;

public final class MainActivityInjector {
  public static void setRequestManager(MainActivity instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void setRetrofit(MainActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void setApiService(MainActivity instance, ApiInterface apiService) {
    instance.apiService = apiService;
  }

  public static void setPrefs(MainActivity instance, LoginStorage prefs) {
    instance.prefs = prefs;
  }
}
