/*
 * Hooks FavClubAdapter calls to load a club's players and fill its count.
 */
package com.torrinia.android.player_search.adapters

import android.widget.TextView
import com.torrinia.android.model.club.Club

interface IFavClub {
    fun loadPlayers(club: Club)
    fun numberOfPlayers(textView: TextView, club: Club)
}
