/*
 * Declares access to recently searched players: fetch them all, or add one.
 */
package com.torrinia.android.player_search.model

interface RecentSearchPlayerDao {
    fun getAll(): List<Player>

    fun insert(player: Player)
}
