/*
 * Lists the reasons an answer can be unsuccessful, each with a label string, an icon and a reason
 * code string; the label and icon are looked up through the application context each time they are
 * read.
 */
package com.torrinia.android.clubs

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.torrinia.android.TorriNiaApplication
import com.torrinia.torrinia.R

enum class UnSuccessReasonEnum(private val stringResId: Int, private val iconDrawableResId: Int, val apiReason: String) {
    UN_ANSWERED_CALL(R.string.reason_un_answered_call, R.drawable.ic_icon_24_call, "no_reach"),
    COURT_UNAVAILABLE(R.string.reason_court_unavailable, R.drawable.ic_icon_24_crossed_circle,"court_unavailable"),
    OTHER(R.string.reason_other, R.drawable.ic_icon_24_different_ways, "other");

    override fun toString(): String {
        val context = TorriNiaApplication.appContext
        return context.getString(stringResId)
    }

    val imageDrawable: Drawable
        get() {
            val context = TorriNiaApplication.appContext
            // Throws if the drawable cannot be loaded, since the nullable result is forced
            // non-null.
            return ContextCompat.getDrawable(context, iconDrawableResId)!!
        }

}
