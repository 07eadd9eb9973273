/*
 * Holds a dispute type string together with the icon drawable shown for it.
 */
package com.torrinia.android.game_entry.model

import android.graphics.drawable.Drawable

data class Dispute(val type: String, val iconDrawable: Drawable)
