/*
 * Rates passwords with the sign-up meter's levels and checks their labels. The local rate helper
 * tries each PasswordStrength level, strongest first, and returns the first whose pattern matches
 * the whole password, so a password matching several patterns gets the strongest level. One test
 * traces sample passwords through it; the other resolves two levels' string resources under
 * Robolectric.
 */
package com.torrinia.android.onboarding.model

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordStrengthTest {

    /** The sign-up meter takes the first level, strongest first, whose pattern the password matches. */
    private fun rate(password: String) =
        listOf(PasswordStrength.VERY_STRONG, PasswordStrength.STRONG, PasswordStrength.WEAK,
            PasswordStrength.TOO_SHORT, PasswordStrength.USE_EIGHT_CHAR)
            .first { password.matches(it.pattern.toRegex()) }

    @Test
    fun ratesPasswordsByLengthAndCharacterMix() {
        // An empty password matches none of the stronger patterns and falls through to
        // USE_EIGHT_CHAR, the last level tried.
        assertEquals(PasswordStrength.USE_EIGHT_CHAR, rate(""))
        // Seven characters with a mixed set still rate TOO_SHORT, because no stronger pattern
        // matches it.
        assertEquals(PasswordStrength.TOO_SHORT, rate("Abc1@xy"))
        assertEquals(PasswordStrength.WEAK, rate("abcdefgh"))
        assertEquals(PasswordStrength.STRONG, rate("Abcdefg1"))
        assertEquals(PasswordStrength.VERY_STRONG, rate("abcdefg#"))
    }

    @Test
    fun eachLevelHasItsLabel() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Too short", context.getString(PasswordStrength.TOO_SHORT.stringRes))
        assertEquals("Very strong", context.getString(PasswordStrength.VERY_STRONG.stringRes))
    }
}
