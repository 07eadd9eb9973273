package com.torrinia.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar of the club details screen, collapsed and expanded from code.
 */
public class ControllableAppBarLayout extends AppBarLayout {
    public ControllableAppBarLayout(Context context) {
        super(context);
    }

    public ControllableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
