package syvoto.app.user.Injection;

import android.app.Application;

import g.a.a_2;

import i.d0;

import retrofit2.Retrofit;

import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

/**
 * The constructor is private, so instances come only through builder(). Every provider field is
 * assigned once, in initialize(), during construction.
 */
public final class AppComponentImpl implements AppComponent {
    private a_2<d.b.c.f_2> gsonProvider;

    private a_2<i.h_2> cacheProvider;

    private a_2<LoginStorage> localStorageProvider;

    private a_2<Application> applicationProvider;

    private a_2<d0> okHttpClientProvider;

    private a_2<Retrofit> retrofitProvider;

    private a_2<BasketStorage> sessionManagerProvider;

    private a_2<com.bumptech.glide.q.h_2> requestOptionsProvider;

    private a_2<com.bumptech.glide.j_2> requestManagerProvider;

    private AppComponentImpl(ApplicationModule applicationModuleParam, AppModule appModuleParam) {

        initialize(applicationModuleParam, appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam, final AppModule appModuleParam) {
        this.gsonProvider = e.a.a_2.a(GsonFactory.create(appModuleParam));
        this.applicationProvider = e.a.a_2.a(ApplicationFactory.create(applicationModuleParam));
        this.cacheProvider = e.a.a_2.a(CacheFactory.create(appModuleParam, applicationProvider));
        this.localStorageProvider = e.a.a_2.a(LocalStorageFactory.create(appModuleParam, applicationProvider));
        this.okHttpClientProvider = e.a.a_2.a(OkHttpClientFactory.create(appModuleParam, cacheProvider, localStorageProvider));
        this.retrofitProvider = e.a.a_2.a(RetrofitFactory.create(appModuleParam, gsonProvider, okHttpClientProvider));
        this.sessionManagerProvider = e.a.a_2.a(SessionManagerFactory.create(appModuleParam, applicationProvider));
        this.requestOptionsProvider = e.a.a_2.a(RequestOptionsFactory.create(appModuleParam));
        this.requestManagerProvider = e.a.a_2.a(RequestManagerFactory.create(appModuleParam, applicationProvider, requestOptionsProvider));
    }


    /**
     * Despite the getter and field names, this returns the BasketStorage built by
     * provideSessionManager.
     */
    @Override
    public BasketStorage getSessionManager() {
        return sessionManagerProvider.get();
    }

    @Override
    public com.bumptech.glide.j_2 getRequestManager() {
        return requestManagerProvider.get();
    }

    @Override
    public Retrofit getRetrofit() {
        return retrofitProvider.get();
    }

    @Override
    public LoginStorage getLocalStorage() {
        return localStorageProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private AppModule appModule;

        private Builder() {
        }

        public Builder setApplicationModule(ApplicationModule applicationModuleParam) {
            this.applicationModule = e.a.d_2.b(applicationModuleParam);
            return this;
        }

        /**
         * applicationModule has no fallback and is checked with its class before construction.
         * appModule falls back to a fresh AppModule when setAppModule was never called.
         */
        public AppComponent build() {
            e.a.d_2.a(applicationModule, ApplicationModule.class);
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new AppComponentImpl(applicationModule, appModule);
        }

        public Builder setAppModule(AppModule appModuleParam) {
            this.appModule = e.a.d_2.b(appModuleParam);
            return this;
        }
    }
}
