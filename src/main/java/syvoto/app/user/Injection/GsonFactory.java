package syvoto.app.user.Injection;

/**
 * Every get() calls provideGson again; this factory keeps no result of its own.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class GsonFactory implements e.a.b_2<d.b.c.f_2> {
    private final AppModule appModule;

    public GsonFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public d.b.c.f_2 get() {
        return proxyProvideGson(appModule);
    }

    public static GsonFactory create(AppModule appModule) {
        return new GsonFactory(appModule);
    }

    // Static form for callers that already hold the module, paired with the message for a provider
    // method returning null.
    public static d.b.c.f_2 proxyProvideGson(AppModule instance) {
        return e.a.d_2.c(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
