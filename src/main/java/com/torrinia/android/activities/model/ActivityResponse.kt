/*
 * Wraps exactly one ActivityGC under the property data.
 */
package com.torrinia.android.activities.model

data class ActivityResponse(val data: ActivityGC)
