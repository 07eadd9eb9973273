/*
 * Holds two URL strings for a deal: a default one and one under fr.
 */
package com.torrinia.android.model.deals

data class Urls(val default: String,
                val fr: String)
