/*
 * Parcelable holder of a league id with a player count and a ranking; writeToParcel and the Parcel
 * constructor must keep the order id, players, ranking.
 */
package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class MyLeagueData(
    val id: String?,
    val players: Int,
    val ranking: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // These are two ints in a row, so swapping the writes without swapping the reads would
        // silently exchange players and ranking.
        parcel.writeInt(players)
        parcel.writeInt(ranking)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyLeagueData> {
        override fun createFromParcel(parcel: Parcel): MyLeagueData {
            return MyLeagueData(parcel)
        }

        override fun newArray(size: Int): Array<MyLeagueData?> {
            return arrayOfNulls(size)
        }
    }
}
