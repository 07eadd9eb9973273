/*
 * Lists court surfaces used as search filters, each with a label string, a small icon, a bit flag
 * and a lowercase query name. Each flag is a distinct single bit, so several surfaces can be
 * combined in one int with bitwise OR and tested with AND. Labels and icons are resolved from the
 * application context each time they are requested.
 */
package com.torrinia.android.search;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.List;

public enum SurfaceEnum implements FilterInterface {
    /**
     * Flags are CLAY 1, GRASS 2, REBOUND 4, HARD 8, CARPET 16 and WOOD 32; for example CLAY | HARD
     * = 9, and 9 & GRASS = 0 shows GRASS is not selected.
     */
    CLAY(R.string.court_clay, R.drawable.icon_tennis_clay_small, 0b000000001, "clay"),
    GRASS(R.string.court_grass, R.drawable.icon_tennis_grass_small, 0b000000010, "grass"),
    REBOUND(R.string.court_rebound, R.drawable.icon_tennis_rebound_ace_small, 0b000000100, "rebound"),
    HARD(R.string.court_hard, R.drawable.icon_tennis_hard_small, 0b000001000, "hard"),
    CARPET(R.string.court_carpet, R.drawable.icon_tennis_carpet_small, 0b000010000, "carpet"),
    WOOD(R.string.court_wood, R.drawable.icon_tennis_wood_small, 0b000100000, "wood");

    private int mStringResId;
    private int mImageResId;
    private int mFilter;
    private String mQueryName;

    SurfaceEnum(int stringResId, int imageResId, int filter, @NonNull String queryName) {
        mStringResId = stringResId;
        mImageResId = imageResId;
        mFilter = filter;
        mQueryName = queryName;
    }

    @Override
    public String toString() {
        return TorriNiaApplication.Companion.getAppContext().getString(mStringResId);
    }

    public Drawable getImageDrawable() {
        // Looks the drawable up again on each call, using the application context.
        return ContextCompat.getDrawable(TorriNiaApplication.Companion.getAppContext(), mImageResId);
    }

    public int getFilterValue() {
        return mFilter;
    }

    @NonNull
    public String getQueryName() {
        return mQueryName;
    }

    @Nullable
    public static SurfaceEnum getSurfaceByType(@NonNull String name) {
        // Matching is exact and case-sensitive, unlike SportEnum.getSportByName; an unknown name
        // returns null, so "Clay" gives null while "clay" gives CLAY.
        SurfaceEnum result = null;

        for (SurfaceEnum e : SurfaceEnum.values()) {
            if (e.mQueryName.equals(name)) {
                result = e;
                break;
            }
        }

        return result;
    }

    @NonNull
    public static List<String> convertToStringList() {
        // Labels follow declaration order, so index i matches SurfaceEnum.values()[i].
        List<String> result = new ArrayList<>();
        for (SurfaceEnum s : SurfaceEnum.values()) {
            result.add(s.toString());
        }

        return result;
    }
}
