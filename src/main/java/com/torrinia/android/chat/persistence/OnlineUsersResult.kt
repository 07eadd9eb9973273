/*
 * Holds a private list of online user strings, and every member reads it.
 */
package com.torrinia.android.chat.persistence

class OnlineUsersResult {

    /**
     * This is lateinit with no setter shown, so toString, equals and hashCode throw until it is
     * assigned.
     */
    private lateinit var onlineUsers: MutableList<String>


    override fun toString(): String {
        return "OnlineUsersResult(onlineUsers=$onlineUsers)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineUsersResult) return false

        if (onlineUsers != other.onlineUsers) return false

        return true
    }

    override fun hashCode(): Int {
        return onlineUsers.hashCode()
    }
}
