/*
 * Describes a recorded match between two players, with optional championship, club, score,
 * pictures and points, and makes it Parcelable. The secondary constructor and writeToParcel form a
 * pair: every field is written and read in one fixed sequence, so adding, removing or reordering a
 * field means changing both in step. The companion CREATOR rebuilds instances from that sequence.
 */
package com.torrinia.android.model.matches

import android.os.Parcel
import android.os.Parcelable
import com.torrinia.android.model.Player
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.club.ClubInfo
import com.torrinia.android.model.reservation.Championship

data class Match(
        val uuid: String,
        var playerA: Player?,
        var playerB: Player?,
        val createdBy: String,
        val championship: Championship?,
        val winnerId: String?,
        var confirmed: Boolean,
        var score: List<Score>?,
        var practice: Boolean,
        val date: Int,
        var privateNote: String?,
        val club: Club?,
        val clubInfo: ClubInfo?,
        val uploadUrl: String?,
        val pictures: List<Picture>?,
        val details: Details?,
        val pointsWinner: Int?,
        val pointsLooser: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable<Player>(Player::class.java.classLoader),
            parcel.readParcelable<Player>(Player::class.java.classLoader),
            parcel.readString()!!,
            parcel.readParcelable<Championship>(Championship::class.java.classLoader),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.createTypedArrayList(Score.CREATOR),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable<Club>(Club::class.java.classLoader),
            parcel.readParcelable<ClubInfo>(ClubInfo::class.java.classLoader),
            parcel.readString(),
            parcel.createTypedArrayList(Picture.CREATOR),
            parcel.readParcelable<Details>(Details::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeParcelable(playerA, flags)
        parcel.writeParcelable(playerB, flags)
        parcel.writeString(createdBy)
        parcel.writeParcelable(championship, flags)
        parcel.writeString(winnerId)
        parcel.writeByte(if (confirmed) 1 else 0)
        parcel.writeTypedList(score)
        parcel.writeByte(if (practice) 1 else 0)
        parcel.writeInt(date)
        parcel.writeString(privateNote)
        parcel.writeParcelable(club, flags)
        parcel.writeParcelable(clubInfo, flags)
        parcel.writeString(uploadUrl)
        parcel.writeTypedList(pictures)
        parcel.writeParcelable(details, flags)
        parcel.writeValue(pointsWinner)
        parcel.writeValue(pointsLooser)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Match> {
        override fun createFromParcel(parcel: Parcel): Match {
            return Match(parcel)
        }

        override fun newArray(size: Int): Array<Match?> {
            return arrayOfNulls(size)
        }
    }
}
