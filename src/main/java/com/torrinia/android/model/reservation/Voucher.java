/*
 * Holds the result of a voucher check. Gson reads it from JSON through the serialized names on its
 * exposed fields, and it travels between Android components as a Parcelable. The Parcel
 * constructor, reached through CREATOR, must read the fields in exactly the order writeToParcel
 * writes them: availability and its reason, code, discount, currency, then validity and its
 * reason.
 */
package com.torrinia.android.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher implements Parcelable {

    @SerializedName("available")
    @Expose
    public Boolean available;
    @SerializedName("notAvailableReason")
    @Expose
    public String notAvailableReason;
    @SerializedName("voucherCode")
    @Expose
    public String voucherCode;
    @SerializedName("discount")
    @Expose
    public Double discount;
    @SerializedName("discountCurrency")
    @Expose
    public String discountCurrency;

    @SerializedName("valid")
    @Expose
    public Boolean valid;
    @SerializedName("invalidReason")
    @Expose
    public String invalidReason;

    public Voucher(){

    }

    /**
     * Boxed Boolean and Double fields come back through readValue, which keeps null apart from
     * false or zero. Strings keep null through readString.
     */
    protected Voucher(Parcel in) {
        available = (Boolean) in.readValue(Boolean.class.getClassLoader());
        notAvailableReason = in.readString();
        voucherCode = in.readString();
        discount = (Double) in.readValue(Integer.class.getClassLoader());
        discountCurrency = in.readString();
        valid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        invalidReason = in.readString();
    }

    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so a null flag or discount arrives as
        // null rather than as a default.
        dest.writeValue(available);
        dest.writeString(notAvailableReason);
        dest.writeString(voucherCode);
        dest.writeValue(discount);
        dest.writeString(discountCurrency);
        dest.writeValue(valid);
        dest.writeString(invalidReason);
    }
}
