/*
 * Builds and holds the app-wide object graph. The Builder collects the two modules, the
 * constructor wires one provider per object in initialize, and the four getters read from those
 * providers. Each provider is wrapped in DoubleCheck, so an object is created on its first request
 * and the same instance is returned afterwards. Nothing is built until a getter, or an object that
 * depends on it, asks. For example, Retrofit needs Gson and OkHttpClient; OkHttpClient needs Cache
 * and LoginStorage; and those two need the Application.
 */
package syvoto.app.user.Injection;

import android.app.Application;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import syvoto.app.user.local.prefs.BasketStorage;
import syvoto.app.user.local.prefs.LoginStorage;

public final class AppComponentImpl implements AppComponent {
    private Provider<com.google.gson.Gson> gsonProvider;

    private Provider<okhttp3.Cache> cacheProvider;

    private Provider<LoginStorage> localStorageProvider;

    private Provider<Application> applicationProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<BasketStorage> sessionManagerProvider;

    private Provider<com.bumptech.glide.request.RequestOptions> requestOptionsProvider;

    private Provider<com.bumptech.glide.RequestManager> requestManagerProvider;

    /**
     * Private, so the only way to get an instance is through Builder.build(), which has already
     * checked the modules.
     */
    private AppComponentImpl(ApplicationModule applicationModuleParam, AppModule appModuleParam) {

        initialize(applicationModuleParam, appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam, final AppModule appModuleParam) {
        // Order matters: each create call reads provider fields assigned on earlier lines. Moving
        // a line above the ones it uses would hand its factory a null provider, which fails on the
        // first get().
        this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(appModuleParam));
        this.applicationProvider = dagger.internal.DoubleCheck.provider(ApplicationFactory.create(applicationModuleParam));
        this.cacheProvider = dagger.internal.DoubleCheck.provider(CacheFactory.create(appModuleParam, applicationProvider));
        this.localStorageProvider = dagger.internal.DoubleCheck.provider(LocalStorageFactory.create(appModuleParam, applicationProvider));
        // Reuses localStorageProvider, so the header interceptor in the client reads getToken()
        // from the same LoginStorage that getLocalStorage() returns.
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(appModuleParam, cacheProvider, localStorageProvider));
        this.retrofitProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(appModuleParam, gsonProvider, okHttpClientProvider));
        this.sessionManagerProvider = dagger.internal.DoubleCheck.provider(SessionManagerFactory.create(appModuleParam, applicationProvider));
        this.requestOptionsProvider = dagger.internal.DoubleCheck.provider(RequestOptionsFactory.create(appModuleParam));
        this.requestManagerProvider = dagger.internal.DoubleCheck.provider(RequestManagerFactory.create(appModuleParam, applicationProvider, requestOptionsProvider));
    }


    @Override
    public BasketStorage getSessionManager() {
        return sessionManagerProvider.get();
    }

    @Override
    public com.bumptech.glide.RequestManager getRequestManager() {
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
            // Both setters reject null at once with a NullPointerException, so a module passed in
            // explicitly is never null by the time build() runs.
            this.applicationModule = dagger.internal.Preconditions.checkNotNull(applicationModuleParam);
            return this;
        }

        public AppComponent build() {
            // The ApplicationModule is required, and build() throws IllegalStateException if
            // setApplicationModule was never called. A missing AppModule is instead replaced by a
            // fresh default one.
            dagger.internal.Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new AppComponentImpl(applicationModule, appModule);
        }

        public Builder setAppModule(AppModule appModuleParam) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModuleParam);
            return this;
        }
    }
}
