// A stand-in for the SimpleLocation library (im.delight.android.location); not the real library.
package im.delight.android.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The device position from the platform LocationManager: the network provider when it is on,
 * else GPS. It starts from the provider's last known location (0, 0 when there is none) and
 * follows the provider from beginUpdates() to endUpdates().
 */
public class SimpleLocation {
    private static final long INTERVAL_MILLIS = 10 * 60 * 1000;

    private final LocationManager locationManager;
    private final LocationListener listener = location -> position = location;
    private Location position;

    public SimpleLocation(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            position = locationManager.getLastKnownLocation(getProviderName());
        } catch (SecurityException e) {
            position = null;
        }
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public boolean hasLocationEnabled() {
        return isEnabled(getProviderName());
    }

    /** Needs the location permission. */
    public void beginUpdates() {
        locationManager.removeUpdates(listener);
        locationManager.requestLocationUpdates(getProviderName(), INTERVAL_MILLIS, 0, listener);
    }

    public void endUpdates() {
        locationManager.removeUpdates(listener);
    }

    public double getLatitude() {
        return position == null ? 0 : position.getLatitude();
    }

    public double getLongitude() {
        return position == null ? 0 : position.getLongitude();
    }

    private String getProviderName() {
        if (!isEnabled(LocationManager.NETWORK_PROVIDER) && isEnabled(LocationManager.GPS_PROVIDER)) return LocationManager.GPS_PROVIDER;
        return LocationManager.NETWORK_PROVIDER;
    }

    private boolean isEnabled(String provider) {
        try {
            return locationManager.isProviderEnabled(provider);
        } catch (Exception e) {
            return false;
        }
    }
}
