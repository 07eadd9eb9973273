/*
 * Holds one nullable token string, read by Gson from the key named token.
 */
package com.torrinia.android.model.stream

import com.google.gson.annotations.SerializedName

data class StreamToken(@SerializedName("token") val token: String?)
