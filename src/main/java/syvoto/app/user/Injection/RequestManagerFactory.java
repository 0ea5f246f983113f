/*
 * Supplies Glide's RequestManager. get() resolves the Application and the RequestOptions, then
 * AppModule.provideRequestManager calls Glide.with(application) and applies those options as
 * defaults. As a result, each load through this manager uses full disk caching and the placeholder
 * drawable unless the request overrides them. Because it is bound to the Application rather than
 * an Activity, the manager follows the application lifecycle, so its loads are not paused or
 * cleared along with a screen.
 */
package syvoto.app.user.Injection;

import android.app.Application;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RequestManagerFactory implements dagger.internal.Factory<com.bumptech.glide.RequestManager> {
    private final AppModule appModule;

    private final Provider<Application> applicationProvider;

    private final Provider<com.bumptech.glide.request.RequestOptions> requestOptionsProvider;

    public RequestManagerFactory(
            AppModule appModule,
            Provider<Application> applicationProvider,
            Provider<com.bumptech.glide.request.RequestOptions> requestOptionsProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
        this.requestOptionsProvider = requestOptionsProvider;
    }

    @Override
    public com.bumptech.glide.RequestManager get() {
        return proxyProvideRequestManager(appModule, applicationProvider.get(), requestOptionsProvider.get());
    }

    public static RequestManagerFactory create(
            AppModule appModule,
            Provider<Application> applicationProvider,
            Provider<com.bumptech.glide.request.RequestOptions> requestOptionsProvider
    ) {
        return new RequestManagerFactory(appModule, applicationProvider, requestOptionsProvider);
    }

    public static com.bumptech.glide.RequestManager proxyProvideRequestManager(
            AppModule instance,
            Application application,
            com.bumptech.glide.request.RequestOptions requestOptions) {
        // A null from the module raises a NullPointerException here, so callers of get() never
        // receive null.
        return dagger.internal.Preconditions.checkNotNull(
                instance.provideRequestManager(application, requestOptions),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
