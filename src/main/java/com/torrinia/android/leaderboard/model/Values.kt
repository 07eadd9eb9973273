/*
 * Carries a current value with its maximum and minimum as a Parcelable. The three ints are written
 * and read in one fixed order: current, max, min. Equality and hashing use all three, so two
 * instances that differ only in the private minimum are unequal.
 */
package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

class Values(val currentValue: Int, val maxValue: Int, private val minvalue: Int) :
	Parcelable {
	/**
	 * The argument order matches writeToParcel, so reordering either side would silently swap the
	 * values.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(currentValue)
		parcel.writeInt(maxValue)
		parcel.writeInt(minvalue)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Values) return false

		if (currentValue != other.currentValue) return false
		if (maxValue != other.maxValue) return false
		if (minvalue != other.minvalue) return false

		return true
	}

	override fun hashCode(): Int {
		var result = currentValue.hashCode()
		result = 31 * result + maxValue.hashCode()
		result = 31 * result + minvalue.hashCode()
		return result
	}

	override fun toString(): String {
		return "Values(currentValue=$currentValue, maxValue=$maxValue, minvalue=$minvalue)"
	}


	companion object CREATOR : Parcelable.Creator<Values> {
		override fun createFromParcel(parcel: Parcel): Values {
			return Values(parcel)
		}

		override fun newArray(size: Int): Array<Values?> {
			return arrayOfNulls(size)
		}
	}
}
