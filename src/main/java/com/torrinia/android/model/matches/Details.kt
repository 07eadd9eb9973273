/*
 * Carries optional match details and flattens them into an Android Parcel, reading fields back in
 * the same order that writeToParcel writes them.
 */
package com.torrinia.android.model.matches

import android.os.Parcel
import android.os.Parcelable

data class Details(val sport: String?,
                   val surface: String?,
                   val type: String?,
                   val duration: Int?) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order; readValue keeps a null duration distinct from zero,
     * which readInt could not.
     */
    constructor(source: Parcel) : this(source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sport)
        dest.writeString(surface)
        dest.writeString(type)
        dest.writeValue(duration)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
            override fun createFromParcel(source: Parcel): Details = Details(source)
            override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
        }
    }
}
