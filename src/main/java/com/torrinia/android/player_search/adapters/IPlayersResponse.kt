/*
 * Callback receiving a PlayersResponse on success, or the error on failure.
 */
package com.torrinia.android.player_search.adapters

import com.torrinia.android.api.player.PlayersResponse

interface IPlayersResponse {
    fun onSuccess(playersResponse: PlayersResponse)
    fun onError(e: Throwable)
}
