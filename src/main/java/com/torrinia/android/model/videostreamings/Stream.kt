/*
 * Records one stream's id, its start time as text and its VOD status.
 */
package com.torrinia.android.model.videostreamings

data class Stream(
    val id: Int,
    val startedAt: String,
    val vodStatus: String
)
