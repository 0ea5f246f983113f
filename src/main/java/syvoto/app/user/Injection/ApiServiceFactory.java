package syvoto.app.user.Injection;

import g.a.a_2;

import retrofit2.Retrofit;

/**
 * Resolves Retrofit on every get() and asks createApiService for a fresh ApiInterface proxy.
 * Nothing is stored between calls, and the module is held only to make that call.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class ApiServiceFactory implements e.a.b_2<ApiInterface> {
    private final ApiServiceModule apiServiceModule;

    private final a_2<Retrofit> retrofitProvider;

    public ApiServiceFactory(ApiServiceModule apiServiceModule,
                             a_2<Retrofit> retrofitProvider) {
        this.apiServiceModule = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiInterface get() {
        return proxyProvideApiInterface(apiServiceModule, retrofitProvider.get());
    }

    public static ApiServiceFactory create(ApiServiceModule apiServiceModule,
                                           a_2<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(apiServiceModule, retrofitProvider);
    }

    public static ApiInterface proxyProvideApiInterface(ApiServiceModule instance,
                                                        Retrofit retrofit) {
        return e.a.d_2.c(instance.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
