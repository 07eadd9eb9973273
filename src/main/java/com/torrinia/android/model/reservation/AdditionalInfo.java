/*
 * Read-only key, label and value triple that Gson fills from the additionalInfos entries of a
 * reservation, and that is carried inside Reservation's Parcel. The only declared constructor
 * takes a Parcel; Gson creates instances without calling it and sets the private fields directly.
 */
package com.torrinia.android.model.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalInfo implements Parcelable {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Reads the three strings in the order writeToParcel writes them; null strings survive as
     * null.
     */
    protected AdditionalInfo(Parcel in) {
        key = in.readString();
        label = in.readString();
        value = in.readString();
    }

    public static final Creator<AdditionalInfo> CREATOR = new Creator<AdditionalInfo>() {
        @Override
        public AdditionalInfo createFromParcel(Parcel in) {
            return new AdditionalInfo(in);
        }

        @Override
        public AdditionalInfo[] newArray(int size) {
            return new AdditionalInfo[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(label);
        dest.writeString(value);
    }
}
