/*
 * Progress bar that tints its indeterminate and progress drawables with colors read from XML at
 * construction. init reads index 0 of the ColorableProgressBar styleable as the indeterminate
 * color and index 1 as the progress color, each defaulting to 0. It then hands both to the public
 * setters, which callers may also use later.
 */
package com.torrinia.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.torrinia.torrinia.R;

public class ColorableProgressBar extends ProgressBar {

    public ColorableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            Resources.Theme theme = getContext().getTheme();
            TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ColorableProgressBar, 0, 0);
            int indeterminateColor = 0;
            int progressColor = 0;
            try {
                indeterminateColor = typedArray.getColor(0, 0);
                progressColor = typedArray.getColor(1, 0);
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading a color
                // throws.
                typedArray.recycle();
            }

            // Apply the colors
            setIndeterminateColor(indeterminateColor);
            setProgressColor(progressColor);
        }
    }

    public void setIndeterminateColor(int color) {
        Drawable drawable = getIndeterminateDrawable();
        // A color of 0 means "not set" and leaves the drawable untouched. SRC_IN keeps the
        // drawable's shape and alpha but replaces its color.
        if (color != 0 && drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setProgressColor(int color) {
        Drawable drawable = getProgressDrawable();
        if (color != 0 && drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
