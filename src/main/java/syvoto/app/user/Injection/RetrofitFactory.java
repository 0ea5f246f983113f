/*
 * Supplies Retrofit. get() resolves Gson, then OkHttpClient, and passes both to
 * AppModule.provideRetrofit. That method adds the scalars converter before the Gson one, plus an
 * RxJava2 call adapter, the client, and a base URL read from the shop.api.url system property with
 * a built-in fallback. Because of that converter order, String and primitive bodies are handled as
 * plain text, while other types go through the snake_case Gson. A null result raises a
 * NullPointerException.
 */
package syvoto.app.user.Injection;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final AppModule appModule;

    private final Provider<com.google.gson.Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(AppModule appModule, Provider<com.google.gson.Gson> gsonProvider,
                           Provider<OkHttpClient> okHttpClientProvider) {
        this.appModule = appModule;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(appModule, gsonProvider.get(), okHttpClientProvider.get());
    }

    public static RetrofitFactory create(AppModule appModule, Provider<com.google.gson.Gson> gsonProvider,
                                         Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(appModule, gsonProvider, okHttpClientProvider);
    }

    public static Retrofit proxyProvideRetrofit(AppModule instance, com.google.gson.Gson gson,
                                                OkHttpClient okHttpClient) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
