/*
 * Mutable holder of credential and client fields, all null by default except create_account, which
 * starts true.
 */
package com.torrinia.android.api.auth

data class AuthenticationGetToken(
    var username: String?=null,
    var password: String? = null,
    var token: String?=null,
    var type: String?=null,
    var grant_type: String?=null,
    var client_id:String?=null,
    var client_secret: String?=null,
    var create_account: Boolean = true
)
