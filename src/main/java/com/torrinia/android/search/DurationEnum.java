/*
 * Lists the bookable durations in minutes, each with a power-of-two bit value for filtering. The
 * query name is the minute count as text, and the labels read as "45 min".
 */
package com.torrinia.android.search;

import java.util.ArrayList;
import java.util.List;

public enum DurationEnum implements FilterInterface {

    MINUTES_45(45, 1),

    MINUTES_60(60, 2),

    MINUTES_90(90, 4),

    MINUTES_120(120, 8);

    private int mPeriod;

    private int mFilter;

    DurationEnum(int period, int filter) {
        mPeriod = period;
        mFilter = filter;
    }

    public int getPeriod() {
        return mPeriod;
    }

    @Override
    public int getFilterValue() {
        return mFilter;
    }

    /**
     * Exact minute values map to their constant; any other value falls back to MINUTES_45, so 30
     * gives MINUTES_45.
     */
    public static DurationEnum getDurationByPeriod(Integer period) {
        DurationEnum duration = null;

        switch (period) {
            case 45:
                duration = MINUTES_45;
                break;
            case 60:
                duration = MINUTES_60;
                break;
            case 90:
                duration = MINUTES_90;
                break;
            case 120:
                duration = MINUTES_120;
                break;
            default:
                duration = MINUTES_45;
                break;
        }

        return duration;
    }

    @Override
    public String getQueryName() {
        return Integer.toString(mPeriod);
    }

    public static List<String> convertToStringList() {
        List<String> durations = new ArrayList<>();

        for (DurationEnum duration : DurationEnum.values()) {
            durations.add(duration.mPeriod + " min");
        }

        return durations;
    }
}
