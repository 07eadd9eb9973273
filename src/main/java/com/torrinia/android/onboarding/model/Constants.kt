package com.torrinia.android.onboarding.model

/**
 * The WEAK, STRONG and VERY_STRONG patterns, the sign-in form and LoginViewModel use this as the
 * minimum password length.
 */
const val PASSWORD_CHAR_COUNT = 8
