// A stand-in for Google Maps' Marker (com.google.android.gms.maps.model, play-services-maps); not the real SDK.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** A marker that {@link GoogleMap#addMarker} put on the map; its info window is the map's. */
public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;

    /** Made by the stand-in's map only. */
    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
