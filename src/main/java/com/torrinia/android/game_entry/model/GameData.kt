/*
 * Carries one game's entry data between Android components as a Parcelable; every field is either
 * nullable or defaults to false. The secondary constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR routes unparceling through that constructor. Plain string
 * constants are declared alongside the class.
 */
package com.torrinia.android.game_entry.model

import android.os.Parcel
import android.os.Parcelable
import com.torrinia.android.leaderboard.model.GameRules
import com.torrinia.android.model.Player
import com.torrinia.android.model.club.ClubInfo
import com.torrinia.android.model.matches.Score
import java.util.Date

data class GameData(
        val gameId: String? = null,
        val date: Date? = null,
        val opponent: Player? = null,
        val club: ClubInfo? = null,
        val scorePlayerA: Score? = null,
        val scorePlayerB: Score? = null,
        val winnerId: String? = null,
        val isGCLchamp: Boolean = false,
        val practice: Boolean = false,
        val details: List<GameDetail>? = null,
        val privateNote: String? = null,
        val photoUploadUrl: String? = null,
        val thumbnailUrl: String? = null,
        val imageId: String? = null,
        val removeImage: Boolean = false,
        val gameRules: GameRules? = null,
        val championshipId: String? = null,
) : Parcelable {
    /**
     * The read order here must mirror writeToParcel one to one, because adding, removing or
     * reordering a field on only one side shifts every later read. Booleans travel as ints, so
     * only a stored 1 reads back as true, and writeToParcel writes only 1 or 0.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readSerializable() as Date?,
            source.readParcelable<Player>(Player::class.java.classLoader),
            source.readParcelable<ClubInfo>(ClubInfo::class.java.classLoader),
            source.readParcelable<Score>(Score::class.java.classLoader),
            source.readParcelable<Score>(Score::class.java.classLoader),
            source.readString(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.createTypedArrayList(GameDetail.CREATOR),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            source.readParcelable(GameRules::class.java.classLoader),
            source.readString()
    )

    /**
     * Returns 0 because no field is flagged as holding a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(gameId)
        writeSerializable(date)
        writeParcelable(opponent, 0)
        writeParcelable(club, 0)
        writeParcelable(scorePlayerA, 0)
        writeParcelable(scorePlayerB, 0)
        writeString(winnerId)
        writeInt((if (isGCLchamp) 1 else 0))
        writeInt(if (practice) 1 else 0)
        // writeTypedList writes a marker for a null list, so createTypedArrayList on the read side
        // restores null details rather than an empty list.
        writeTypedList(details)
        writeString(privateNote)
        writeString(photoUploadUrl)
        writeString(thumbnailUrl)
        writeString(imageId)
        writeInt((if (removeImage) 1 else 0))
        writeParcelable(gameRules, flags)
        writeString(championshipId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameData> = object : Parcelable.Creator<GameData> {
            override fun createFromParcel(source: Parcel): GameData = GameData(source)
            override fun newArray(size: Int): Array<GameData?> = arrayOfNulls(size)
        }
    }
}

const val GAME_DATA = "game_data"

const val GAME_TYPE_SPORT = "sport"

const val GAME_TYPE_DURATION = "duration"

const val GAME_TYPE_SURFACE = "surface"

const val GAME_TYPE_COURT = "court"
