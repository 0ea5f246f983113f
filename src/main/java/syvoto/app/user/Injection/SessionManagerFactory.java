package syvoto.app.user.Injection;

import android.app.Application;

import g.a.a_2;

import syvoto.app.user.local.prefs.BasketStorage;

/**
 * Despite the class name, this yields BasketStorage through provideSessionManager. The Application
 * is fetched from its provider on each get(), and no instance is kept here.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class SessionManagerFactory implements e.a.b_2<BasketStorage> {
    private final AppModule appModule;

    private final a_2<Application> applicationProvider;

    public SessionManagerFactory(AppModule appModule, a_2<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BasketStorage get() {
        return proxyProvideSessionManager(appModule, applicationProvider.get());
    }

    public static SessionManagerFactory create(AppModule appModule, a_2<Application> applicationProvider) {
        return new SessionManagerFactory(appModule, applicationProvider);
    }

    public static BasketStorage proxyProvideSessionManager(AppModule instance, Application application) {
        return e.a.d_2.c(instance.provideSessionManager(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
