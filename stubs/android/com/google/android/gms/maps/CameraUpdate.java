// A stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps, play-services-maps); not the real SDK.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, made by {@link CameraUpdateFactory}: from the camera's position to the next one. */
public final class CameraUpdate {
    final java.util.function.UnaryOperator<CameraPosition> move;

    CameraUpdate(java.util.function.UnaryOperator<CameraPosition> move) {
        this.move = move;
    }
}
