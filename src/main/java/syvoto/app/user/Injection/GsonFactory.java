/*
 * Supplies Gson from AppModule.provideGson, which maps camelCase fields to
 * lower_case_with_underscores keys, e.g. userId to user_id. Each get() builds a new Gson, and a
 * null result raises a NullPointerException.
 */
package syvoto.app.user.Injection;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
    private final AppModule appModule;

    public GsonFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public com.google.gson.Gson get() {
        return proxyProvideGson(appModule);
    }

    public static GsonFactory create(AppModule appModule) {
        return new GsonFactory(appModule);
    }

    public static com.google.gson.Gson proxyProvideGson(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
