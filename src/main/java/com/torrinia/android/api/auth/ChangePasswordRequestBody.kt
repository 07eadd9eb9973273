package com.torrinia.android.api.auth

/**
 * Change-password payload: the current password and the new one twice.
 */
open class ChangePasswordRequestBody(
        private val oldPassword: String?,
        private val newPassword: String?,
        private val repeatPassword: String?
)
