/*
 * Gson-mapped line item with a type, a name and a cost, used in the costPositions lists of
 * PaymentDetail and ReservationContext. Write and read handle type, name and cost in the same
 * order; PaymentDetail parcels lists of it through writeList, which records the class name so the
 * reader can find CREATOR by reflection.
 */
package com.torrinia.android.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CostPosition implements Parcelable {

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("cost")
    public Float cost;

    protected CostPosition(Parcel in) {
        type = in.readString();
        name = in.readString();
        // cost is written as a typed value, so a missing cost reads back as null.
        cost = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * CREATOR must stay public static final, because the Parcel reader looks it up by name.
     */
    public static final Creator<CostPosition> CREATOR = new Creator<CostPosition>() {
        @Override
        public CostPosition createFromParcel(Parcel in) {
            return new CostPosition(in);
        }

        @Override
        public CostPosition[] newArray(int size) {
            return new CostPosition[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(name);
        dest.writeValue(cost);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
