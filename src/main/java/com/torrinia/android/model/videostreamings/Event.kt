/*
 * Describes one event as immutable data, nesting Can, Image, Participant, Sport, Stream and Venue
 * values; as a data class, it compares and copies by all of its fields.
 */
package com.torrinia.android.model.videostreamings

data class Event(
    val analyticsPlays: Int,
    val can: Can,
    val categoryChild: Any,
    val categoryChildId: Any,
    val categoryParent: String,
    val categoryParentId: Int,
    val description: Any,
    val downloadable: Boolean,
    val durationSeconds: Int,
    val endTimestamp: Int,
    val id: Int,
    val image: Image,
    val imageUrl: String,
    val isDemo: Boolean,
    val isEnded: Boolean,
    val isLive: Boolean,
    val liveInSeconds: Int,
    val name: String,
    val participants: List<Participant>,
    val passwordEnabled: Int,
    val scores: List<Any>,
    val sport: Sport,
    val start: String,
    val startTimestamp: Int,
    val status: String,
    val streams: List<Stream>,
    val teamGuest: Any,
    val teamHome: Any,
    val updateable: Boolean,
    val url: String,
    val venue: Venue,
    val visibility: String,
    val vodOnly: Boolean,
    val vodStatus: String
)
