// Stand-in for Google Maps' Marker (play-services-maps); see SupportMapFragment.
package com.google.android.gms.maps.model;

/**
 * This stub has a public constructor; Google Maps' Marker has none.
 */
public final class Marker {

    private final String title;
    private Object tag;

    public Marker(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
