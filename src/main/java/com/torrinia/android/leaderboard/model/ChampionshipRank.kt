package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class ChampionshipRank(
    val points: Int,
    val previousRank: Int,
    val rank: Int,
    val score: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points)
        parcel.writeInt(previousRank)
        parcel.writeInt(rank)
        parcel.writeInt(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChampionshipRank> {
        override fun createFromParcel(parcel: Parcel): ChampionshipRank {
            return ChampionshipRank(parcel)
        }

        override fun newArray(size: Int): Array<ChampionshipRank?> {
            return arrayOfNulls(size)
        }
    }
}
