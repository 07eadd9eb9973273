package com.torrinia.android.chat

import android.view.View
import com.google.gson.JsonArray
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.turn
import com.torrinia.android.clubs.until
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.club.Court
import com.torrinia.server.StandInServer
import com.torrinia.server.chatEvent
import com.torrinia.server.gson
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** Sharing into a chat: a free slot handed to the hub and sent into a chosen conversation; a match shared in a chat approved or disputed there, a shared slot or activity opened from it. */
@RunWith(RobolectricTestRunner::class)
class SharingTest {
    @get:Rule val server = StandInServer()

    /**
     * Finds the one conversation whose partners are exactly Anna plus partner and returns its
     * messages in stored order. single fails the test if no conversation matches or more than one
     * does.
     */
    private fun messagesWith(partner: String) = server.list("conversations").map { it.asJsonObject }
        .single { c -> c["partnerIds"].asJsonArray.map { it.asString }.toSet() == setOf("p-anna", partner) }["messages"].asJsonArray.map { it.asJsonObject }

    /** A free slot at Seefeld handed to Anna's hub, its chat with Ben chosen: the hub on the share screen. */
    private fun slotToShareWithBen(): com.torrinia.android.clubs.MainActivity {
        val seefeld = server.find("clubs", "clubId", "c-seefeld")!!
        // The Club is built from an object that holds only clubInfo, so the extra carries no other
        // club fields.
        val club = gson.fromJson(obj("clubInfo" to seefeld["clubInfo"]), Club::class.java)
        // Takes the club's first court, whose id the first test expects to be c-seefeld-1.
        val court = gson.fromJson(seefeld["courts"].asJsonArray[0], Court::class.java)
        val main = server.openMain("p-anna") {
            putExtra("type", "slot"); putExtra("club", club); putExtra("court", court)
            // Start and end are epoch seconds one hour apart (1780045200 − 1780041600 = 3600), and
            // the test checks the start in the sent message.
            putExtra("startdatetime", 1780041600); putExtra("enddatetime", 1780045200)
        }
        // The chat picker fills from the server, so the helper waits until Ben's row is listed
        // before tapping it.
        until { texts(main.window.decorView).contains("Ben Keller") }

        tap(main.window.decorView, "Ben Keller")
        server.settle()
        return main
    }

    @Test
    fun aSharedSlotIsSentIntoTheChosenConversation() {
        val main = slotToShareWithBen()
        click(main.findViewById<View>(R.id.share_button))
        // The test reads the shared slot at index 1, so it counts on exactly one message already
        // being in the chat with Ben.
        until { messagesWith("p-ben").size == 2 }

        // The slot sits under text, then payload, then slotPayload.
        val slot = messagesWith("p-ben")[1]["text"].asJsonObject["payload"].asJsonObject["slotPayload"].asJsonObject
        assertEquals(listOf("c-seefeld", "c-seefeld-1", "1780041600"),
            listOf(slot["club"].asJsonObject["clubInfo"].asJsonObject["clubId"].asString, slot["court"].asJsonObject["courtId"].asString, slot["startDateTime"].asString))
    }

    /** Anna turns her phone on the share screen of the slot: the hub, made anew from its saved state with the screen in it, comes back without a crash. */
    @Test
    fun theShareScreenSurvivesTheTurnOfThePhone() {
        // Any text drawn after server.turn shows that the hub recreated itself with a screen in
        // place.
        assertTrue(texts(server.turn(slotToShareWithBen()).window.decorView).isNotEmpty())
    }

    /** Ben shares [payload] as a [type] into his chat with Anna; Anna opens it: the hub and the conversation's view. */
    private fun sharedByBen(type: String, payload: Any): Pair<com.torrinia.android.clubs.MainActivity, View> {
        // The message reaches the server as Ben's, so Anna's app sees it only when it loads the
        // chat.
        server.chatEvent("p-ben", "send_message", obj("conversationId" to "conv-anna-ben", "messageType" to type, "payload" to payload))
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "Ben Keller")
        server.settle()
        // single fails the test unless exactly one conversation fragment is attached.
        return main to main.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().requireView()
    }

    @Test
    fun aSlotSharedInAChatOpensTheClubAtThatSlot() {
        val zurich = ZoneId.of("Europe/Zurich")
        // The slot starts at 10:00 Zurich time tomorrow, in epoch seconds, so it lies in the
        // future on any run day, and its end is 3600 seconds later, at 11:00.
        val start = LocalDate.now(zurich).plusDays(1).atTime(10, 0).atZone(zurich).toEpochSecond()
        val seefeld = server.find("clubs", "clubId", "c-seefeld")!!
        val (main, conversation) = sharedByBen("slot", obj("club" to obj("clubInfo" to seefeld["clubInfo"]),
            "court" to seefeld["courts"].asJsonArray[0], "startDateTime" to start, "endDateTime" to start + 3600))

        tap(conversation, "Court 1")
        // The tap only records the intent it starts, so the test builds the club page from that
        // intent by hand.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("c-seefeld", opened.getStringExtra("club_id"))
        Robolectric.buildActivity(ClubDetailsActivity::class.java, opened).setup()
        server.settle()
        // Advances the main looper's clock by a second so that the page's delayed tasks run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the courts tab shows the slot's day and finds the slot on its court
        assertEquals(listOf("c-seefeld-1", start.toInt()), listOf(ClubDetailsActivity.found?.courtId, ClubDetailsActivity.found?.startTime))
    }

    @Test
    fun anActivitySharedInAChatOpensItsDetails() {
        // The copy keeps the added owner and attendees out of the server's own activity a-1.
        val saturday = server.find("activities", "activityId", "a-1")!!.deepCopy().apply {
            add("owner", obj("data" to server.find("players", "userId", "p-chiara")))
            add("attendees", JsonArray().apply { add(server.find("players", "userId", "p-david")) })
        }
        val (main, conversation) = sharedByBen("activity", saturday)

        tap(conversation, "Saturday doubles")
        server.settle()

        // Anna is neither the owner nor an attendee of the copy, so the details page offers her
        // the join action.
        assertTrue(texts(main.window.decorView).containsAll(listOf("Friendly doubles, all levels.", main.getString(R.string.activities_join))))
    }

    @Test
    fun aMatchSharedInAChatIsApprovedThere() {
        // Counts on the server's data having match m-1 shared in Anna's chat with Chiara.
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "Chiara Rossi")
        server.settle()
        val conversation = main.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().requireView()

        click(conversation.findViewById<View>(R.id.approve_button))
        // The button hides once the approval is done, which marks the point where the server state
        // can be checked.
        until { conversation.findViewById<View>(R.id.approve_button).visibility == View.GONE }

        assertTrue(server.find("matches", "uuid", "m-1")!!["confirmed"].asBoolean)
        assertEquals(View.GONE, conversation.findViewById<View>(R.id.approve_button).visibility)
    }

    @Test
    fun aMatchSharedInAChatIsDisputedThere() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "Chiara Rossi")
        server.settle()

        click(main.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single().requireView()
            .findViewById<View>(R.id.dispute_button))
        server.settle()
        // The newest dialog is the list of dispute reasons, and choosing "Score" should store the
        // reason as score.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Score")
        server.settle()

        assertEquals("score", server.find("matches", "uuid", "m-1")!!["disputeReason"].asString)
    }
}
