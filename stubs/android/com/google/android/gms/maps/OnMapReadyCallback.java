// A stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps, play-services-maps); not the real SDK.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
