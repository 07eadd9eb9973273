/*
 * Tests that a session lasts past a restart. After an e-mail sign-in, a fresh launch goes straight
 * to the hub. A login kept only as a key and cookie in preferences is turned into an
 * AccountManager account, named after the player, before the hub opens.
 */
package com.torrinia.android.auth

import android.accounts.AccountManager
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    @get:Rule val server = StandInServer()

    @Test fun theNextStartResumesTheSession() {
        SignInTest.signIn(server, "anna@example.com", "secret123")
        val again = server.launch()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test fun aLegacyLoginBecomesAnAccount() {
        val app = RuntimeEnvironment.getApplication()
        // A key and cookie in preferences with no account are the legacy state the launch has to
        // convert.
        PreferencesSingleton.putKey(app, "legacy-anna"); PreferencesSingleton.putCookie(app, "abc")
        val login = server.launch()
        until { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The account is named with the player's full name from the server, and single() requires
        // exactly one account of the type.
        assertEquals("Anna Meier", AccountManager.get(app).getAccountsByType("com.torrinia.auth").single().name)
    }
}
