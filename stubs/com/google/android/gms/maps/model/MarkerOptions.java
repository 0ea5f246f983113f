// Stand-in for Google Maps' MarkerOptions (play-services-maps); see SupportMapFragment.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private String title;

    /** The stand-in's rows have no place on a map: the position is not kept. */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
