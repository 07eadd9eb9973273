/*
 * Holds a link and a description, both kept private to the class.
 */
package com.torrinia.android.onboarding.model

data class Reference(private val link: String, private val description: String)
