/*
 * Holds a city's display name together with its place identifier.
 */
package com.torrinia.android.onboarding.model

data class City(
    val name: String,
    val placeId: String
)
