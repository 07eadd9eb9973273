package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class GameRules(
    val allowDrawBySets: Boolean,
    val directlyPickWinner: Boolean,
    val maxNumberOfSets: Int,
    val maxPointsPerSet: Int,
    val minNumberOfSets: Int,
    val pointsForNextSet: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (allowDrawBySets) 1 else 0)
        parcel.writeByte(if (directlyPickWinner) 1 else 0)
        parcel.writeInt(maxNumberOfSets)
        parcel.writeInt(maxPointsPerSet)
        parcel.writeInt(minNumberOfSets)
        parcel.writeInt(pointsForNextSet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameRules> {
        override fun createFromParcel(parcel: Parcel): GameRules {
            return GameRules(parcel)
        }

        override fun newArray(size: Int): Array<GameRules?> {
            return arrayOfNulls(size)
        }
    }
}
