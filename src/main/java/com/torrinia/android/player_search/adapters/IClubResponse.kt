/*
 * Callback receiving either a loaded list of clubs or the failure.
 */
package com.torrinia.android.player_search.adapters

import com.torrinia.android.model.club.Club

interface IClubResponse {
    fun onSuccess(list: List<Club>)
    fun onError(e: Throwable)
}
