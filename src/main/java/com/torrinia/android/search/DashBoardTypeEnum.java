/*
 * Names the three dashboard sections, and toString turns each into a localized string through the
 * application context.
 */
package com.torrinia.android.search;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.torrinia.R;

public enum DashBoardTypeEnum {
    FAVORITE(R.string.favourite_club_selected),
    POPULAR(R.string.popular_club_selected),
    RECENT_BOOKED(R.string.recent_club_selected);

    private int mResId;

    DashBoardTypeEnum(int strResId) {
        mResId = strResId;
    }

    @Override
    public String toString() {
        return TorriNiaApplication.Companion.getAppContext().getString(mResId);
    }
}
