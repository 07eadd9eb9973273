// A stand-in for android-maps-utils' DefaultClusterRenderer (com.google.maps.android.clustering.view); not the real
// library: it draws nothing itself, it puts one marker on the map per cluster or per item, made through its hooks.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    /** Each marker put on the map, with its cluster (null for a marker of one item). */
    private final Map<Marker, Cluster<T>> markers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Called with the item's position, title and snippet set, before its marker is added. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Called with the cluster's position set, before its marker is added. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }

    /** The cluster whose marker this is, or null for an item's marker (or one of another renderer). */
    public Cluster<T> getCluster(Marker marker) {
        return markers.get(marker);
    }

    /** Replaces the markers of the last clusters with those of {@code clusters} (the manager calls this). */
    public void render(List<Cluster<T>> clusters) {
        for (Marker marker : markers.keySet()) marker.remove();
        markers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                markers.put(map.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    markers.put(map.addMarker(options), null);
                }
            }
        }
    }
}
