// A stand-in for android-maps-utils' ClusterItem (com.google.maps.android.clustering); not the real library.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** One thing on the map that the {@link ClusterManager} may group with its neighbours. */
public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
