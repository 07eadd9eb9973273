/*
 * A ProgressBar whose two constructors pass straight through, one for code and one for layout
 * inflation.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Loading spinner: show() and hide() make it visible or gone.
 */
public class GcAVLoadingIndicatorView extends ProgressBar {
    public GcAVLoadingIndicatorView(Context context) {
        super(context);
    }

    public GcAVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden spinner takes no space in the layout.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
