/*
 * Parcelable holder of one int time value: writeToParcel writes it as a single int, and the Parcel
 * constructor reads that int back.
 */
package com.torrinia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Slot implements Parcelable {

    private int time;

    public Slot(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    /**
     * Must read exactly what writeToParcel writes, so a new field needs matching write and read
     * calls in the same order.
     */
    protected Slot(Parcel in) {
        this.time = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Slot> CREATOR = new Parcelable.Creator<Slot>() {
        @Override
        public Slot createFromParcel(Parcel source) {
            return new Slot(source);
        }

        @Override
        public Slot[] newArray(int size) {
            return new Slot[size];
        }
    };
}
