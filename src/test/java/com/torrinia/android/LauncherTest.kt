package com.torrinia.android

import androidx.fragment.app.FragmentActivity
import com.torrinia.android.auth.LoginActivity
import com.torrinia.android.auth.LoginFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.launch
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app as Android starts it: the manifest's launcher, with no account yet, shows the login screen. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @get:Rule val server = StandInServer()

    @Test
    fun theLauncherShowsTheLoginScreen() {
        val activity = server.launch() as FragmentActivity

        assertTrue(activity is LoginActivity)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginFragment)
        val shown = texts(activity.window.decorView)
        // Passing the collected texts as the message prints every shown label if one of the three
        // is missing. Extra labels and their order do not matter.
        assertTrue(shown.toString(), shown.containsAll(listOf("Create account", "Sign in", "Skip")))
    }
}
