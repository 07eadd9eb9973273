/*
 * A view that moves itself vertically by a fraction of its own height. The fraction is stored by
 * setXFraction and read back by getXFraction; it is applied at once when the height is known, or
 * deferred until the next draw when it is not.
 */
package com.torrinia.android.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class BarView extends View {

    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    private float xFraction;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With a height of 200 px, a fraction of 0.5 sets a translation of 100 px downward, and 1.0
     * moves the view down by its full height.
     */
    public void setXFraction(final float xFraction) {
        this.xFraction = xFraction;

        if (getHeight() == 0) {

            // The height is not known before the first layout, so apply the fraction once it is drawn

            if (preDrawListener == null) {
                preDrawListener = new ViewTreeObserver.OnPreDrawListener()
                {
                    @Override
                    public boolean onPreDraw()
                    {
                        // The listener removes itself first so that it runs once. It then
                        // re-enters setXFraction with the latest stored fraction, when the view
                        // has been measured.
                        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        setXFraction(BarView.this.xFraction);
                        return true;
                    }
                };
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        } else {
                setTranslationY(getHeight() * xFraction);
        }
    }

    /**
     * Returns the last requested fraction, even one not yet applied because the view had no
     * height.
     */
    public float getXFraction() {
        return this.xFraction;
    }

}
