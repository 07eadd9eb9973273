/*
 * A RecyclerView that applies each of its scroll deltas to a linked slot RecyclerView so the two
 * move together; setSlotRecycler must be called before the first scroll.
 */
package com.torrinia.android.clubs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class DurationRecyclerView extends RecyclerView {
    private RecyclerView mSlotRecycler;

    public void setSlotRecycler(RecyclerView slotRecycler) {
        mSlotRecycler = slotRecycler;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // scrollBy moves the linked list by the same number of pixels on both axes.
        mSlotRecycler.scrollBy(dx, dy);
    }

    protected DurationRecyclerView() {
        super(null);
    }

    public DurationRecyclerView(Context context) {
        super(context);
    }

    public DurationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
