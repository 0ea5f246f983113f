/*
 * Supplies the default Glide RequestOptions from AppModule.provideRequestOptions. These use
 * DiskCacheStrategy.ALL, which keeps both original and transformed images, and a placeholder
 * drawable shown while a load runs. Each get() builds a new options object, and a null result
 * raises a NullPointerException.
 */
package syvoto.app.user.Injection;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class RequestOptionsFactory implements dagger.internal.Factory<com.bumptech.glide.request.RequestOptions> {
    private final AppModule appModule;

    public RequestOptionsFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public com.bumptech.glide.request.RequestOptions get() {
        return proxyProvideRequestOptions(appModule);
    }

    public static RequestOptionsFactory create(AppModule appModule) {
        return new RequestOptionsFactory(appModule);
    }

    public static com.bumptech.glide.request.RequestOptions proxyProvideRequestOptions(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
