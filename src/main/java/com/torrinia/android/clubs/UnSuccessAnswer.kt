/*
 * Pairs an answer's display text with its icon drawable.
 */
package com.torrinia.android.clubs

import android.graphics.drawable.Drawable

data class UnSuccessAnswer(val type: String, val iconDrawable: Drawable)
