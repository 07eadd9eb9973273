/*
 * Data class holding an optional PrivacySettings value, which may be null.
 */
package com.torrinia.android.model

data class PayloadPrivacySettings(val privacySettings: PrivacySettings?)
