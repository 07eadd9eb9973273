/*
 * Pairs a message type string with a nullable Message payload.
 */
package com.torrinia.android.chat.persistence

data class EventMessage(private var messageType: String, val payload: Message?)
