/*
 * Registration payload of five required private strings, with equality based on their values.
 */
package com.torrinia.android.model

data class RegisterRequest(
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val password: String,
    private val language: String
)
