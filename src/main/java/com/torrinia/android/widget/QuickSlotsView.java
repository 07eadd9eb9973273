/*
 * LinearLayout whose setOnClickListener keeps the listener in a field instead of handing it to the
 * view; its only constructor is protected.
 */
package com.torrinia.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class QuickSlotsView extends LinearLayout {
    View.OnClickListener mOnSlotListener;

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnSlotListener = l;
    }

    protected QuickSlotsView(Context context) {
        super(context);
    }
}
