/*
 * Static setters used during injection to fill SearchActivity's four package-visible dependency
 * fields: the Glide request manager, the API interface, the login storage and the basket storage.
 */
package syvoto.app.user.features.activities.search;

import com.bumptech.glide.RequestManager;

import syvoto.app.user.Injection.ApiInterface;
import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public final class SearchActivityInjector {
  public static void setGlide(SearchActivity target, RequestManager object) {
    target.glide = object;
  }

  public static void setApiService(SearchActivity target, ApiInterface object) {
    target.apiService = object;
  }

  public static void setUserSession(SearchActivity target, LoginStorage object) {
    target.userSession = object;
  }

  public static void setBasket(SearchActivity target, BasketStorage object) {
    target.basket = object;
  }
}
