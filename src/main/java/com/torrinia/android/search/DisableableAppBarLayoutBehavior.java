/*
 * App bar behavior whose nested scrolling can be switched off. It starts disabled because mEnabled
 * defaults to false.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class DisableableAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private boolean mEnabled;

    public DisableableAppBarLayoutBehavior() {
    }

    /**
     * The (Context, AttributeSet) constructor is the one used when the behavior is named in layout
     * XML.
     */
    public DisableableAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
            View target, int nestedScrollAxes) {
        // Returning false declines the nested scroll, so the app bar ignores it until
        // setEnabled(true).
        return mEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }
}
