/*
 * Groups six optional TypeOfNotification settings and makes them Parcelable so they can travel
 * inside a Parcel. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Adding, removing or reordering a field therefore
 * means changing both sides together.
 */
package com.torrinia.android.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationSubscription(val activities: TypeOfNotification?,
                                    val clubMemberships: TypeOfNotification?,
                                    val friendRequests: TypeOfNotification?,
                                    val matches: TypeOfNotification?,
                                    val messages: TypeOfNotification?,
                                    val reservations: TypeOfNotification?) : Parcelable {
    /**
     * Reads each field with TypeOfNotification's class loader. A null written by writeParcelable
     * comes back as null, which the nullable properties accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TypeOfNotification::class.java.classLoader),
        parcel.readParcelable(TypeOfNotification::class.java.classLoader),
        parcel.readParcelable(TypeOfNotification::class.java.classLoader),
        parcel.readParcelable(TypeOfNotification::class.java.classLoader),
        parcel.readParcelable(TypeOfNotification::class.java.classLoader),
        parcel.readParcelable(TypeOfNotification::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(activities, flags)
        parcel.writeParcelable(clubMemberships, flags)
        parcel.writeParcelable(friendRequests, flags)
        parcel.writeParcelable(matches, flags)
        parcel.writeParcelable(messages, flags)
        parcel.writeParcelable(reservations, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<NotificationSubscription> {
        override fun createFromParcel(parcel: Parcel): NotificationSubscription {
            return NotificationSubscription(parcel)
        }

        override fun newArray(size: Int): Array<NotificationSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
