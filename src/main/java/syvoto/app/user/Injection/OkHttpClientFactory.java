package syvoto.app.user.Injection;

import g.a.a_2;

import i.d0;

import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Each get() asks both providers first, so the client is built from whatever cache and
 * LoginStorage they return at that moment. The argument order, cache then localStorage, matches
 * provideOkHttpClient.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class OkHttpClientFactory implements e.a.b_2<d0> {
    private final AppModule appModule;

    private final a_2<i.h_2> cacheProvider;

    private final a_2<LoginStorage> localStorageProvider;

    public OkHttpClientFactory(AppModule appModule, a_2<i.h_2> cacheProvider,
                               a_2<LoginStorage> localStorageProvider) {
        this.appModule = appModule;
        this.cacheProvider = cacheProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public d0 get() {
        return proxyProvideOkHttpClient(appModule, cacheProvider.get(), localStorageProvider.get());
    }

    public static OkHttpClientFactory create(AppModule appModule, a_2<i.h_2> cacheProvider,
                                             a_2<LoginStorage> localStorageProvider) {
        return new OkHttpClientFactory(appModule, cacheProvider, localStorageProvider);
    }

    public static d0 proxyProvideOkHttpClient(AppModule instance, i.h_2 cache,
                                              LoginStorage localStorage) {
        return e.a.d_2.c(instance.provideOkHttpClient(cache, localStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
