/*
 * Callback receiving one PlayerResponse on success, or the error on failure.
 */
package com.torrinia.android.player_search.adapters

import com.torrinia.android.api.player.PlayerResponse

interface IPlayerResponse {
    fun onSuccess(playerResponse: PlayerResponse)
    fun onError(e: Throwable)
}
