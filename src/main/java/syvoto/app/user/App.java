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

    private static final RxBus rxBus = new RxBus();

    // The name of the screen now in front ("Main", "Chat"), or null.
    private static String visibleScreen;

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

    public static ViewInjector getInjector() {
        return instance.injector;
    }

    public static RxBus getRxBus() {
        return rxBus;
    }

    public static void activityResumed(String screen) {
        visibleScreen = screen;
    }

    public static void activityPaused(String screen) {
        if (screen.equals(visibleScreen)) {
            visibleScreen = null;
        }
    }
}
