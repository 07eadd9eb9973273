/*
 * Pairs a message type string with a nullable NoTyping payload.
 */
package com.torrinia.android.chat.persistence

data class EventNoTyping(private var messageType: String, val payload: NoTyping?)
