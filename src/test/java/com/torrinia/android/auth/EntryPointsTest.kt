/*
 * Tests how the app is entered from outside: through a launch intent that carries push data, and
 * through the account authenticator's addAccount. Each push test runs the login activity with the
 * launch intent and checks which screen is started next. For hub targets, the hub is then opened
 * through the server rule with the handed-over extras, and the test looks for the fragment the
 * push should show. The account test binds the authenticator service directly and calls its binder
 * as AccountManager would.
 */
package com.torrinia.android.auth

import android.Manifest
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.torrinia.android.activities.view.ActivitiesJoinedMatchFragment
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.until
import com.torrinia.android.leaderboard.view.ChampionshipFragment
import com.torrinia.android.model.reservation.Reservation
import com.torrinia.android.reservations.ReservationDetailActivity
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ways in from outside the app: a tapped push (its data handed to the launcher) and the system's "add account". */
@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {
    @get:Rule val server = StandInServer()

    private val app = RuntimeEnvironment.getApplication()

    /** Taps a push carrying [data] as Anna: the launcher routes it, and the hub opens with what it handed over. */
    private fun tapPush(data: Bundle): MainActivity {
        // The push data is added as extras to the package's launch intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtras(data)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { server.settle() }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // putExtras copies every extra of the intent the login started, so the hub opened for
        // p-anna receives what the login handed over.
        return server.openMain("p-anna") { putExtras(next) }
    }

    @Test fun aChatPushOpensItsConversation() {
        val main = tapPush(bundleOf("entity" to "chat_message", "chatMessage" to """{"conversationId":"conv-anna-ben","messageId":"x"}"""))
        // The conversation fragment may be added after the hub opens, so the test waits for it
        // before the check.
        until { main.supportFragmentManager.fragments.any { it is ConversationFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is ConversationFragment })
    }

    @Test fun anActivityPushOpensTheActivity() {
        val main = tapPush(bundleOf("entity" to "activity", "activity" to """{"activityId":"a-1"}"""))
        until { main.supportFragmentManager.fragments.any { it is ActivitiesJoinedMatchFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is ActivitiesJoinedMatchFragment })
    }

    @Test fun aReservationPushOpensTheReservation() {
        // The reservation is added to the server's list first, so the id in the push points to a
        // known reservation.
        server.list("reservations").add(obj("reservationId" to "r-push", "ownerId" to "p-anna"))
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtras(bundleOf("entity" to "reservation", "reservation" to """{"reservationId":"r-push"}"""))
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { server.settle() }
        val next = shadowOf(login).nextStartedActivity
        // A reservation push skips the hub: the login starts the detail screen directly.
        assertEquals(ReservationDetailActivity::class.java.name, next.component!!.className)
        // The reservation travels as a Parcelable extra whose id must match the one in the push.
        assertEquals("r-push", next.getParcelableExtra<Reservation>("reservation")!!.reservationId)
    }

    @Test fun aCustomerIoPushOpensTheChampionship() {
        // The championship id is nested in the library's payload object rather than sent as a
        // plain extra.
        val main = tapPush(bundleOf("CIO_NotificationPayloadExtras" to CustomerIOParsedPushPayload(bundleOf("championship_id" to "ch-zurich"))))
        assertTrue(main.supportFragmentManager.fragments.any { it is ChampionshipFragment })
    }

    /** What AccountManager.addAccount does for the account type: it binds the authenticator service and asks it. */
    @Test fun addingAnAccountFromTheSystemOpensTheLogin() {
        // The authenticator's binder calls check that the caller holds ACCOUNT_MANAGER, so the
        // permission is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        // Creates the service and calls onBind with the authenticator action, which gives the
        // binder AccountManager would get.
        val binder = Robolectric.buildService(GcAuthenticatorService::class.java).create().get().onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        var answer: Bundle? = null
        // The callbacks only record a result and ignore errors, so any failure shows up as a null
        // answer below.
        IAccountAuthenticator.Stub.asInterface(binder).addAccount(object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle?) { answer = value }
            override fun onRequestContinued() {}
            override fun onError(errorCode: Int, errorMessage: String?) {}
        }, "com.torrinia.auth", null, null, Bundle())
        // The answer carries an intent under KEY_INTENT, and that intent must open the login.
        val login = answer!!.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The response is passed along in the intent so the login can report back to
        // AccountManager.
        assertTrue(login.hasExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE))
    }
}
