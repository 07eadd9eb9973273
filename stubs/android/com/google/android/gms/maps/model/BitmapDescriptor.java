// A stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model, play-services-maps); not the real SDK.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** A marker's image: a drawable resource or a bitmap (made by {@link BitmapDescriptorFactory}). */
public final class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** The image to show (the stand-in's map calls this when it puts the marker on its view). */
    public Drawable toDrawable(Context context) {
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : ContextCompat.getDrawable(context, resId);
    }
}
