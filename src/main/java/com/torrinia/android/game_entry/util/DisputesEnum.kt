/*
 * Lists the reasons a game can be disputed. Each reason pairs a display string, an icon and the
 * reason text sent to the API. Label and icon are looked up through the application context on
 * every access.
 */
package com.torrinia.android.game_entry.util

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.torrinia.android.TorriNiaApplication
import com.torrinia.torrinia.R

enum class DisputesEnum(
        private val stringResId: Int,
        private val iconDrawableResId: Int,
        val apiReason: String
) {
    DATE(R.string.date, R.drawable.ic_icon_24_menu_reservations,"date"),
    CLUB(R.string.club, R.drawable.ic_icon_24_menu_games, "club"),
    SCORE(R.string.score, R.drawable.ic_icon_24_score,"score"),
    WINNER(R.string.winner, R.drawable.ic_icon_24_championship,"winner"),
    OTHER(R.string.reason_other, R.drawable.ic_icon_24_different_ways, "other");

    /**
     * Makes the enum show its localized label wherever it is turned into text.
     */
    override fun toString(): String = TorriNiaApplication.appContext.getString(stringResId)

    /**
     * Throws if the drawable lookup returns null, because of the non-null assertion.
     */
    val imageDrawable: Drawable
        get() = ContextCompat.getDrawable(
            TorriNiaApplication.appContext, iconDrawableResId
        )!!
}
