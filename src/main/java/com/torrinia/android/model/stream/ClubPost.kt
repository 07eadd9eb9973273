/*
 * Post content with author, link, photo URL and text, each nullable and read from JSON by name.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName

data class ClubPost(
    @SerializedName("author") val author: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("photoUrl") val photoUrl: String?,
    @SerializedName("text") val text: String?
)
