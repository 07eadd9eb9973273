/*
 * Gson-mapped time slot holding start and end times, a type string and a nested SlotContext, which
 * can also be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order, because a Parcel carries no field
 * names and is read back strictly in sequence.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slot implements Parcelable {

    @SerializedName("startDateTime")
    @Expose
    public Integer startDateTime;
    @SerializedName("endDateTime")
    @Expose
    public Integer endDateTime;
    @SerializedName("slotType")
    @Expose
    public String slotType;
    @SerializedName("slotContext")
    @Expose
    public SlotContext slotContext;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Integer with its type, so a null start or end time survives the
        // round trip as null instead of turning into 0.
        dest.writeValue(this.startDateTime);
        dest.writeValue(this.endDateTime);
        dest.writeString(this.slotType);
        dest.writeParcelable(this.slotContext, flags);
    }

    public Slot() {
    }

    protected Slot(Parcel in) {
        this.startDateTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.endDateTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.slotType = in.readString();
        this.slotContext = in.readParcelable(SlotContext.class.getClassLoader());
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

    @Override
    public int describeContents() {
        return 0;
    }
}
