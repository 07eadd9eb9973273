/*
 * Pairs a message type string with a nullable MessageRead payload.
 */
package com.torrinia.android.chat.persistence

data class EventMessageRead(private var messageType: String, val payload: MessageRead?)
