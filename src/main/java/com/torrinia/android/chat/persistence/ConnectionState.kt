/*
 * Four connection states: socket connected or not, and internet present or absent.
 */
package com.torrinia.android.chat.persistence

enum class ConnectionState {
    CONNECTED, NOT_CONNECTED, INET_AVAILABLE, NO_INET
}
