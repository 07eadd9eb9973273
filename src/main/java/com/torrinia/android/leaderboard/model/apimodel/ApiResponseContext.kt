/*
 * Holds the payment context from an API response: currency, total cost, optional vouchers,
 * promotions and trial, and the payment options. There are no constructor parameters and every
 * setter is private, so nothing in this class assigns the fields. equals, hashCode and toString
 * read all six fields.
 */
package com.torrinia.android.leaderboard.model.apimodel

import com.torrinia.android.leaderboard.model.Trial
import com.torrinia.android.model.reservation.GCPromotion
import com.torrinia.android.model.reservation.PaymentOption
import com.torrinia.android.model.reservation.Voucher

class ApiResponseContext {

	/**
	 * Reading this before it is assigned, including from equals, hashCode or toString, throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var currency: String

	private var totalCost: Double = 0.0

	var vouchers: List<Voucher>? = null
		private set

	var promotions: List<GCPromotion>? = null
		private set

	var trial: Trial? = null
		private set

	lateinit var paymentOptions: List<PaymentOption>
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ApiResponseContext) return false

		if (currency != other.currency) return false
		// compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
		// Double.hashCode in hashCode.
		if (totalCost.compareTo(other.totalCost) != 0) return false
		if (vouchers != other.vouchers) return false
		if (promotions != other.promotions) return false
		if (trial != other.trial) return false
		return paymentOptions == other.paymentOptions
	}

	override fun hashCode(): Int {
		var result = currency.hashCode()
		result = 31 * result + totalCost.hashCode()
		result = 31 * result + (vouchers?.hashCode() ?: 0)
		result = 31 * result + (promotions?.hashCode() ?: 0)
		result = 31 * result + trial!!.hashCode()
		result = 31 * result + paymentOptions.hashCode()
		return result
	}

	override fun toString(): String {
		return "ApiResponseContext(currency=$currency, totalCost=$totalCost, vouchers=$vouchers, promotions=$promotions, trial=$trial, paymentOptions=$paymentOptions)"
	}

}
