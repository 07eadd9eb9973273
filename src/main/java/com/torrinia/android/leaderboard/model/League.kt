/*
 * League description that can travel through a Parcel: writeToParcel writes the fields in
 * declaration order and the Parcel constructor reads them back in that same order, so both sides
 * must change together.
 */
package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class League(
    val colors: Colors?,
    val id: String?,
    val name: String?,
    val qualifiers: Int,
    val url: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Colors::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(colors, flags)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(qualifiers)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<League> {
        override fun createFromParcel(parcel: Parcel): League {
            return League(parcel)
        }

        override fun newArray(size: Int): Array<League?> {
            return arrayOfNulls(size)
        }
    }
}
