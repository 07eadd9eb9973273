/*
 * Draws an image span that is tinted by its checked state and shifted vertically against the
 * surrounding text. getSize and draw both go through getCachedDrawable. That method rebuilds and
 * re-tints the drawable whenever the weakly held copy has been collected.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.content.ContextCompat;

import com.torrinia.torrinia.R;

import java.lang.ref.WeakReference;

/**
 * ImageSpan extension with support for vertical center align
 */
public class CenteredImageSpan extends ImageSpan {

    private final Context mContext;
    private WeakReference<Drawable> mDrawableRef;
    /**
     * Fixed at construction; selects the tint applied each time the drawable is rebuilt.
     */
    private boolean mIsChecked;

    public CenteredImageSpan(Context context, int resourceId, boolean isChecked) {
        super(context, resourceId);
        mContext = context;
        mIsChecked = isChecked;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Copies the text's own font metrics, so the image does not change the line height.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            fontMetricsInt.ascent = fmi.ascent;
            fontMetricsInt.descent = fmi.descent;

            fontMetricsInt.top = fmi.top;
            fontMetricsInt.bottom = fmi.bottom;
        }

        // The width reserved for the span is the right edge of the drawable's bounds.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // save and restore confine the translation to this one drawing.
        canvas.save();

        // Bottom-aligns the image first, then shifts it by half the gap between image height and
        // text height, less 3 dp. E.g. bottom 100, bounds bottom 40, intrinsic height 40, descent
        // 10, ascent -30 and 3 dp = 6 px give 60 + (40 - 10 - 30 - 6) / 2 = 57.
        int transY = bottom - b.getBounds().bottom;
        transY = transY + ((b.getIntrinsicHeight() - paint.getFontMetricsInt().descent + paint.getFontMetricsInt().ascent) - Tools.convertDpToPx(mContext, 3)) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // A rebuilt drawable is a new instance, so the tint is applied again before it is cached.
        if (d == null) {
            d = getDrawable();
            if (mIsChecked) {
                d.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.torriNiaOrangeDark), PorterDuff.Mode.SRC_IN));
            } else {
                d.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN));
            }
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

}
