/*
 * Data class pairing a subscription flag with a URL, where equality covers both fields.
 */
package com.torrinia.android.model

data class Newsletter(val subscribed:Boolean, val url: String)
