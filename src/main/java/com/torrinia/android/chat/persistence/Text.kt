/*
 * Pairs a message type with its Payload of slot, match or championship.
 */
package com.torrinia.android.chat.persistence

data class Text(val messageType: String?, val payload: Payload)
