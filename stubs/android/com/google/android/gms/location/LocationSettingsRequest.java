// A stand-in for Google Play services' location (play-services-location); not the real library.
package com.google.android.gms.location;

/** A settings check: every request of this stand-in needs a location provider that is on. */
public final class LocationSettingsRequest {
    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
