/*
 * One rating entry: its code, ITN value, name and description.
 */
package com.torrinia.android.onboarding.model

data class Rating(
        val ratingCode: String,
        val ITN: String,
        val ratingName: String,
        val ratingDescription: String
)
