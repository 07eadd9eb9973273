/*
 * Lists the supported sports, each with a display string resource and a fixed name used in stored
 * data. toString returns the localized label from the application context, getDbStringName gives
 * the fixed name, and getSportByName maps a name back to a sport.
 */
package com.torrinia.android.search;

import androidx.annotation.NonNull;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.List;

public enum SportEnum {
    TENNIS(R.string.tennis, "Tennis"),
    PADEL(R.string.padel, "Padel"),
    SQUASH(R.string.squash, "Squash"),
    BADMINTON(R.string.badminton, "Badminton"),
    OTHER(R.string.other, "Other");

    private int mResId;
    private String mDbName;

    SportEnum(int resId, String dbName) {
        mResId = resId;
        mDbName = dbName;
    }

    @Override
    public String toString() {
        return TorriNiaApplication.Companion.getAppContext().getString(mResId);
    }

    @NonNull
    public String getDbStringName() {
        return mDbName;
    }

    public static SportEnum getSportByName(@NonNull String name) {
        // Matching ignores case, so "padel" gives PADEL; a name that matches nothing falls back to
        // TENNIS, never null.
        SportEnum result = TENNIS;

        for (SportEnum e : SportEnum.values()) {
            if (e.mDbName.toLowerCase().equals(name.toLowerCase())) {
                result = e;
                break;
            }
        }

        return result;
    }

    @NonNull
    public static List<String> convertToStringList() {
        List<String> result = new ArrayList<>();
        for (SportEnum s : SportEnum.values()) {
            result.add(s.toString());
        }

        return result;
    }
}
