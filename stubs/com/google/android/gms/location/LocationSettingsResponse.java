// Stand-in for Google Play services' LocationSettingsResponse (play-services-location); Play services is a
// host this machine lacks. The result of a settings check that passed; the app reads nothing from it.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
