/*
 * Holds one image's numeric id, its URL string and its type text.
 */
package com.torrinia.android.model.videostreamings

data class Image(
    val id: Int,
    val imageUrl: String,
    val type: String
)
