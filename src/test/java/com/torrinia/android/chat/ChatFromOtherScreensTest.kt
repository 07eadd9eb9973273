/*
 * Tests opening a conversation from screens outside the chat tab: an activity's players' chat
 * reached by a deep link, the reminder on a game card, a dispute and a challenge from a profile.
 * The open conversation is found by searching the whole fragment tree, child fragments included,
 * for a ConversationFragment that has a view. Outcomes are checked on the server's stored
 * conversations, matches and reminders, with conversations found by their set of partners.
 */
package com.torrinia.android.chat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.openLink
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The conversation screen as other screens open it: an activity's players' chat, a game's reminder to the opponent, the opponent after a dispute, a challenge from a profile. */
@RunWith(RobolectricTestRunner::class)
class ChatFromOtherScreensTest {
    @get:Rule val server = StandInServer()

    /**
     * Collects every fragment depth-first, each one followed by its children's, since the
     * conversation may sit inside another fragment.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Only a fragment whose view exists counts, so one that was created but never shown is
     * skipped.
     */
    private fun MainActivity.conversation() = all(supportFragmentManager).filterIsInstance<ConversationFragment>().firstOrNull { it.view != null }

    /**
     * Partners are compared as sets, so their order does not matter; the result is null when no
     * stored conversation has exactly those partners.
     */
    private fun conversationOf(vararg partners: String) = server.list("conversations").map { it.asJsonObject }
        .firstOrNull { c -> c["partnerIds"].asJsonArray.map { it.asString }.toSet() == partners.toSet() }

    @Test
    fun anActivitysPlayersChatWithEachOther() {
        val main = server.openLink("p-david", "https://torrinia.app.link/saturday-doubles")

        tap(main.window.decorView, "Players chat")
        until { main.conversation() != null }
        val view = main.conversation()!!.requireView()
        view.findViewById<android.widget.EditText>(R.id.edittext_chatbox).setText("See you on court")
        until { view.findViewById<View>(R.id.button_chatbox_send).isEnabled }
        click(view.findViewById<View>(R.id.button_chatbox_send))
        // The stored message count reaching 1 shows the message got to the server.
        until { conversationOf("p-chiara", "p-david")?.get("messages")?.asJsonArray?.size() == 1 }

        // In the stored JSON the text sits under text, payload, messagePayload and then message.
        assertEquals("See you on court", conversationOf("p-chiara", "p-david")!!["messages"].asJsonArray[0].asJsonObject["text"]
            .asJsonObject["payload"].asJsonObject["messagePayload"].asJsonObject["message"].asString)
    }

    @Test
    fun theOpponentIsRemindedToConfirmInTheirChat() {
        val main = server.openMain("p-chiara")
        server.pick(main, R.id.menu_item_games)
        click(main.findViewById<View>(R.id.match_card_layout))
        server.settle()

        // The game opened from the card must show the reminder button.
        val reminder = main.findViewById<View>(R.id.reminder_button)
        assertTrue(reminder.isShown)
        click(reminder)
        until { main.conversation() != null }
        click(main.conversation()!!.requireView().findViewById<View>(R.id.share_button))
        // Two stored messages: the shared game is the second one, which is why index 1 is read
        // below.
        until { conversationOf("p-anna", "p-chiara")!!["messages"].asJsonArray.size() == 2 }

        // The server records a reminder for game m-1 and for nothing else.
        assertEquals(listOf("m-1"), server.list("reminders").map { it.asString })
        val shared = conversationOf("p-anna", "p-chiara")!!["messages"].asJsonArray[1].asJsonObject
        assertEquals("m-1", shared["text"].asJsonObject["payload"].asJsonObject["matchPayload"].asJsonObject["uuid"].asString)
    }

    @Test
    fun disputingAGameOpensTheChatWithTheOpponent() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_games)
        tap(main.window.decorView, "Dispute")
        server.settle()
        // Takes the last shown dialog that offers Score and taps that reason.
        tap(ShadowDialog.getShownDialogs().last { texts(it.window!!.decorView).contains("Score") }.window!!.decorView, "Score")
        until { main.conversation() != null }

        // The chosen reason is stored on the match as its dispute reason.
        assertEquals("score", server.find("matches", "uuid", "m-1")!!["disputeReason"].asString)
        assertTrue(texts(main.conversation()!!.requireView()).contains("Chiara Rossi"))
    }

    @Test
    fun aPlayerIsChallengedFromTheirProfile() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "Chiara Rossi")
        server.settle()
        // The click on the conversation's toolbar leads to the screen that offers Challenge.
        click(main.conversation()!!.binding.toolbar)
        server.settle()

        tap(main.window.decorView, "Challenge")
        until { conversationOf("p-anna", "p-chiara")!!["messages"].asJsonArray.size() == 2 }

        val invitation = conversationOf("p-anna", "p-chiara")!!["messages"].asJsonArray[1].asJsonObject["text"].asJsonObject
        // The challenge is sent as a championship message that carries the championship's id.
        assertEquals("championship", invitation["messageType"].asString)
        assertEquals("ch-zurich", invitation["payload"].asJsonObject["championshipPayload"].asJsonObject["uuid"].asString)
    }
}
