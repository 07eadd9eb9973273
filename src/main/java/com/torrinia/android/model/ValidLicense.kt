/*
 * License and rating details that Android can parcel field by field. The Parcel constructor and
 * writeToParcel walk all eighteen properties in the declared order, and the nullable numbers and
 * flag are turned into primitives when written. Only five properties are public; the rest show up
 * only through the data-class equals, hashCode and toString and through the parcel.
 */
package com.torrinia.android.model

import android.os.Parcel
import android.os.Parcelable

data class ValidLicense(
        private val ageCategory: String?,
        private val bestClassificationCategory: String?,
        private val bestRatingNumber: Int?,
        val classificationCategory: String?,
        private val classificationValue: Double?,
        private val federationCode: String?,
        private val federationName: String?,
        private val firstName: String?,
        val lastClassificationCategory: String?,
        private val lastName: String?,
        private val lastRatingNumber: Int?,
        private val licenseIsActive: Boolean?,
        val licenseNumber: String?,
        private val licenseeSince: String?,
        private val licenseeStatus: String?,
        val ratingChange: String?,
        private val ratingNumber: Int?,
        val userId: String?
) : Parcelable {
    /**
     * Each read must match the write at the same position: strings, then the ints, double and byte
     * where writeToParcel put them. Reading a string where an int was written would shift every
     * later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ageCategory)
        parcel.writeString(bestClassificationCategory)
        // Parcel ints cannot carry null, so a null bestRatingNumber is written as 0 and comes back
        // as 0, not null. The same holds for lastRatingNumber and ratingNumber.
        parcel.writeInt(bestRatingNumber ?: 0)
        parcel.writeString(classificationCategory)
        // A null classificationValue is written as 0.0 and reads back as 0.0.
        parcel.writeDouble(classificationValue ?: 0.0)
        parcel.writeString(federationCode)
        parcel.writeString(federationName)
        parcel.writeString(firstName)
        parcel.writeString(lastClassificationCategory)
        parcel.writeString(lastName)
        parcel.writeInt(lastRatingNumber ?: 0)
        // A null licenseIsActive is treated as false, so it comes back as false.
        parcel.writeByte(if (licenseIsActive ?: false) 1 else 0)
        parcel.writeString(licenseNumber)
        parcel.writeString(licenseeSince)
        parcel.writeString(licenseeStatus)
        parcel.writeString(ratingChange)
        parcel.writeInt(ratingNumber ?: 0)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidLicense> {
        override fun createFromParcel(parcel: Parcel): ValidLicense {
            return ValidLicense(parcel)
        }

        override fun newArray(size: Int): Array<ValidLicense?> {
            return arrayOfNulls(size)
        }
    }

}
