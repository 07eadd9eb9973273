/*
 * Describes a sport, keeping participantsAmount as a String and nesting a ParticipatableContext
 * value.
 */
package com.torrinia.android.model.videostreamings

data class Sport(
    val fixedPlayingTime: Boolean,
    val id: Int,
    val imageUrl: String,
    val name: String,
    val participantsAmount: String,
    val participatableContext: ParticipatableContext
)
