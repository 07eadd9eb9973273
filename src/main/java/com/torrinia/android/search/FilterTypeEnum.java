/*
 * Defines the three filter kinds. Each pairs a display string resource, the filter_type text
 * stored with each Filter row, a default mask (15 or 63) and a query parameter name. FilterAdapter
 * matches rows on getDbStringName and compares values against getDefaultFilterMask.
 */
package com.torrinia.android.search;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.torrinia.R;

public enum FilterTypeEnum {
    TYPE(R.string.type, "Type", 15, "courtTypes"),
    DURATION(R.string.duration, "Duration", 15, "durations"),
    SURFACE(R.string.surface, "Surface", 63, "courtSurfaces");

    private int mStringResId;
    private int mFilterMask;
    private String mDbName;
    private String mQueryParam;

    FilterTypeEnum(int stringResId, String dbName, int filterMask, String queryParam) {
        mStringResId = stringResId;
        mDbName = dbName;
        mFilterMask = filterMask;
        mQueryParam = queryParam;
    }

    @Override
    public String toString() {
        // Resolves the localized label through the application context on each call, so that
        // context must already be available.
        return TorriNiaApplication.Companion.getAppContext().getString(mStringResId);
    }

    public String getDbStringName() {
        return mDbName;
    }

    public int getDefaultFilterMask() {
        return mFilterMask;
    }

    public String getQueryParam() {
        return mQueryParam;
    }
}
