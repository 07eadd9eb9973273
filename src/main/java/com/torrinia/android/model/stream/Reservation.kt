/*
 * Holds a court reservation that Gson parses from a feed activity. Every field is nullable, and
 * each field's JSON key comes from its SerializedName annotation.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.club.Court
import com.torrinia.android.model.reservation.Championship

/**
 * Only club, owner, ownerId and startDateTime are public; the other fields are private, so outside
 * code sees them only through generated members such as toString and equals.
 */
data class Reservation(
    @SerializedName("adminFlag") private val adminFlag: Boolean?,
    @SerializedName("championship") private val championship: Championship?,
    @SerializedName("club") val club: Club?,
    @SerializedName("court") private val court: Court?,
    @SerializedName("endDateTime") private val endDateTime: Int?,
    @SerializedName("owner") val owner: Owner?,
    @SerializedName("ownerId") val ownerId: String?,
    @SerializedName("players") private val players: List<Any>?,
    @SerializedName("reservationId") private val reservationId: String?,
    @SerializedName("startDateTime") val startDateTime: Int?
)
