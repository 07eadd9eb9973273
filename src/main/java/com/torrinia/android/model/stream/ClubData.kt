/*
 * Club summary of id, name and photo URL, each mapped from its own JSON key.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName

data class ClubData(
    @SerializedName("clubId") val clubId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("photoUrl") val photoUrl: String?
)
