package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class Challenge(
    val complete: Boolean?,
    val description: String?,
    val id: String?,
    val label: String?,
    val rank: Int?,
    val reward: Reward?,
    val trialEligible: Boolean?,
    val type: String?,
    val values: Values?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readParcelable(Reward::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString(),
        parcel.readParcelable(Values::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(complete)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeValue(rank)
        parcel.writeParcelable(reward, flags)
        parcel.writeValue(trialEligible)
        parcel.writeString(type)
        parcel.writeParcelable(values, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            return Challenge(parcel)
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }
}
