/*
 * Maps password regexes to a label and a progress-bar range; the patterns overlap, e.g.
 * "abcdefgH1" matches WEAK and STRONG but not VERY_STRONG, which needs one of @#$%^&+=.
 */
package com.torrinia.android.onboarding.model

import com.torrinia.torrinia.R

enum class PasswordStrength(val stringRes: Int, val pattern: String, val progressStart: Int, val progressEnd: Int) {
    USE_EIGHT_CHAR(R.string.password_use_eight_characters, "^$", 0, 0),
    TOO_SHORT(R.string.password_too_short, "^.{1,7}$", 1, 33),
    WEAK(R.string.password_weak, "^.{$PASSWORD_CHAR_COUNT,}$", 34, 66),
    STRONG(R.string.password_strong, "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{$PASSWORD_CHAR_COUNT,}$", 67, 86),
    VERY_STRONG(R.string.password_very_strong, "^(?=.*[@#$%^&+=]).{$PASSWORD_CHAR_COUNT,}$", 87, 100);
}
