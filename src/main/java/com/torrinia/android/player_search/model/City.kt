/*
 * Models a city for player search, with a player count, coordinates and search time, and is
 * observable through data binding.
 */
package com.torrinia.android.player_search.model

import androidx.databinding.BaseObservable

data class City(
        val name: String,
        val placeId: String,
        var playersCount: Int = 0
) : BaseObservable() {
    /**
     * These are declared in the body, so equals, hashCode, copy and toString ignore them.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var searchDate: Long? = null
    var countryCode: String = ""

    fun get_name() = name
}
