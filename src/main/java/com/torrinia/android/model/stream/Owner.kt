/*
 * Owner's first and last name and photo URL, each nullable and mapped from its own JSON key.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName

data class Owner(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("photoUrl") val photoUrl: String?
)
