/*
 * Holds a picture id with its original and thumbnail URLs, all nullable, as a Parcelable value.
 */
package com.torrinia.android.model.matches

import android.os.Parcel
import android.os.Parcelable

data class Picture(val id: String?,
                   val originalUrl: String?,
                   val thumbnailUrl: String?) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them (id, original, thumbnail),
     * and swapping either side would mix up the URLs.
     */
    constructor(source: Parcel) : this(source.readString(),
            source.readString(),
            source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(originalUrl)
        dest.writeString(thumbnailUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Picture> = object : Parcelable.Creator<Picture> {
            override fun createFromParcel(source: Parcel): Picture = Picture(source)
            override fun newArray(size: Int): Array<Picture?> = arrayOfNulls(size)
        }
    }
}
