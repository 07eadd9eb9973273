/*
 * Bundles a card's expiry month and year, holder name and billing address into one request body;
 * every field, expiry included, is a String, and none can be read back from Kotlin outside the
 * class.
 */
package com.torrinia.android.api.payments

data class EditCardRequestBody(
        private val expMonth: String,
        private val expYear: String,
        private val cardHolderName: String,
        private val addressLine1: String,
        private val addressLine2: String,
        private val addressCity: String,
        private val addressZip: String,
        private val addressCountry: String)
