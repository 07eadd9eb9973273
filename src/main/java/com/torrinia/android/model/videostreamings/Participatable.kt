/*
 * Holds a participant's names, birthdate text, size figures and images; number has no fixed type.
 */
package com.torrinia.android.model.videostreamings

data class Participatable(
    val backgroundImageUrl: String,
    val birthdate: String,
    val firstName: String,
    val height: Int,
    val id: Int,
    val imageUrl: String,
    val lastName: String,
    val name: String,
    val number: Any,
    val weight: Int
)
