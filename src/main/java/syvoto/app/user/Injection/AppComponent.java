/*
 * Declares the four shared objects a component hands out: BasketStorage, Glide RequestManager,
 * Retrofit and LoginStorage.
 */
package syvoto.app.user.Injection;

import retrofit2.Retrofit;

import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public interface AppComponent {

    BasketStorage getSessionManager();

    com.bumptech.glide.RequestManager getRequestManager();

    Retrofit getRetrofit();

    LoginStorage getLocalStorage();

}
