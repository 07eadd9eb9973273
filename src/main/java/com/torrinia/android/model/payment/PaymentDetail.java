/*
 * Gson-mapped payment summary for a reservation: method, paid flag, status, currency, total, line
 * items as CostPosition objects and optional card info. As a Parcelable, its Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them, since Parcel data carries
 * no field names.
 */
package com.torrinia.android.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.model.reservation.CostPosition;

import java.util.List;

public class PaymentDetail implements Parcelable {

    @Expose
    @SerializedName("paymentMethod")
    public String paymentMethod;
    @Expose
    @SerializedName("paid")
    public Boolean paid;
    @Expose
    @SerializedName("paymentStatus")
    public String paymentStatus;
    @Expose
    @SerializedName("currency")
    public String currency;
    @Expose
    @SerializedName("totalCost")
    public Float totalCost;
    @Expose
    @SerializedName("costPositions")
    public List<CostPosition> costPositions = null;
    @Expose
    @SerializedName("paymentCardInfo")
    public PaymentCardInfo paymentCardInfo;

    protected PaymentDetail(Parcel in) {
        paymentMethod = in.readString();
        // paid travels as a single byte, so null and false both come back as false; only a stored
        // true yields true.
        paid = in.readByte() != 0;
        paymentStatus = in.readString();
        currency = in.readString();
        totalCost = (Float) in.readValue(Float.class.getClassLoader());
        // readArrayList rebuilds each entry written by writeList, using CostPosition's class
        // loader to find its creator; a null list was written as a length of -1 and reads back as
        // null.
        costPositions = in.readArrayList(CostPosition.class.getClassLoader());
        paymentCardInfo = in.readParcelable(PaymentCardInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentDetail> CREATOR = new Parcelable.Creator<PaymentDetail>() {
        @Override
        public PaymentDetail createFromParcel(Parcel in) {
            return new PaymentDetail(in);
        }

        @Override
        public PaymentDetail[] newArray(int size) {
            return new PaymentDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMethod);
        dest.writeByte((byte) (Boolean.TRUE.equals(paid) ? 1 : 0));
        dest.writeString(paymentStatus);
        dest.writeString(currency);
        dest.writeValue(totalCost);
        dest.writeList(costPositions);
        dest.writeParcelable(paymentCardInfo, flags);
    }
}
