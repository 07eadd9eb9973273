/*
 * Same six nullable fields as FederationPost (link, linkName, photo URL, text, title and
 * language), each mapped from its own JSON key.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName

data class GCPost(
    @SerializedName("link") val link: String?,
    @SerializedName("linkName") val linkName: String?,
    @SerializedName("photoUrl") val photoUrl: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("language") val language: String?
)
