/*
 * Optional text; sent as the note of a match confirmation reminder.
 */
package com.torrinia.android.chat.persistence

data class MessagePayload(val message: String?)
