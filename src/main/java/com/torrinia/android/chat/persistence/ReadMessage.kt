/*
 * Holds a private list of message ids and nothing else.
 */
package com.torrinia.android.chat.persistence

data class ReadMessage(private val messageIds: List<String>)
