/*
 * Join request payload in which only paymentMethod is required and every other field may be null.
 */
package com.torrinia.android.leaderboard.model

data class JoinRequestBody(
    val card: String?,
    val paymentIntent: String?,
    val voucher: String?,
    val promotionId: String?,
    val startTrial: Boolean?,
    val paymentMethod: String,
    val network: String?,
)
