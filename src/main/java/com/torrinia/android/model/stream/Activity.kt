/*
 * Describes one activity stream entry whose nullable fields each hold a different kind of payload,
 * such as a post, match, reservation, event or stats.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.model.ValidLicense
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.stats.StatData
import com.torrinia.android.model.videostreamings.Event

/**
 * Gson maps foreign_id to foreignId and the JSON key object to obj, since object is a Kotlin
 * keyword; actor alone is mutable.
 */
data class Activity(
        val activityProposal: ActivityGC?,
        var actor: Any?,
        val clubPost: ClubPost?,
        val gcPost: List<GCPost>?,
        val reservation: Reservation?,
        val member: User?,
        val event: Event?,
        @SerializedName("foreign_id") private val foreignId: String?,
        val match: Match?,
        val friend: User?,
        private val id: String?,
        private val origin: String?,
        val rating: ValidLicense?,
        val stats: StatData?,
        private val target: String?,
        private val time: String?,
        val verb: String?,
        @SerializedName("object")private val obj: String?)
