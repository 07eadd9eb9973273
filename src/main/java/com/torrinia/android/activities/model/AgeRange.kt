/*
 * Pairs a maximum and a minimum age as Ints, max first.
 */
package com.torrinia.android.activities.model

data class AgeRange(val max: Int, val min: Int)
