/*
 * Lists the court types a search can filter on. Each constant carries a label resource, an icon, a
 * bit value and the name sent in queries. The label and icon are resolved through the application
 * context on each call, so that context must be available. The static helpers find a type by its
 * query name or list all labels in declaration order.
 */
package com.torrinia.android.search;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.List;

public enum CourtTypeEnum implements FilterInterface {
    /**
     * Bit values are distinct powers of two, so any set of types sums to a unique int; INDOOR plus
     * LIGHTS gives 9.
     */
    INDOOR(R.string.indoor_android, R.drawable.icon_32_filter_indoor, 1, "indoor"),

    BALLOON(R.string.balloon, R.drawable.icon_32_filter_balloon, 2, "balloon"),

    OUTDOOR(R.string.outdoor_android, R.drawable.icon_32_filter_outdoor, 4, "outdoor"),

    LIGHTS(R.string.lighting_android, R.drawable.icon_32_filter_lights, 8, "lights");

    private int mStringResId;

    private int mImageResId;

    private int mFilter;

    private String mQueryName;

    CourtTypeEnum(int stringResId, int imageResId, int filter, String queryName) {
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
        return ContextCompat.getDrawable(TorriNiaApplication.Companion.getAppContext(), mImageResId);
    }

    @Override
    public int getFilterValue() {
        return mFilter;
    }

    @Override
    public String getQueryName() {
        return mQueryName;
    }

    /**
     * Case-sensitive linear search on the query name; returns null when nothing matches, so
     * "Indoor" gives null.
     */
    public static CourtTypeEnum getCourtByType(String type) {
        CourtTypeEnum returnedValue = null;
        CourtTypeEnum[] values = CourtTypeEnum.values();

        for (CourtTypeEnum value : values) {
            if (value.mQueryName.equals(type)) {
                returnedValue = value;
                break;
            }
        }

        return returnedValue;
    }

    /**
     * Labels come in declaration order, so index 0 is INDOOR's label, matching values().
     */
    public static List<String> convertToStringList() {
        List<String> courtTypes = new ArrayList<>();
        CourtTypeEnum[] values = CourtTypeEnum.values();

        for (CourtTypeEnum courtTypeEnum : values) {
            String string = courtTypeEnum.toString();
            courtTypes.add(string);
        }

        return courtTypes;
    }
}
