package syvoto.app.user.Injection;

/**
 * Takes no providers because provideRequestOptions needs no inputs. Every get() builds a new
 * options object.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class RequestOptionsFactory implements e.a.b_2<com.bumptech.glide.q.h_2> {
    private final AppModule appModule;

    public RequestOptionsFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public com.bumptech.glide.q.h_2 get() {
        return proxyProvideRequestOptions(appModule);
    }

    public static RequestOptionsFactory create(AppModule appModule) {
        return new RequestOptionsFactory(appModule);
    }

    public static com.bumptech.glide.q.h_2 proxyProvideRequestOptions(AppModule instance) {
        return e.a.d_2.c(instance.provideRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
