/*
 * Holds a nullable uuid and a mutable int list, empty by default, that crosses parcels as an int
 * array.
 */
package com.torrinia.android.model.matches

import android.os.Parcel
import android.os.Parcelable

data class Score(var uuid: String? = null,
                 var score: MutableList<Int> = mutableListOf()) : Parcelable {
    /**
     * writeToParcel never writes a null array, so createIntArray is non-null here and the !!
     * holds. For example, [6, 4] comes back as [6, 4].
     */
    constructor(source: Parcel) : this(source.readString(),
            source.createIntArray()!!.toMutableList())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeIntArray(score.toIntArray())
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Score> = object : Parcelable.Creator<Score> {
            override fun createFromParcel(source: Parcel): Score = Score(source)
            override fun newArray(size: Int): Array<Score?> = arrayOfNulls(size)
        }
    }
}
