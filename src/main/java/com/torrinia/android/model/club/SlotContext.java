/*
 * Gson-mapped wrapper holding four optional nested objects (available, booking, blocking and
 * notAvailable) and flattening them into a Parcel in that fixed order. The Parcel constructor
 * reads them back in the same order, so a new field has to go in at the matching position in both
 * methods.
 */
package com.torrinia.android.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotContext implements Parcelable {

    @SerializedName("available")
    @Expose
    public Available available;
    @SerializedName("booking")
    @Expose
    public Booking booking;
    @SerializedName("blocking")
    @Expose
    public Blocking blocking;
    @SerializedName("notAvailable")
    @Expose
    public NotAvailable notAvailable;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores a null marker for an absent part and readParcelable then returns
        // null, so parts missing from the JSON stay null after unparcelling.
        dest.writeParcelable(this.available, flags);
        dest.writeParcelable(this.booking, flags);
        dest.writeParcelable(this.blocking, flags);
        dest.writeParcelable(this.notAvailable, flags);
    }

    public SlotContext() {
    }

    protected SlotContext(Parcel in) {
        this.available = in.readParcelable(Available.class.getClassLoader());
        this.booking = in.readParcelable(Booking.class.getClassLoader());
        this.blocking = in.readParcelable(Blocking.class.getClassLoader());
        this.notAvailable = in.readParcelable(NotAvailable.class.getClassLoader());
    }

    public static final Parcelable.Creator<SlotContext> CREATOR = new Parcelable.Creator<SlotContext>() {
        @Override
        public SlotContext createFromParcel(Parcel source) {
            return new SlotContext(source);
        }

        @Override
        public SlotContext[] newArray(int size) {
            return new SlotContext[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
