/*
 * Declares storage of searched cities: fetch all, or insert, delete or update one.
 */
package com.torrinia.android.player_search.model

interface SearchCityDao {
    fun getAll(): List<City>

    fun insert(city: City)

    fun delete(city: City)

    fun update(city: City)
}
