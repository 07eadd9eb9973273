/*
 * Callbacks that chat row holders use to report a touched message or a resend request.
 */
package com.torrinia.android.chat.ui.view

import android.view.MotionEvent

import com.torrinia.android.chat.persistence.ChatMessage

interface OnMessageActionListener {

    fun onMessageClick(chatMessage: ChatMessage, event: MotionEvent)

    fun onResendClick()
}
