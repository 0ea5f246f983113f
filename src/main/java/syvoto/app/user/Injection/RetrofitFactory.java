package syvoto.app.user.Injection;

import g.a.a_2;

import i.d0;

import retrofit2.Retrofit;

/**
 * Keeps no result, so every get() runs provideRetrofit again. It fetches gson first, then the
 * client, from their providers. Swapping the two providers in the constructor would not compile,
 * because their types differ.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class RetrofitFactory implements e.a.b_2<Retrofit> {
    private final AppModule appModule;

    private final a_2<d.b.c.f_2> gsonProvider;

    private final a_2<d0> okHttpClientProvider;

    public RetrofitFactory(AppModule appModule, a_2<d.b.c.f_2> gsonProvider,
                           a_2<d0> okHttpClientProvider) {
        this.appModule = appModule;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(appModule, gsonProvider.get(), okHttpClientProvider.get());
    }

    public static RetrofitFactory create(AppModule appModule, a_2<d.b.c.f_2> gsonProvider,
                                         a_2<d0> okHttpClientProvider) {
        return new RetrofitFactory(appModule, gsonProvider, okHttpClientProvider);
    }

    public static Retrofit proxyProvideRetrofit(AppModule instance, d.b.c.f_2 gson,
                                                d0 okHttpClient) {
        return e.a.d_2.c(instance.provideRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
