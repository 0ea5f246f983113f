/*
 * Supplies LoginStorage. get() takes the Application from its provider and hands it to
 * AppModule.provideLocalStorage, which builds a new LoginStorage around it, so each get() yields a
 * fresh object. AppComponentImpl wraps this factory in DoubleCheck, which is why the OkHttp client
 * and getLocalStorage() share one LoginStorage. A null from the module raises a
 * NullPointerException.
 */
package syvoto.app.user.Injection;

import android.app.Application;

import javax.inject.Provider;

import syvoto.app.user.local.prefs.LoginStorage;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class LocalStorageFactory implements dagger.internal.Factory<LoginStorage> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    public LocalStorageFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LoginStorage get() {
        return proxyProvideLocalStorage(appModule, applicationProvider.get());
    }

    public static LocalStorageFactory create(AppModule appModule,
                                             Provider<Application> applicationProvider) {
        return new LocalStorageFactory(appModule, applicationProvider);
    }

    public static LoginStorage proxyProvideLocalStorage(AppModule instance,
                                                        Application application) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideLocalStorage(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
