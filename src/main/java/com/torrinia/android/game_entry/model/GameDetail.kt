/*
 * Carries one game detail (position, type, key and an optional string list) between Android
 * components by writing its fields to a Parcel and rebuilding it through the secondary constructor
 * and CREATOR.
 */
package com.torrinia.android.game_entry.model

import android.os.Parcel
import android.os.Parcelable

data class GameDetail(val detailPos: Int, val detailType: String, val key: String, val entries: MutableList<String>?) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so the two must be changed
     * together.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString().toString(),
            source.readString().toString(),
            source.createStringArrayList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(detailPos)
        writeString(detailType)
        writeString(key)
        writeStringList(entries)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameDetail> = object : Parcelable.Creator<GameDetail> {
            override fun createFromParcel(source: Parcel): GameDetail = GameDetail(source)
            override fun newArray(size: Int): Array<GameDetail?> = arrayOfNulls(size)
        }
    }
}
