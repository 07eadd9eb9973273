/*
 * Carries a nullable code and name and flattens them into a Parcel as two strings, written and
 * read back in the same order, code first.
 */
package com.torrinia.android.model

import android.os.Parcel
import android.os.Parcelable

data class OfficialRating(val code: String?, val name: String?) : Parcelable {
    /**
     * Null strings survive the round trip because readString returns null wherever writeString
     * wrote null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfficialRating> {
        override fun createFromParcel(parcel: Parcel): OfficialRating {
            return OfficialRating(parcel)
        }

        override fun newArray(size: Int): Array<OfficialRating?> {
            return arrayOfNulls(size)
        }
    }
}
