/*
 * Holds the Application passed in from App.onCreate and hands it out through provideApplication,
 * which ApplicationFactory calls.
 */
package syvoto.app.user.Injection;

import android.app.Application;

public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }
}
