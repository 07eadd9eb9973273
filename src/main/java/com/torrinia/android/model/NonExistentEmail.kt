/*
 * Carries one nullable email string, with equality based on its value.
 */
package com.torrinia.android.model

data class NonExistentEmail(val email: String?)
