/*
 * Pairs a list of ads with an integer feed frequency value.
 */
package com.torrinia.android.feeds.model

data class Data(
  val ads: List<Ad>,
  val feedFrequency: Int)
