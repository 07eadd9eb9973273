/*
 * A NestedScrollView subclass that adds a bottomSheetUp flag, initially false, and otherwise keeps
 * the parent's scrolling and measuring, since onMeasure only calls the parent.
 */
package com.torrinia.android.clubs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CalendarNestedScrollView extends NestedScrollView {

    Boolean bottomSheetUp = false;

    public CalendarNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
