package syvoto.app.user.Injection;

import android.app.Application;

import g.a.a_2;

/**
 * Each get() evaluates applicationProvider.get() before requestOptionsProvider.get(), left to
 * right as Java requires. It then calls provideRequestManager with both, so the options applied
 * are those returned at that call. Nothing is cached here between calls.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RequestManagerFactory implements e.a.b_2<com.bumptech.glide.j_2> {
    private final AppModule appModule;

    private final a_2<Application> applicationProvider;

    private final a_2<com.bumptech.glide.q.h_2> requestOptionsProvider;

    public RequestManagerFactory(
            AppModule appModule,
            a_2<Application> applicationProvider,
            a_2<com.bumptech.glide.q.h_2> requestOptionsProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
        this.requestOptionsProvider = requestOptionsProvider;
    }

    @Override
    public com.bumptech.glide.j_2 get() {
        return proxyProvideRequestManager(appModule, applicationProvider.get(), requestOptionsProvider.get());
    }

    public static RequestManagerFactory create(
            AppModule appModule,
            a_2<Application> applicationProvider,
            a_2<com.bumptech.glide.q.h_2> requestOptionsProvider
    ) {
        return new RequestManagerFactory(appModule, applicationProvider, requestOptionsProvider);
    }

    public static com.bumptech.glide.j_2 proxyProvideRequestManager(
            AppModule instance,
            Application application,
            com.bumptech.glide.q.h_2 requestOptions) {
        return e.a.d_2.c(
                instance.provideRequestManager(application, requestOptions),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
