/*
 * Holds a player's provisional-rating progress (matches required, matches played and a completed
 * flag) and makes it Parcelable so it can travel in Bundles or Intents. The three fields are
 * written to and read from the parcel in the same fixed order.
 */
package com.torrinia.android.model.reservation

import android.os.Parcel
import android.os.Parcelable

/**
 * Keeps how many matches player has played and how many are needed, used for show in provisional mode
 */
data class ProvisionalRating(val minMatches: Int, val matchesPlayed: Int, val completed: Boolean) : Parcelable {

    /**
     * Reads must follow the order used in writeToParcel: two ints, then a byte, where any non-zero
     * byte means completed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minMatches)
        parcel.writeInt(matchesPlayed)
        parcel.writeByte(if (completed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProvisionalRating> {
        override fun createFromParcel(parcel: Parcel): ProvisionalRating {
            return ProvisionalRating(parcel)
        }

        override fun newArray(size: Int): Array<ProvisionalRating?> {
            return arrayOfNulls(size)
        }
    }
}
