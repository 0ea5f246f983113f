// Stand-in for Google Play services' LocationRequest (play-services-location); Play services is a host this
// machine lacks. Holds the asked-for update intervals and priority.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;
    long fastestInterval;
    int priority;

    private LocationRequest() {
    }

    /**
     * Fields start at 0 here; the real create() sets nonzero defaults.
     */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
