// Stand-in for Google Play services' LocationServices (play-services-location). The real clients talk to the
// Play services app, a host this machine lacks; these answer from Android's LocationManager instead.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
