/*
 * Holds one activity: its type, sport, match and privacy types, start and end times as strings,
 * location, club, owner, attendees and join state.
 */
package com.torrinia.android.activities.model

import com.torrinia.android.model.Player
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.reservation.ActivityChampionship
import com.torrinia.android.model.stream.User

/**
 * Only invited has a default (null), so every other property must be passed when one is built;
 * invited is a MutableList, so holders can add to it in place.
 */
data class ActivityGC(
    val activityId: String?,
    val activityType: String,
    val attendees: List<Player>?,
    val booked: Boolean,
    val canJoin: Boolean?,
    val canNotJoinReason: String?,
    val canceled: Boolean?,
    val championship: ActivityChampionship?,
    val club: Club?,
    val description: String?,
    val endDateTime: String,
    val gameOn: Boolean?,
    val invited: MutableList<String>? = null,
    val location: Location,
    val matchType: String,
    val name: String?,
    val owner: User?,
    val playerRequirements: PlayerRequirements?,
    val privacyType: String,
    val sport: String,
    val startDateTime: String
)
