/*
 * Extends DefaultResponse with an Auth payload that may be null.
 */
package com.torrinia.android.api.auth

import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.model.Auth

data class RegisterUserResponse(val data : Auth?) : DefaultResponse()
