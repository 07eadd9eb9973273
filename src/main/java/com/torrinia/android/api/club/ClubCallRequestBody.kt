/*
 * Holds a court's success flag, reason, start and end times and id as private constructor-only
 * fields.
 */
package com.torrinia.android.api.club

data class ClubCallRequestBody(
	private val successful: Boolean,
	private val reason: String,
	private val startDateTime: Int,
	private val endDateTime: Int,
	private val courtId: String
)
