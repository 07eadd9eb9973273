/*
 * Wraps a MatchContext as the single field of the match data.
 */
package com.torrinia.android.model.matches

data class MatchData(val context: MatchContext)
