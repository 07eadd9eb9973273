/*
 * Immutable deal record pairing a strategy and translation label with its URLs.
 */
package com.torrinia.android.model.deals

data class Deal(val strategy: String,
                val urls: Urls,
                val translationLabel: String)
