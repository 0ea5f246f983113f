/*
 * Builds the app's object graph once per process and keeps it in static fields. onCreate builds
 * the AppComponent from the two modules, wraps it in the ViewInjector, and stores that together
 * with the running App. Screens read both through the static getters, along with one RxBus shared
 * by the whole process.
 */
package syvoto.app.user;

import android.app.Application;

import syvoto.app.user.Injection.AppComponent;
import syvoto.app.user.Injection.AppComponentImpl;
import syvoto.app.user.Injection.AppInjectorImpl;
import syvoto.app.user.Injection.AppModule;
import syvoto.app.user.Injection.ApplicationModule;
import syvoto.app.user.Injection.ViewInjector;
import syvoto.app.user.bus.RxBus;

public class App extends Application {

    private static App instance;

    /**
     * Created when the class loads rather than in onCreate, so getRxBus works even before onCreate
     * has run.
     */
    private static final RxBus rxBus = new RxBus();

    private ViewInjector injector;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppComponent component = AppComponentImpl.builder()
                .setApplicationModule(new ApplicationModule(this))
                .setAppModule(new AppModule())
                .build();
        injector = AppInjectorImpl.builder().setComponent(component).build();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Works only after onCreate has set instance; before that, instance is null.
     */
    public static ViewInjector getInjector() {
        return instance.injector;
    }

    public static RxBus getRxBus() {
        return rxBus;
    }

    // Screens report when they come to the front and leave it ("Main", "Chat"); nothing in the app reads it yet.
    public static void activityResumed(String screen) {
    }

    public static void activityPaused(String screen) {
    }
}
