package syvoto.app.user.Injection;

import android.app.Application;

import g.a.a_2;

import syvoto.app.user.local.prefs.LoginStorage;

/**
 * Yields LoginStorage through provideLocalStorage on each get(). AppComponentImpl also hands this
 * provider to OkHttpClientFactory, whose interceptor reads from the LoginStorage on every request.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class LocalStorageFactory implements e.a.b_2<LoginStorage> {
    private final AppModule appModule;

    private final a_2<Application> applicationProvider;

    public LocalStorageFactory(AppModule appModule, a_2<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LoginStorage get() {
        return proxyProvideLocalStorage(appModule, applicationProvider.get());
    }

    public static LocalStorageFactory create(AppModule appModule,
                                             a_2<Application> applicationProvider) {
        return new LocalStorageFactory(appModule, applicationProvider);
    }

    public static LoginStorage proxyProvideLocalStorage(AppModule instance,
                                                        Application application) {
        return e.a.d_2.c(instance.provideLocalStorage(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
