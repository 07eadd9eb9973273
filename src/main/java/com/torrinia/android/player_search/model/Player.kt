/*
 * Describes a player found by search, observable for data binding and parcelable so it can pass
 * through an Android Parcel; the secondary constructor and writeToParcel must keep the same field
 * order.
 */
package com.torrinia.android.player_search.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable

/**
 * [Player] represents a player in the player search
 */
data class Player(
    val userId: String,
    val name: String,
    val imageUrl: String,
    val city: String,
    val skillLevel: String? = null,
    val isBuddy: Boolean = false,
    val typeCoach: String? = null,
    val inviteStatus: String? = null
) : BaseObservable(), Parcelable {
    /**
     * It sits outside the constructor, so it is neither parceled nor compared by equals.
     */
    var searchDate: Long? = null

    /**
     * Reads fields in writeToParcel's order; the four required strings throw if the parcel holds
     * null there.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readString()
    )

    fun get_name() = name

    fun get_imageUrl() = imageUrl

    fun get_city() = city
    fun get_skillLevel() = skillLevel
    fun get_isBuddy() = isBuddy
    fun get_typeCoach() = typeCoach

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(city)
        dest.writeString(skillLevel)
        // The flag is stored as 1 or 0 and read back by comparing with 1.
        dest.writeInt((if (isBuddy) 1 else 0))
        dest.writeString(typeCoach)
        dest.writeString(inviteStatus)

    }

    override fun describeContents() = 0

    companion object {
        /**
         * Makes CREATOR a static field, which is where Android looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Player> = object : Parcelable.Creator<Player> {
            override fun createFromParcel(source: Parcel): Player = Player(source)
            override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
        }
    }

}
