// A stand-in for Google Play services' location (play-services-location); not the real library.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.LocalApi;

/** The fused location of this stand-in is the platform LocationManager's position (network, else GPS). */
public class LocationServices {
    /** Connects a GoogleApiClient without the Google Play services app. */
    public static final Api<Api.ApiOptions.NoOptions> API = LocalApi.create("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
