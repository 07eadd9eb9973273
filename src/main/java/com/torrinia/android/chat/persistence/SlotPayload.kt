/*
 * A shared slot (club, court and two Int times) made Parcelable, so it can travel in Bundles and
 * Intents.
 */
package com.torrinia.android.chat.persistence

import android.os.Parcel
import android.os.Parcelable
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.club.Court

data class SlotPayload(
    val club: Club,
    val court: Court,
    val startDateTime: Int,
    val endDateTime: Int
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; the !! makes a null club or
     * court fail here with an exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Club>(Club::class.java.classLoader)!!,
        parcel.readParcelable<Court>(Court::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(club, flags)
        parcel.writeParcelable(court, flags)
        parcel.writeInt(startDateTime)
        parcel.writeInt(endDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name Android looks up to rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SlotPayload> {
        override fun createFromParcel(parcel: Parcel): SlotPayload {
            return SlotPayload(parcel)
        }

        override fun newArray(size: Int): Array<SlotPayload?> {
            return arrayOfNulls(size)
        }
    }
}
