/*
 * Wraps a list of ActivityGC together with an optional next string.
 */
package com.torrinia.android.activities.model

data class ActivitiesResponse(val data: List<ActivityGC>, val next: String?)
