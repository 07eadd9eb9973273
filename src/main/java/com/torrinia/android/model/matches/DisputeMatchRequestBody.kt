/*
 * Request body carrying one private, non-null reason string.
 */
package com.torrinia.android.model.matches

data class DisputeMatchRequestBody(private val reason: String)
