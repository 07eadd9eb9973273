package com.torrinia.android.clubs;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Lays the slots out in one row per court; the rows scroll together.
 */
public class SlotLayoutManager extends StaggeredGridLayoutManager {

    public SlotLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
