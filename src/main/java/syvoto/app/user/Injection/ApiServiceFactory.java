/*
 * Supplies the ApiInterface: get() pulls a Retrofit from the injected provider and hands it, with
 * the module, to proxyProvideApiInterface. That method calls ApiServiceModule.createApiService and
 * turns a null result into a NullPointerException. Nothing is cached here, so each get() asks the
 * module again. create() is a static shorthand for the constructor.
 */
package syvoto.app.user.Injection;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class ApiServiceFactory implements dagger.internal.Factory<ApiInterface> {
    private final ApiServiceModule apiServiceModule;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ApiServiceModule apiServiceModule,
                             Provider<Retrofit> retrofitProvider) {
        this.apiServiceModule = apiServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiInterface get() {
        return proxyProvideApiInterface(apiServiceModule, retrofitProvider.get());
    }

    public static ApiServiceFactory create(ApiServiceModule apiServiceModule,
                                           Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(apiServiceModule, retrofitProvider);
    }

    public static ApiInterface proxyProvideApiInterface(ApiServiceModule instance,
                                                        Retrofit retrofit) {
        // Calling createApiService works here because it is package-private and this class shares
        // its package.
        return dagger.internal.Preconditions.checkNotNull(instance.createApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
