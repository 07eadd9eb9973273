/*
 * Gson-mapped entry from ReservationContext.paymentOptions describing one payment method: whether
 * it is available, the reason if not, a note and its currency. It is parcelled field by field, and
 * the Parcel constructor reads in the same order that writeToParcel writes.
 */
package com.torrinia.android.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOption implements Parcelable {

    @Expose
    @SerializedName("paymentMethod")
    public String paymentMethod;
    @Expose
    @SerializedName("available")
    public Boolean available;
    @Expose
    @SerializedName("notAvailableReason")
    public String notAvailableReason;
    @Expose
    @SerializedName("note")
    public String note;
    @Expose
    @SerializedName("currency")
    public String currency;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentMethod);
        // available goes through writeValue, unlike the byte-encoded flags in PaymentDetail and
        // Conditions, so a null availability stays null rather than becoming false.
        dest.writeValue(this.available);
        dest.writeString(this.notAvailableReason);
        dest.writeString(this.note);
        dest.writeString(this.currency);
    }

    /**
     * Empty constructor for Gson and for building an option in code; fields stay null until set.
     */
    public PaymentOption() {
    }

    protected PaymentOption(Parcel in) {
        this.paymentMethod = in.readString();
        this.available = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.notAvailableReason = in.readString();
        this.note = in.readString();
        this.currency = in.readString();
    }

    public static final Parcelable.Creator<PaymentOption> CREATOR = new Parcelable.Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(Parcel source) {
            return new PaymentOption(source);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
