/*
 * Gson record that maps snake_case keys such as created_at and foreign_id onto camelCase
 * properties, leaving data untyped as Any.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName

data class Actor(
    @SerializedName("collection") val collection: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("data") val data: Any?,
    @SerializedName("foreign_id") val foreignId: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("updated_at") val updatedAt: String?
)
