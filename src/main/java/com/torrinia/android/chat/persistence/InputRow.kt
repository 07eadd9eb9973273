/*
 * Wraps a mutable list of chip tokens, and equality compares the contents of the list.
 */
package com.torrinia.android.chat.persistence

data class InputRow(
    val chipTokens : MutableList<ChipToken>
)
