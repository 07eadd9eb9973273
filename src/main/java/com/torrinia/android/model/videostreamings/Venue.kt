/*
 * Holds a venue's location, images and contact fields; description and email are untyped Any
 * values.
 */
package com.torrinia.android.model.videostreamings

data class Venue(
    val address: String,
    val backgroundImageUrl: String,
    val city: String,
    val country: String,
    val description: Any,
    val email: Any,
    val googleMapsLink: String,
    val id: Int,
    val imageUrl: String,
    val name: String,
    val street: String,
    val zip: String
)
