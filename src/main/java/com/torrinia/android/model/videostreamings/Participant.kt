/*
 * Gives one Participatable a numeric order; its type field has no fixed type.
 */
package com.torrinia.android.model.videostreamings

data class Participant(
    val id: Int,
    val order: Int,
    val participatable: Participatable,
    val type: Any
)
