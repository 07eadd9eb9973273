/*
 * Holds a trial status that Android can pass between components as a Parcelable. The secondary
 * constructor reads the fields back in the same order that writeToParcel writes them, and CREATOR
 * exposes that constructor to the framework. remainingDays turns the stored expiry, in seconds,
 * into a day count by calling DateHelper. equals, hashCode and toString use all nine constructor
 * values, including the two private ones.
 */
package com.torrinia.android.leaderboard.model

import android.os.Parcel
import android.os.Parcelable
import com.torrinia.android.helper.DateHelper
import java.util.Date

class Trial(val canStartTrial: Boolean, val hasActiveTrial: Boolean, val hasExpiredTrial: Boolean,
	private val trialMaxMatches: Int, private val trialExpiresAt: Int,
	val expiryInformationText: String?, val upgradePriceInformationText: String?,
	val cardForTrial: Boolean, val autoChargeAfterTrial: Boolean) : Parcelable {

	/**
	 * Reads the values in the same order and with the same types as writeToParcel, so changing the
	 * order in one place shifts every later field. A boolean is true for any nonzero byte.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readByte() != 0.toByte(),
		parcel.readByte() != 0.toByte()) {
	}

	/**
	 * trialExpiresAt is given in seconds since the epoch
	 */
	val remainingDays: Int
		get() {
			// Multiplying by a Long prevents Int overflow: 1700000000 seconds becomes
			// 1700000000000 milliseconds, which is the unit Date expects.
			return DateHelper.getDaysFromToday(Date(trialExpiresAt * 1000.toLong()))
		}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each boolean is written as one byte, 1 or 0, which the constructor turns back into a
		// boolean with a nonzero check.
		parcel.writeByte(if (canStartTrial) 1 else 0)
		parcel.writeByte(if (hasActiveTrial) 1 else 0)
		parcel.writeByte(if (hasExpiredTrial) 1 else 0)
		parcel.writeInt(trialMaxMatches)
		parcel.writeInt(trialExpiresAt)
		// These strings may be null, and Parcel's writeString and readString carry null through
		// unchanged.
		parcel.writeString(expiryInformationText)
		parcel.writeString(upgradePriceInformationText)
		parcel.writeByte(if (cardForTrial) 1 else 0)
		parcel.writeByte(if (autoChargeAfterTrial) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Trial) return false

		if (canStartTrial != other.canStartTrial) return false
		if (hasActiveTrial != other.hasActiveTrial) return false
		if (hasExpiredTrial != other.hasExpiredTrial) return false
		if (trialMaxMatches != other.trialMaxMatches) return false
		if (trialExpiresAt != other.trialExpiresAt) return false
		if (expiryInformationText != other.expiryInformationText) return false
		if (upgradePriceInformationText != other.upgradePriceInformationText) return false
		if (cardForTrial != other.cardForTrial) return false
		if (autoChargeAfterTrial != other.autoChargeAfterTrial) return false

		return true
	}

	override fun hashCode(): Int {
		var result = canStartTrial.hashCode()
		result = 31 * result + hasActiveTrial.hashCode()
		result = 31 * result + hasExpiredTrial.hashCode()
		result = 31 * result + trialMaxMatches.hashCode()
		result = 31 * result + trialExpiresAt.hashCode()
		result = 31 * result + (expiryInformationText?.hashCode() ?: 0)
		result = 31 * result + (upgradePriceInformationText?.hashCode() ?: 0)
		result = 31 * result + cardForTrial.hashCode()
		result = 31 * result + autoChargeAfterTrial.hashCode()
		return result
	}

	override fun toString(): String {
		return "Trial(canStartTrial=$canStartTrial, hasActiveTrial=$hasActiveTrial, hasExpiredTrial=$hasExpiredTrial, trialMaxMatches=$trialMaxMatches, trialExpiresAt=$trialExpiresAt, expiryInformationText=$expiryInformationText, upgradePriceInformationText=$upgradePriceInformationText, cardForTrial=$cardForTrial, autoChargeAfterTrial=$autoChargeAfterTrial)"
	}


	/**
	 * Naming the companion object CREATOR gives the class the static CREATOR field that the
	 * Parcelable contract requires.
	 */
	companion object CREATOR : Parcelable.Creator<Trial> {
		override fun createFromParcel(parcel: Parcel): Trial {
			return Trial(parcel)
		}

		override fun newArray(size: Int): Array<Trial?> {
			return arrayOfNulls(size)
		}
	}
}
