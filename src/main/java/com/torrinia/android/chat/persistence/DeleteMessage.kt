/*
 * Names the message to delete and its DeleteFor scope, which defaults to ALL.
 */
package com.torrinia.android.chat.persistence

data class DeleteMessage(private val messageId: String?, private val scope: DeleteFor = DeleteFor.ALL)
