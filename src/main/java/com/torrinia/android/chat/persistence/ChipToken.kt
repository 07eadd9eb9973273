package com.torrinia.android.chat.persistence

import com.torrinia.android.model.Player

const val CHIP_TYPE_INPUT = 1
const val CHIP_TYPE_TOKEN = 2
const val CHIP_TYPE_HEADER = 3

/**
 * entryPos is private but is still a constructor property, so it counts in equals, hashCode
 * and copy. chipType holds a CHIP_TYPE_* value.
 */
data class ChipToken(private val entryPos: Int, val chipType: Int, val partner: Player? = null, val chipAvatar: String? = null, val chipLabel: String? = null)
