// A stand-in for autoimageslider's SliderView (com.smarteist.autoimageslider); not the real library.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/** A pager of slides with a row of dots at the bottom; startAutoCycle() moves to the next slide every 2 s, wrapping round. */
public class SliderView extends FrameLayout {
    private static final long SCROLL_TIME_MILLIS = 2000;

    private final ViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 0) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, SCROLL_TIME_MILLIS);
        }
    };
    private SliderViewAdapter adapter;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.WORM;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;
    private int scrolledPosition;
    private float scrolledOffset;

    public SliderView(Context context) {
        this(context, null);
    }

    /**
     * The slider attributes in attrs (auto cycle, scroll time, indicator style) go only to
     * FrameLayout here, unlike the library, which reads them.
     */
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrolledPosition = position;
                scrolledOffset = positionOffset;
                invalidate();
            }
        });
    }

    public SliderViewAdapter getSliderAdapter() {
        return adapter;
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        // Only stored: dispatchDraw draws the worm whatever is set.
        indicatorAnimation = animation;
        invalidate();
    }

    public SliderAnimations getSliderTransformAnimation() {
        return transformAnimation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // Only stored: no page transformer is set here, unlike the library, which gives the pager
        // one per animation.
        transformAnimation = animation;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, SCROLL_TIME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        float density = getResources().getDisplayMetrics().density, r = 3 * density, gap = 8 * density + 2 * r;
        float first = (getWidth() - (count - 1) * gap) / 2, y = getHeight() - 12 * density;
        paint.setColor(Color.argb(128, 255, 255, 255));
        for (int i = 0; i < count; i++) canvas.drawCircle(first + i * gap, y, r, paint);
        // WORM: the head reaches the next dot in the first half of a scroll, the tail follows in the second
        float from = first + scrolledPosition * gap, to = from + gap;
        float head = scrolledOffset < .5f ? from + (to - from) * scrolledOffset * 2 : to;
        float tail = scrolledOffset < .5f ? from : from + (to - from) * (scrolledOffset - .5f) * 2;
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(tail - r, y - r, head + r, y + r, r, r, paint);
    }
}
