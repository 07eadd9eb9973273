/*
 * Wraps one jwt string, kept private to the class.
 */
package com.torrinia.android.api.auth

data class JwtResponse(
    private val jwt: String
)
