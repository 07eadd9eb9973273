/*
 * Pair of delivery flags for email and push notifications that Android can parcel. Each Boolean is
 * stored as one byte.
 */
package com.torrinia.android.model

import android.os.Parcel
import android.os.Parcelable

data class TypeOfNotification(val email: Boolean, val push: Boolean) : Parcelable {
    /**
     * Any nonzero byte reads back as true. The read order is email then push, which matches
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (email) 1 else 0)
        parcel.writeByte(if (push) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypeOfNotification> {
        override fun createFromParcel(parcel: Parcel): TypeOfNotification {
            return TypeOfNotification(parcel)
        }

        override fun newArray(size: Int): Array<TypeOfNotification?> {
            return arrayOfNulls(size)
        }
    }
}
