/*
 * Gson-mapped cancellation terms of a reservation: whether cancelling is allowed and the
 * cancelUntil value, parcelled as part of Reservation.
 */
package com.torrinia.android.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conditions implements Parcelable {
    @Expose
    @SerializedName("cancelPossible")
    public Boolean cancelPossible;
    @Expose
    @SerializedName("cancelUntil")
    public Integer cancelUntil;

    protected Conditions(Parcel in) {
        // cancelPossible is stored as one byte, so a null flag reads back as false, while
        // cancelUntil goes through writeValue and keeps null.
        cancelPossible = in.readByte() != 0;
        cancelUntil = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Conditions> CREATOR = new Creator<Conditions>() {
        @Override
        public Conditions createFromParcel(Parcel in) {
            return new Conditions(in);
        }

        @Override
        public Conditions[] newArray(int size) {
            return new Conditions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay before cancelUntil, matching the read order in the Parcel constructor.
        dest.writeByte((byte) (Boolean.TRUE.equals(cancelPossible) ? 1 : 0));
        dest.writeValue(cancelUntil);
    }
}
