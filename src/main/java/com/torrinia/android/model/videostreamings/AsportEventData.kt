/*
 * Holds a list of events together with one separately carried event.
 */
package com.torrinia.android.model.videostreamings

data class AsportEventData(val events: List<Event>, val event: Event)
