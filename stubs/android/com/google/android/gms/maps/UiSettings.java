// A stand-in for Google Maps' UiSettings (com.google.android.gms.maps, play-services-maps); not the real SDK.
package com.google.android.gms.maps;

/** The map's controls: the zoom buttons, and whether a drag pans the map. */
public final class UiSettings {
    private final GoogleMap map;
    boolean gesturesEnabled = true;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        map.showZoomControls(enabled);
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
