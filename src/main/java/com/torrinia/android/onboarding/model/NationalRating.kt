package com.torrinia.android.onboarding.model

/**
 * Model
 * eg: {
 * "countryCode": "AU",
 * "ratings": [
 * {
 * "ratingCode": "AU-U",
 * "ITN": "U",
 * "ratingName": "UNRANKED",
 * "ratingDescription": "Australian player with no current rating"
 * },
 * ]
 * }
 */
data class NationalRating(val countryCode: String, val ratings: MutableList<Rating>)
