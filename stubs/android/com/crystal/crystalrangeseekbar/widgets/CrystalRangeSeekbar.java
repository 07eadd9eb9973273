// A stand-in for crystalrangeseekbar's CrystalRangeSeekbar (com.crystal.crystalrangeseekbar); not the real library.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/** A range bar: a track with a thumb at either end of the selected range; a drag moves the nearer thumb. */
public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0, maxValue = 100, selectedMin = 0, selectedMax = 100;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    /**
     * Unlike the library, which reads min_value, max_value and its other XML attributes here, this
     * stub ignores attrs, so the range is 0 to 100 until code sets it.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar setMinValue(float value) { minValue = value; selectedMin = Math.max(selectedMin, value); invalidate(); return this; }

    public CrystalRangeSeekbar setMaxValue(float value) { maxValue = value; selectedMax = Math.min(selectedMax, value); invalidate(); return this; }

    public CrystalRangeSeekbar setMinStartValue(float value) { selectedMin = value; invalidate(); return this; }

    public CrystalRangeSeekbar setMaxStartValue(float value) { selectedMax = value; invalidate(); return this; }

    /**
     * In the library the setters above take effect only when apply() runs; here they act at once,
     * and apply() only redraws.
     */
    public void apply() { invalidate(); }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) { finalValueListener = listener; }

    private float radius() { return 12 * getResources().getDisplayMetrics().density; }

    private float toX(float value) {
        float left = getPaddingLeft() + radius(), right = getWidth() - getPaddingRight() - radius();
        return maxValue == minValue ? left : left + (right - left) * (value - minValue) / (maxValue - minValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float left = getPaddingLeft() + radius(), right = getWidth() - getPaddingRight() - radius();
        if (right <= left) return false;
        float value = Math.round(minValue + (maxValue - minValue) * Math.min(1f, Math.max(0f, (event.getX() - left) / (right - left))));
        if (Math.abs(value - selectedMin) <= Math.abs(value - selectedMax)) selectedMin = Math.min(value, selectedMax);
        else selectedMax = Math.max(value, selectedMin);
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && finalValueListener != null) finalValueListener.finalValue(selectedMin, selectedMax);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumb = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(thumb + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), y = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(r / 3);
        canvas.drawLine(toX(minValue), y, toX(maxValue), y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        canvas.drawCircle(toX(selectedMin), y, r, paint);
        canvas.drawCircle(toX(selectedMax), y, r, paint);
    }
}
