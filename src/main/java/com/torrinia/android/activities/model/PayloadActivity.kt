/*
 * Pairs a private type string with a private id string.
 */
package com.torrinia.android.activities.model

data class PayloadActivity (
        private val type: String,
        private val id: String
)
