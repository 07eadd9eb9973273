/*
 * Gson-mapped card summary with brand, last digits and card id, passed between components as a
 * Parcelable whose write and read methods handle the three fields in the same order.
 */
package com.torrinia.android.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentCardInfo implements Parcelable {

    @SerializedName("brand")
    @Expose
    public String brand;
    /**
     * An Integer keeps no leading zeros, so digits 0042 are held as 42.
     */
    @SerializedName("last4")
    @Expose
    public Integer last4;
    @SerializedName("cardId")
    @Expose
    public String cardId;

    public PaymentCardInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand);
        // writeValue tags the value's type, so a missing last4 reads back as null.
        dest.writeValue(this.last4);
        dest.writeString(this.cardId);
    }

    protected PaymentCardInfo(Parcel in) {
        this.brand = in.readString();
        this.last4 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.cardId = in.readString();
    }

    public static final Parcelable.Creator<PaymentCardInfo> CREATOR = new Parcelable.Creator<PaymentCardInfo>() {
        @Override
        public PaymentCardInfo createFromParcel(Parcel source) {
            return new PaymentCardInfo(source);
        }

        @Override
        public PaymentCardInfo[] newArray(int size) {
            return new PaymentCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
