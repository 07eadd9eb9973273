/*
 * Holds a country's code, name, optional flag and rating code lists, plus a mutable selected
 * rating code.
 */
package com.torrinia.android.onboarding.model

import android.graphics.drawable.Drawable

data class Country(
        val countryCode: String?,
        val name: String,
        val flag: Drawable?,
        val itnRatingCodes: List<String>?,
        val ratingCodes: List<String>?,
        var selectedRatingCode: String?
)
