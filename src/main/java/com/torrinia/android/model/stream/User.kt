/*
 * Wraps a feed user as stream metadata plus the Player in data; the null defaults apply only to
 * Kotlin construction.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName
import com.torrinia.android.model.Player

data class User(
    @SerializedName("created_at") private val createdAt: String? = null,
    @SerializedName("updated_at") private val updatedAt: String? = null,
    @SerializedName("id") private val id: String? = null,
    @SerializedName("data") val data: Player?)
