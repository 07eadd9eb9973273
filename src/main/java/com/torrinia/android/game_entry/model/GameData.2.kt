package com.torrinia.android.game_entry.model

/**
 * Same string as the literal "game_data" argument key in GamesFragmentUtility.
 */
const val GAME_DATA = "game_data"

const val GAME_TYPE_SPORT = "sport"

const val GAME_TYPE_DURATION = "duration"

const val GAME_TYPE_SURFACE = "surface"

const val GAME_TYPE_COURT = "court"
