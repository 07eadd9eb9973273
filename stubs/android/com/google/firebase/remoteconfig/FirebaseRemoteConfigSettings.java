// A stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings; not the real SDK.
package com.google.firebase.remoteconfig;

/**
 * Firebase's settings also hold a fetch timeout; this stub holds only the interval, and
 * FirebaseRemoteConfig here ignores the settings anyway.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        /**
         * A negative value is kept here, unlike Firebase, whose builder throws
         * IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
