/*
 * A contract for reporting one named event with an action and a value.
 */
package com.torrinia.android.events

interface EventTracker {
    fun sendEvent(eventName: String, action: String, value: String)
}
