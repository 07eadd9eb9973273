/*
 * Pairs min and max Double bounds of an ITN range, min first.
 */
package com.torrinia.android.activities.model

data class ItnRange(val min: Double, val max: Double)
