// A stand-in for Google Play services' location (play-services-location); not the real library.
package com.google.android.gms.location;

/** The answer of a settings check that found a location provider on. */
public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
