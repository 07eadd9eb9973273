/*
 * Parcelable pair of period bounds; writeToParcel stores fromPeriod then toPeriod, and the Parcel
 * constructor reads them in that same order.
 */
package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class Timed(
    val fromPeriod: Int,
    val toPeriod: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fromPeriod)
        parcel.writeInt(toPeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Timed> {
        override fun createFromParcel(parcel: Parcel): Timed {
            return Timed(parcel)
        }

        override fun newArray(size: Int): Array<Timed?> {
            return arrayOfNulls(size)
        }
    }
}
