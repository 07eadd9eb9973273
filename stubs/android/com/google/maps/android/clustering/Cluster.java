// A stand-in for android-maps-utils' Cluster (com.google.maps.android.clustering); not the real library.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/** Items near each other at the map's zoom, shown as one marker at {@link #getPosition}. */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
