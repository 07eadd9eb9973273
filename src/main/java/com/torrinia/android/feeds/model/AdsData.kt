/*
 * Pairs an optional ad list with an integer feed frequency.
 */
package com.torrinia.android.feeds.model

data class AdsData(val ads: List<Ad>?, val feedFrequency: Int)
