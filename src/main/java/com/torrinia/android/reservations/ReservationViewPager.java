package com.torrinia.android.reservations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the reservation tabs. With paging disabled, swipes do not change the page; tabs
 * and setCurrentItem still do.
 */
public class ReservationViewPager extends ViewPager {

    private boolean mPagingEnabled = true;

    public ReservationViewPager(Context context) {
        super(context);
    }

    public ReservationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
