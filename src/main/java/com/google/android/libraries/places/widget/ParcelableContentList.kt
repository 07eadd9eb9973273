/*
 * Writes a list of Content entries to a Parcel as an int count followed by each entry's name
 * string. The CREATOR is obtained from zzq, so whatever rebuilds the list must expect this
 * count-then-names layout.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.widget.PlaceDetailsFragment.Content

data class ParcelableContentList(val content: List<Content>) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(content.size)
    for (c in content) {
      dest.writeString(c.name)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ParcelableContentList> = zzq()
  }
}
