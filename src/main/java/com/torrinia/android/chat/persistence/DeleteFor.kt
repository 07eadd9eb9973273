package com.torrinia.android.chat.persistence

/**
 * Represents the option to choose for deleting a message
 */
enum class DeleteFor {
    /**
     * Gson writes enums by constant name, so renaming a constant changes the value sent.
     */
    ALL,
    REST,
    ME
}
