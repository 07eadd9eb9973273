/*
 * Declares the two calls a host provides so other code can open and close the fav tab.
 */
package com.torrinia.android.player_search.view

interface ITabManager {
    fun openFavTab()
    fun closeFavTab()
}
