// Stand-in for Google Maps' LatLng (play-services-maps). Kept beside the Play services location stand-ins,
// since Play services is a host this machine lacks; only the constructor and the two fields are used.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given; the real one clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
