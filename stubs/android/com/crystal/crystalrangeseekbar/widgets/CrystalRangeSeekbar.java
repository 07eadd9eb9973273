// A stand-in for crystalrangeseekbar's CrystalRangeSeekbar (com.crystal.crystalrangeseekbar); not the real library.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A range bar: a track with a thumb at either end of the selected range (the whole range). */
public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumb = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(thumb + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 12 * getResources().getDisplayMetrics().density, y = getHeight() / 2f;
        float left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(r / 3);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(left, y, r, paint);
        canvas.drawCircle(right, y, r, paint);
    }
}
