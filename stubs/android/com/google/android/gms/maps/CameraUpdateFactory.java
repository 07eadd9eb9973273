// A stand-in for Google Maps' CameraUpdateFactory (com.google.android.gms.maps, play-services-maps); not the real SDK.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Only two moves exist here; Google Maps' factory also offers newLatLng, zoomIn and others.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(from -> cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(from -> new CameraPosition(latLng, zoom, from.tilt, from.bearing));
    }
}
