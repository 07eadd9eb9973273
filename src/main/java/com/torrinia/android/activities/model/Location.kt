/*
 * A place given by club, coordinates, name, placeId or time zone; every property is optional.
 */
package com.torrinia.android.activities.model

data class Location(
    val clubId: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var name: String? = null,
    val placeId: String? = null,
    val timeZone: String? = null
)
