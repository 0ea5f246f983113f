/*
 * Supplies the okhttp3.Cache. get() resolves the Application from its provider and calls
 * AppModule.provideCache, which places a 10 MB cache in the app's cache directory. A null result
 * raises a NullPointerException. Nothing is cached here; AppComponentImpl wraps this factory in
 * DoubleCheck, so a single Cache is shared within a component.
 */
package syvoto.app.user.Injection;

import android.app.Application;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class CacheFactory implements dagger.internal.Factory<okhttp3.Cache> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public CacheFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public okhttp3.Cache get() {
        return proxyProvideCache(appModule, applicationProvider.get());
    }

    public static CacheFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new CacheFactory(appModule, applicationProvider);
    }

    public static okhttp3.Cache proxyProvideCache(AppModule instance, Application application) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
