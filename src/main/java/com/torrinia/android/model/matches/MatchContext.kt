/*
 * Groups a list of championships under one context object.
 */
package com.torrinia.android.model.matches

import com.torrinia.android.model.reservation.Championship

data class MatchContext(val championships: List<Championship>)
