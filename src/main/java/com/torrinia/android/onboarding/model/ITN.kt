package com.torrinia.android.onboarding.model

/**
 * Model for ITN ratings
 */
data class ITN(val ratings: MutableList<Rating>)
