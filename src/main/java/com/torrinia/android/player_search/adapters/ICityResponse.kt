/*
 * Callback receiving either a loaded list of cities or the failure.
 */
package com.torrinia.android.player_search.adapters

import com.torrinia.android.player_search.model.City

interface ICityResponse {
    fun onSuccess(list: List<City>)
    fun onError(e: Throwable)
}
