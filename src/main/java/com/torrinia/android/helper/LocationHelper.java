package com.torrinia.android.helper;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class LocationHelper {
    /**
     * Distance in metres.
     */
    public static float distanceBetween(LatLng from, LatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }

    /**
     * Metres as "1.2 km", or as "0.7 mi" in the imperial system.
     */
    public static String formatDistance(float meters, boolean isImperial) {
        return isImperial
                ? String.format(Locale.US, "%.1f mi", meters / 1609.344f)
                : String.format(Locale.US, "%.1f km", meters / 1000f);
    }

    public static LatLng toLatLng(Location location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }
}
