/*
 * Models one grouped entry of a parsed stream feed: its activities, counts, string timestamps,
 * verb and an optional ad.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName
import com.torrinia.android.feeds.model.Ad

/**
 * Properties without SerializedName, such as activities, verb and ad, match JSON keys by their own
 * names.
 */
data class Result(
    val activities: List<StreamActivityFromFeed>?,
    @SerializedName("activity_count") private val activityCount: Int?,
    @SerializedName("actor_count") private val actorCount: Int?,
    @SerializedName("created_at") val createdAt: String?,
    private val id: String?,
    @SerializedName("updated_at") private val updatedAt: String?,
    val verb: String?,
    val ad: Ad?
)
