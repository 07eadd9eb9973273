/*
 * Holds a list of integer durations read from JSON by Gson and carries it between Android
 * components as a Parcelable. writeToParcel writes the list and the Parcel constructor reads it
 * back into a new ArrayList, so the two sides must stay in step.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Available implements Parcelable {
    @SerializedName("durations")
    @Expose
    public List<Integer> durations = null;

    public Available() {
    }

    protected Available(Parcel in) {
        // readList fills an existing list rather than returning one, so the list has to be created
        // before the call.
        this.durations = new ArrayList<Integer>();
        in.readList(this.durations, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Available> CREATOR = new Parcelable.Creator<Available>() {
        @Override
        public Available createFromParcel(Parcel source) {
            return new Available(source);
        }

        @Override
        public Available[] newArray(int size) {
            return new Available[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.durations);
    }
}
