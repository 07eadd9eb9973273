/*
 * Gives any RecyclerView adapter an extension that diffs an old and a new list with DiffUtil and
 * sends only the resulting change notifications. Item identity comes from the caller's compare
 * lambda, but content equality is fixed to ChatMessage fields. It therefore fits lists whose items
 * are all ChatMessage.
 */
package com.torrinia.android.chat.ui.view

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrinia.android.chat.persistence.ChatMessage

interface UpdatableAdapter {
    fun RecyclerView.Adapter<out RecyclerView.ViewHolder>.updateNotify(oldList: List<Any?>,
        newList: List<Any?>,
        compare: (Any?, Any?) -> Boolean) {

        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val result = compare(oldList[oldItemPosition], newList[newItemPosition])
                if (!result) Gson()
                return result
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // DiffUtil asks for contents only on pairs that compare reported as the same item.
                // Both of those items are cast, and a non-ChatMessage item throws
                // ClassCastException.
                val oldMsg = oldList[oldItemPosition] as ChatMessage
                val newMsg = newList[newItemPosition] as ChatMessage
                // Two matching items count as unchanged only when all four display flags and the
                // message are equal. A difference in any of them makes DiffUtil report a change
                // for that position.
                val result = oldMsg.showAvatar == newMsg.showAvatar
                    && oldMsg.showExtraSpace == newMsg.showExtraSpace
                    && oldMsg.showSenderName == newMsg.showSenderName
                    && oldMsg.showTime == newMsg.showTime
                    && oldMsg.message == newMsg.message
                if (!result) Gson()
                return result
            }

            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size
        })
        // The resulting inserts, removals, moves and changes go to this adapter, which should
        // already be serving newList by this point.
        diff.dispatchUpdatesTo(this)
    }
}
