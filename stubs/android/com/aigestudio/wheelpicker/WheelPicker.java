// A stand-in for WheelPicker's WheelPicker (com.aigestudio.wheelpicker); not the real library.
package com.aigestudio.wheelpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items (their toString()), the current one in the middle. Dragging turns it;
 * on release it settles on the nearest item and reports it as selected.
 */
public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SCROLLING = 2;
    private static final int VISIBLE_ITEMS = 7;

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemSpace;
    private List data = new ArrayList<>();
    private OnWheelChangeListener listener;
    private int currentItemPosition;
    private float scrollY;
    private float lastY;
    private ValueAnimator settling;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its XML attributes here (such as text size and visible item
     * count), this stub ignores attrs: text is always 24sp, the gap between items is 12dp, and the
     * wanted height is seven items.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    }

    public void setData(List data) {
        this.data = data;
        setSelectedItemPosition(Math.min(currentItemPosition, Math.max(0, data.size() - 1)));
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        if (settling != null) settling.cancel();
        currentItemPosition = position;
        scrollY = position * itemHeight();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        scrollY = currentItemPosition * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getFontSpacing() + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        setMeasuredDimension(resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ITEMS * itemHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), center = getHeight() / 2f, baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = center + i * h - scrollY;
            if (y < -h || y > getHeight() + h) continue;
            paint.setColor(i == currentItemPosition ? 0xFF000000 : 0xFF888888);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settling != null) settling.cancel();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                setState(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(scrollY + lastY - event.getY());
                lastY = event.getY();
                return true;
            // On release the library can fling on at the finger's speed before it stops; this stub
            // only settles, over 150 ms, on the item nearest the current scroll.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollTo(float y) {
        scrollY = Math.max(0, Math.min(y, (data.size() - 1) * itemHeight()));
        currentItemPosition = Math.round(scrollY / itemHeight());
        if (listener != null) listener.onWheelScrolled((int) scrollY);
        invalidate();
    }

    private void settle() {
        if (data.isEmpty()) {
            setState(SCROLL_STATE_IDLE);
            return;
        }
        int target = currentItemPosition;
        setState(SCROLL_STATE_SCROLLING);
        settling = ValueAnimator.ofFloat(scrollY, target * itemHeight()).setDuration(150);
        settling.addUpdateListener(a -> scrollTo((Float) a.getAnimatedValue()));
        settling.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                if (listener != null) listener.onWheelSelected(target);
                setState(SCROLL_STATE_IDLE);
            }
        });
        settling.start();
    }

    private void setState(int state) {
        if (listener != null) listener.onWheelScrollStateChanged(state);
    }
}
