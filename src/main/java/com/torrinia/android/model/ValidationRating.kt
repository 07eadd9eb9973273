/*
 * Request pair of license number and birth date, compared by value.
 */
package com.torrinia.android.model

data class ValidationRating(private val licenseNumber: String, private val birthDate: String)
