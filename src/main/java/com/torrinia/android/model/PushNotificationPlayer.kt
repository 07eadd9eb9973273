/*
 * Wraps a single nullable player ID as a Parcelable, written and read as one string, so a null ID
 * round-trips as null.
 */
package com.torrinia.android.model

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationPlayer(val playerId: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray returns an array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<PushNotificationPlayer> {
        override fun createFromParcel(parcel: Parcel): PushNotificationPlayer {
            return PushNotificationPlayer(parcel)
        }

        override fun newArray(size: Int): Array<PushNotificationPlayer?> {
            return arrayOfNulls(size)
        }
    }
}
