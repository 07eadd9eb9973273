// A stand-in for Google Play services' location (play-services-location); not the real library.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The position from the platform LocationManager: the network provider's, else the GPS provider's.
 * Updates follow the network provider when it is on, else GPS. Without the location permission
 * the tasks fail with the SecurityException.
 */
public class FusedLocationProviderClient {
    /** The platform listener of each app callback or listener that asked for updates. */
    private static final Map<Object, android.location.LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(lastLocation());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            follow(request, callback, location -> callback.onLocationResult(new LocationResult(location)), looper);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        stop(callback);
        return Tasks.forResult(null);
    }

    Location lastLocation() {
        Location network = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return network != null ? network : locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    void follow(LocationRequest request, Object key, android.location.LocationListener listener, Looper looper) {
        stop(key);
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        locationManager.requestLocationUpdates(provider, request.getInterval(), 0, listener, looper);
        LISTENERS.put(key, listener);
    }

    void stop(Object key) {
        android.location.LocationListener listener = LISTENERS.remove(key);
        if (listener != null) locationManager.removeUpdates(listener);
    }
}
