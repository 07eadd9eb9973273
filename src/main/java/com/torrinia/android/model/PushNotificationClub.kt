/*
 * Carries a nullable club ID, club name, post ID and message text, and makes them Parcelable.
 * writeToParcel emits the four strings in constructor order, and the Parcel constructor reads them
 * back by position. A change to one side must be mirrored on the other, or values land in the
 * wrong fields.
 */
package com.torrinia.android.model

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationClub(val clubId: String?, val clubName: String?, val postId: String?, val message: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clubId)
        parcel.writeString(clubName)
        parcel.writeString(postId)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotificationClub> {
        override fun createFromParcel(parcel: Parcel): PushNotificationClub {
            return PushNotificationClub(parcel)
        }

        override fun newArray(size: Int): Array<PushNotificationClub?> {
            return arrayOfNulls(size)
        }
    }
}
