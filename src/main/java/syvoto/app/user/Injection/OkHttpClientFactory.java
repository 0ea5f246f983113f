/*
 * Supplies the OkHttpClient. get() resolves the Cache, then the LoginStorage, and passes both to
 * AppModule.provideOkHttpClient. That method sets one-minute connect, read and write timeouts,
 * body-level logging, a header-adding interceptor and the cache. The interceptor keeps the
 * LoginStorage, so each request's Authorization header uses the token it holds at send time. The
 * Retrofit that RetrofitFactory builds sends its requests through this client. A null result
 * raises a NullPointerException.
 */
package syvoto.app.user.Injection;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import syvoto.app.user.local.prefs.LoginStorage;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final AppModule appModule;

    private final Provider<okhttp3.Cache> cacheProvider;

    private final Provider<LoginStorage> localStorageProvider;

    public OkHttpClientFactory(AppModule appModule, Provider<okhttp3.Cache> cacheProvider,
                               Provider<LoginStorage> localStorageProvider) {
        this.appModule = appModule;
        this.cacheProvider = cacheProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public OkHttpClient get() {
        return proxyProvideOkHttpClient(appModule, cacheProvider.get(), localStorageProvider.get());
    }

    public static OkHttpClientFactory create(AppModule appModule, Provider<okhttp3.Cache> cacheProvider,
                                             Provider<LoginStorage> localStorageProvider) {
        return new OkHttpClientFactory(appModule, cacheProvider, localStorageProvider);
    }

    public static OkHttpClient proxyProvideOkHttpClient(AppModule instance, okhttp3.Cache cache,
                                              LoginStorage localStorage) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideOkHttpClient(cache, localStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
