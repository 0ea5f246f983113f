package syvoto.app.user.Injection;

import android.app.Application;

import g.a.a_2;

/**
 * Each get() fetches the Application from its provider, then builds a cache with provideCache.
 * Nothing is stored between calls.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class CacheFactory implements e.a.b_2<i.h_2> {
    private final AppModule appModule;

    private final a_2<Application> applicationProvider;

    public CacheFactory(AppModule appModule, a_2<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public i.h_2 get() {
        return proxyProvideCache(appModule, applicationProvider.get());
    }

    public static CacheFactory create(AppModule appModule, a_2<Application> applicationProvider) {
        return new CacheFactory(appModule, applicationProvider);
    }

    public static i.h_2 proxyProvideCache(AppModule instance, Application application) {
        return e.a.d_2.c(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
