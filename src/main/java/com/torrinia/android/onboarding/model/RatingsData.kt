package com.torrinia.android.onboarding.model

/**
 * The rating json payload mapped to a model like this
 *{
 *"nationalRatings": [..],
 *"ITN": {...},
 *"reference": {...}
 *}
 */
data class RatingsData(
        val nationalRatings: MutableList<NationalRating>,
        val ITN: ITN,
        private val reference: Reference
)
