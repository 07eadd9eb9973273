package com.torrinia.android.chat

import android.view.View
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.club.Court
import com.torrinia.server.StandInServer
import com.torrinia.server.gson
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sharing into a chat: a free slot handed to the hub and sent into a chosen conversation; a match shared in a chat approved there. */
@RunWith(RobolectricTestRunner::class)
class SharingTest {
    @get:Rule val server = StandInServer()

    private fun messagesWith(partner: String) = server.list("conversations").map { it.asJsonObject }
        .single { c -> c["partnerIds"].asJsonArray.map { it.asString }.toSet() == setOf("p-anna", partner) }["messages"].asJsonArray.map { it.asJsonObject }

    @Test
    fun aSharedSlotIsSentIntoTheChosenConversation() {
        val seefeld = server.find("clubs", "clubId", "c-seefeld")!!
        val club = gson.fromJson(obj("clubInfo" to seefeld["clubInfo"]), Club::class.java)
        val court = gson.fromJson(seefeld["courts"].asJsonArray[0], Court::class.java)
        val main = server.openMain("p-anna") {
            putExtra("type", "slot"); putExtra("club", club); putExtra("court", court)
            putExtra("startdatetime", 1780041600); putExtra("enddatetime", 1780045200)
        }
        until { texts(main.window.decorView).contains("Ben Keller") }

        tap(main.window.decorView, "Ben Keller")
        server.settle()
        main.findViewById<View>(R.id.share_button).performClick()
        until { messagesWith("p-ben").size == 2 }

        val slot = messagesWith("p-ben")[1]["text"].asJsonObject["payload"].asJsonObject["slotPayload"].asJsonObject
        assertEquals(listOf("c-seefeld", "c-seefeld-1", "1780041600"),
            listOf(slot["club"].asJsonObject["clubInfo"].asJsonObject["clubId"].asString, slot["court"].asJsonObject["courtId"].asString, slot["startDateTime"].asString))
    }

    @Test
    fun aMatchSharedInAChatIsApprovedThere() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "Chiara Rossi")
        server.settle()
        val conversation = main.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().requireView()

        conversation.findViewById<View>(R.id.approve_button).performClick()
        until { conversation.findViewById<View>(R.id.approve_button).visibility == View.GONE }

        assertTrue(server.find("matches", "uuid", "m-1")!!["confirmed"].asBoolean)
        assertEquals(View.GONE, conversation.findViewById<View>(R.id.approve_button).visibility)
    }
}
