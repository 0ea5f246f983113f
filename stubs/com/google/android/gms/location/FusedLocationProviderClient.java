// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location). The real one fuses
// locations in the Play services app, a host this machine lacks; this one listens to LocationManager's GPS and
// network providers and hands each location to the LocationCallback.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final Map<LocationCallback, List<LocationListener>> registrations = new HashMap<>();

    FusedLocationProviderClient(Activity activity) {
        manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Listens on each of GPS and network that the device has. The newest last known location, if any,
     * is delivered at once through the looper (the main looper when null).
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        // A null looper delivers on the main looper here, unlike Play services, where null means
        // the calling thread's looper.
        Looper target = looper != null ? looper : Looper.getMainLooper();
        List<LocationListener> listeners = new ArrayList<>();
        Location last = null;
        for (String provider : PROVIDERS) {
            if (!manager.getAllProviders().contains(provider))
                continue;
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Only the request's interval is used, with a minimum distance of 0 metres. Its
            // priority is ignored, unlike Play services, which chooses its sources by that
            // priority.
            manager.requestLocationUpdates(provider, request.interval, 0f, listener, target);
            listeners.add(listener);
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime()))
                last = known;
        }
        registrations.put(callback, listeners);
        if (last != null) {
            Location first = last;
            new Handler(target).post(() -> {
                if (registrations.get(callback) == listeners)
                    callback.onLocationResult(new LocationResult(Collections.singletonList(first)));
            });
        }
        // Always returns an already-successful task, even when neither provider exists and nothing
        // is registered.
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> listeners = registrations.remove(callback);
        if (listeners != null)
            for (LocationListener listener : listeners)
                manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
