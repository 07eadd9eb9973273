/*
 * Carries a reservation in progress between Android components as a Parcelable: club, date, slot
 * time, candidate courts with their durations, the chosen court, a total and a cancellation value.
 * CREATOR rebuilds it by reading the fields in exactly the order writeToParcel writes them. The
 * nested Court type follows the same rule, so any new field must be added at the same position on
 * both sides. Fields are package-private and are set directly by code in this package.
 */
package com.torrinia.android.parcels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable holder for reservation data.
 */
public class ReservationParcel implements android.os.Parcelable {

    int mClubId;
    String mClubName;
    long mDate;
    int mSlotTime;
    List<Court> mCourts;
    /**
     * Defaults to 0, the first court, and refers to a court only while mCourts holds more entries
     * than this index.
     */
    int mChoosenCourtInd = 0; //index of the choosen court
    float mTotal = 0;
    int mCancellation = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mClubId);
        dest.writeString(mClubName);
        dest.writeLong(mDate);
        dest.writeInt(mSlotTime);
        // writeTypedList hands each court to Court.writeToParcel. A null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(mCourts);
        dest.writeInt(mChoosenCourtInd);
        dest.writeFloat(mTotal);
        dest.writeInt(mCancellation);
    }

    public static final Parcelable.Creator<ReservationParcel> CREATOR = new Parcelable.Creator<ReservationParcel>() {
        @Override
        public ReservationParcel createFromParcel(final Parcel source) {
            final ReservationParcel param = new ReservationParcel();
            param.mClubId = source.readInt();
            param.mClubName = source.readString();
            param.mDate = source.readLong();
            param.mSlotTime = source.readInt();
            param.mCourts = source.createTypedArrayList(Court.CREATOR);
            param.mChoosenCourtInd = source.readInt();
            param.mTotal = source.readFloat();
            param.mCancellation = source.readInt();
            return param;
        }


        @Override
        public ReservationParcel[] newArray(final int size) {
            return new ReservationParcel[size];
        }
    };

    public static class Court implements Parcelable {
        int mId;
        String mName;
        String mMode;
        List<Integer> mDurations;
        int mChoosenDuration;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(mId);
            dest.writeString(mName);
            dest.writeString(mMode);
            // Durations go out through writeList, which tags each Integer, and come back through
            // readArrayList as a plain ArrayList; a null list stays null.
            dest.writeList(mDurations);
            dest.writeInt(mChoosenDuration);
        }

        public static final Parcelable.Creator<Court> CREATOR = new Parcelable.Creator<Court>() {
            @Override
            public Court createFromParcel(final Parcel source) {
                final Court param = new Court();
                param.mId = source.readInt();
                param.mName = source.readString();
                param.mMode = source.readString();
                param.mDurations = source.readArrayList(Integer.class.getClassLoader());
                param.mChoosenDuration = source.readInt();
                return param;
            }


            @Override
            public Court[] newArray(final int size) {
                return new Court[size];
            }
        };


    }
}
