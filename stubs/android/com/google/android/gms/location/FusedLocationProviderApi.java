// A stand-in for Google Play services' location (play-services-location); not the real library.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/** The fused location through a connected GoogleApiClient; the same position as FusedLocationProviderClient's. */
public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return clientOf(client).lastLocation();
    }

    /** Updates come on the main looper until removed. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        clientOf(client).follow(request, listener, listener::onLocationChanged, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        clientOf(client).stop(listener);
    }

    private static FusedLocationProviderClient clientOf(GoogleApiClient client) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        return new FusedLocationProviderClient(client.getContext());
    }
}
