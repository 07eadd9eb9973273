// A stand-in for android-maps-utils' ClusterManager (com.google.maps.android.clustering); not the real library.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Groups its items by distance at the map's whole zoom level and has its renderer put them on the map: an item within
 * 50 dp (on each axis) of a cluster's first item joins that cluster. Listens to the map: when the camera stops at
 * another zoom level it groups again, and a tap on a cluster's marker goes to the cluster listener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        /** @return true when the tap is handled (the map then does not open an info window) */
        boolean onClusterClick(Cluster<T> cluster);
    }

    /** The width of the square (dp) around a cluster's first item in which others join it. */
    private static final double CLUSTER_SPAN_DP = 100;
    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private Integer clusteredZoom;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    /** Kept only: the stand-in draws no animation. */
    public void setAnimation(boolean animate) {
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    /** Groups the items for the map's current zoom and renders the groups. */
    public void cluster() {
        clusteredZoom = (int) map.getCameraPosition().zoom;
        double span = CLUSTER_SPAN_DP / 256 / Math.pow(2, clusteredZoom);
        List<Cluster<T>> clusters = new ArrayList<>();
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            T first = left.remove(0);
            double[] at = world(first.getPosition());
            Group<T> group = new Group<>(first.getPosition());
            group.items.add(first);
            for (Iterator<T> it = left.iterator(); it.hasNext(); ) {
                T item = it.next();
                double[] other = world(item.getPosition());
                if (Math.abs(other[0] - at[0]) <= span / 2 && Math.abs(other[1] - at[1]) <= span / 2) {
                    group.items.add(item);
                    it.remove();
                }
            }
            clusters.add(group);
        }
        renderer.render(clusters);
    }

    /** Web Mercator: a point's place on the world square, x and y from 0 to 1. */
    private static double[] world(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return new double[]{(point.longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    @Override
    public void onCameraIdle() {
        if (clusteredZoom == null || clusteredZoom != (int) map.getCameraPosition().zoom) cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        return cluster != null && clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }

    private static final class Group<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        Group(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
