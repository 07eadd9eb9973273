/*
 * Orders conversations newest first by reversing the argument order. An empty or null lastMessages
 * gives "", which sorts after any dated conversation. If updatedAt is a string, the order is
 * lexicographic, so it is chronological only for sortable date text.
 */
package com.torrinia.android.chat.ui.viewmodel

import com.torrinia.android.chat.persistence.Conversation

class LastMessageDateComparator : Comparator<Conversation> {

    // Sorts descending by the update date of the first last message
    override fun compare(currentConv: Conversation?, newConv: Conversation?): Int {
        val newConvDate = newConv?.lastMessages.let {
            if (it.isNullOrEmpty()) "" else it[0].updatedAt
        }
        val currentConvDate = currentConv?.lastMessages.let {
            if (it.isNullOrEmpty()) "" else it[0].updatedAt
        }
        return compareValues(newConvDate, currentConvDate)
    }
}
