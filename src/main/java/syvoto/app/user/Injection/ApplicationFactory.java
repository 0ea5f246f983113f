/*
 * Hands the Application held by an ApplicationModule to Dagger as a Factory. get asks the module
 * afresh each time through proxyProvideApplication, which throws a NullPointerException with its
 * message if the module returns null.
 */
package syvoto.app.user.Injection;

import android.app.Application;

@SuppressWarnings({
        "unchecked",
        "rawtypes" })
public final class ApplicationFactory implements dagger.internal.Factory<Application> {
    private final ApplicationModule applicationModule;

    public ApplicationFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public Application get() {
        return proxyProvideApplication(applicationModule);
    }

    public static ApplicationFactory create(ApplicationModule applicationModule) {
        return new ApplicationFactory(applicationModule);
    }

    public static Application proxyProvideApplication(ApplicationModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
