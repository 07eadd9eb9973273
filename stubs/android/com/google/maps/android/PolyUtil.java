// A stand-in for android-maps-utils' PolyUtil (com.google.maps.android); not the real library.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class PolyUtil {
    private PolyUtil() {
    }

    /**
     * Whether the point lies inside the closed polygon (even-odd rule). The stand-in takes each edge as a straight line
     * in latitude/longitude whether or not {@code geodesic} is asked; for polygons of a few hundred km the difference
     * is small.
     */
    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
