package com.torrinia.android.model.videostreamings

/**
 * Pairs the event payload with a response code kept as text, not a number.
 */
data class AsportEvents(val data: AsportEventData, val responseCode: String)
