// Stand-in for Google Play services' LocationCallback (play-services-location); Play services is a host this
// machine lacks. FusedLocationProviderClient calls it with each location from LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
