// A stand-in for Google Play services' location (play-services-location); not the real library.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
