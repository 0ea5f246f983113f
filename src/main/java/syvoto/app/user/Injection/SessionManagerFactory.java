/*
 * Supplies BasketStorage. get() takes the Application from its provider, and
 * AppModule.provideSessionManager wraps it in a new BasketStorage, so this factory alone makes a
 * new object on each call. AppComponentImpl wraps it in DoubleCheck and exposes it through
 * getSessionManager(), so every caller within one component shares one BasketStorage. A null from
 * the module raises a NullPointerException.
 */
package syvoto.app.user.Injection;

import android.app.Application;

import javax.inject.Provider;

import syvoto.app.user.local.prefs.BasketStorage;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class SessionManagerFactory implements dagger.internal.Factory<BasketStorage> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public SessionManagerFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BasketStorage get() {
        return proxyProvideSessionManager(appModule, applicationProvider.get());
    }

    public static SessionManagerFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new SessionManagerFactory(appModule, applicationProvider);
    }

    public static BasketStorage proxyProvideSessionManager(AppModule instance, Application application) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideSessionManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
