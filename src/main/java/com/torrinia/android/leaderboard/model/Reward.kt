/*
 * Parcelable reward entry of four nullable strings, written and read in declaration order:
 * iconUrl, rewardLabel, rewardText, rewardUrl.
 */
package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class Reward(
    val iconUrl: String?,
    val rewardLabel: String?,
    val rewardText: String?,
    val rewardUrl: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // All four fields are strings, so if these writes and the constructor's reads fall out of
        // order, no error occurs and the values come back swapped.
        parcel.writeString(iconUrl)
        parcel.writeString(rewardLabel)
        parcel.writeString(rewardText)
        parcel.writeString(rewardUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(parcel)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
