package com.torrinia.android.clubs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Slot grid of the courts tab. Mirrors its horizontal scrolling onto the time row and tells a
 * waiting selection when a scroll has come to rest.
 */
public class SlotRecyclerView extends RecyclerView {

    /**
     * State of the club screen's slot bottom sheet, set by its host.
     */
    public Integer mBottomSheetState = BottomSheetBehavior.STATE_HIDDEN;
    private RecyclerView mTimeRecycler;
    private OnSelectionScrolledListener mSelectionScrolledListener;

    public interface OnSelectionScrolledListener {
        void OnSelectionScrolled();
    }

    public SlotRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeRecycler(RecyclerView timeRecycler) {
        mTimeRecycler = timeRecycler;
    }

    public void setSelectionScrolledListener(OnSelectionScrolledListener listener) {
        mSelectionScrolledListener = listener;
    }

    public void removeSelectionScrolledListener() {
        mSelectionScrolledListener = null;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mTimeRecycler != null) {
            mTimeRecycler.scrollBy(dx, 0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mSelectionScrolledListener != null) {
            mSelectionScrolledListener.OnSelectionScrolled();
        }
    }
}
