package com.torrinia.android.onboarding.model

/**
 * The WEAK, STRONG and VERY_STRONG patterns use this as the minimum password length.
 */
const val PASSWORD_CHAR_COUNT = 8
