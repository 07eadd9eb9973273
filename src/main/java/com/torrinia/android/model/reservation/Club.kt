/*
 * A parcelable pair of club name and id; the parcel constructor reads the two strings in the same
 * order writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package com.torrinia.android.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class Club(val name: String?, val clubId: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Name first, then id; swapping the order on either side would exchange the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(clubId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Club> {
        override fun createFromParcel(parcel: Parcel): Club {
            return Club(parcel)
        }

        override fun newArray(size: Int): Array<Club?> {
            return arrayOfNulls(size)
        }
    }
}
