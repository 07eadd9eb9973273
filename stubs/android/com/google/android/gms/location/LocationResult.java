// A stand-in for Google Play services' location (play-services-location); not the real library.
package com.google.android.gms.location;

import android.location.Location;

/** One position update. */
public final class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
