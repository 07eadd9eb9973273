/*
 * Holds a weather description, an icon value, and optional maximum and minimum temperatures.
 */
package com.torrinia.android.model

data class Weather(
    val description: String?,
    val icon: String?,
    val tempMax: Double?,
    val tempMin: Double?
)
