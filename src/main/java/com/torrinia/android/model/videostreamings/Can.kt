/*
 * Groups the three boolean flags that Event exposes through its can field.
 */
package com.torrinia.android.model.videostreamings

data class Can(
    val delete: Boolean,
    val update: Boolean,
    val view: Boolean
)
