/*
 * Rating record that Gson can fill from JSON and that Android can pass between components as a
 * Parcelable. It writes four strings and then a nested OfficialRating, always in one fixed order.
 */
package com.torrinia.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rating (
        val country: String?,
        val ratingValue: String?,
        @SerializedName("ITN") val ITN: String?,
        @SerializedName("ITNName") val ITNName: String?,
        val officialRating: OfficialRating?
) : Parcelable {
    /**
     * Reads the fields back in the same order writeToParcel wrote them. Swapping any two reads
     * would put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(OfficialRating::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(ratingValue)
        parcel.writeString(ITN)
        parcel.writeString(ITNName)
        parcel.writeParcelable(officialRating, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            return Rating(parcel)
        }

        override fun newArray(size: Int): Array<Rating?> {
            return arrayOfNulls(size)
        }
    }
}
