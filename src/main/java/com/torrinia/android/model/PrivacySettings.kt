/*
 * Holds two nullable strings for games and reservations and makes them Parcelable. writeToParcel
 * and the Parcel constructor both handle games before reservations, so the two orders must stay in
 * step.
 */
package com.torrinia.android.model

import android.os.Parcel
import android.os.Parcelable

data class PrivacySettings(val games: String?, val reservations: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(games)
        parcel.writeString(reservations)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PrivacySettings> {
        override fun createFromParcel(parcel: Parcel): PrivacySettings {
            return PrivacySettings(parcel)
        }

        override fun newArray(size: Int): Array<PrivacySettings?> {
            return arrayOfNulls(size)
        }
    }
}
