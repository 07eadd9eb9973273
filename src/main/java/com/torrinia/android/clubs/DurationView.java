/*
 * A View that only carries state for its owner to set and read: a selected flag, a duration and a
 * duration id, plus one fill color constant for each selection state.
 */
package com.torrinia.android.clubs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * One segment of a bookable duration drawn over the free slots.
 */
public class DurationView extends View {
    public static final Integer SELECTED_COLOR = Color.parseColor("#70b822");
    public static final Integer UNSELECTED_COLOR = Color.parseColor("#c5e6a6");

    public boolean isSelected;
    public int mDuration;
    public int mDurationId;

    /**
     * The two-argument constructor lets layout XML inflate this view.
     */
    public DurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
