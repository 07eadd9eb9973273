/*
 * Tests the messages tab end to end on the hub: opening a conversation and sending in it, read
 * receipts and the partner typing. It also covers new one-to-one and group conversations, the list
 * made again, leaving a group, removing a conversation with a swipe and deleting a sent message.
 * Partner actions arrive as chat events sent through the server rule. Each outcome is checked on
 * the screen and in the server's stored conversations, which are looked up by their set of partner
 * ids.
 */
package com.torrinia.android.chat

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.chat.ui.view.ConversationListFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.menu
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.chatEvent
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Messages: the conversation list, one conversation, sending in it, the other player typing, a new conversation (one-to-one or group), removing or leaving one, deleting a message, who read a message. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    @get:Rule val server = StandInServer()

    /**
     * Matches by the set of partner ids; the result is null when none matches exactly, as after a
     * removal.
     */
    private fun conversationOf(vararg partners: String) = server.list("conversations").map { it.asJsonObject }
        .firstOrNull { c -> c["partnerIds"].asJsonArray.map { it.asString }.toSet() == partners.toSet() }

    /**
     * Message texts in order; a message without a messagePayload maps to null, and an unknown
     * conversation gives an empty list.
     */
    private fun messages(vararg partners: String) = conversationOf(*partners)?.get("messages")?.asJsonArray
        ?.map { it.asJsonObject["text"].asJsonObject["payload"].asJsonObject["messagePayload"]?.asJsonObject?.get("message")?.asString }.orEmpty()

    /**
     * Searches all conversations; single fails unless exactly one message has this id.
     */
    private fun readers(messageId: String) = server.list("conversations").flatMap { it.asJsonObject["messages"].asJsonArray }
        .map { it.asJsonObject }.single { it["messageId"].asString == messageId }["readBy"].asJsonArray.map { it.asString }

    /**
     * Only a conversation fragment held directly by the activity's manager counts; null if there
     * is none or more than one.
     */
    private fun MainActivity.conversation() = supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().singleOrNull()

    /** Types [text] in the open conversation and sends it. */
    private fun send(main: MainActivity, text: String) {
        val view = main.conversation()!!.requireView()
        view.findViewById<EditText>(R.id.edittext_chatbox).setText(text)
        // The send button is waited for until it is enabled, since the click needs it to be.
        until { view.findViewById<View>(R.id.button_chatbox_send).isEnabled }
        click(view.findViewById<View>(R.id.button_chatbox_send))
    }

    @Test
    fun aConversationOpensFromTheListAndSendsWhatIsTyped() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        assertTrue(texts(main.window.decorView).containsAll(listOf("Ben Keller", "Up for a match on Saturday?")))

        tap(main.window.decorView, "Ben Keller")
        server.settle()
        assertTrue(texts(main.conversation()!!.requireView()).contains("Up for a match on Saturday?"))
        // seen on the screen, Ben's message is marked read by Anna
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        until { readers("m-1").contains("p-anna") }
        // The sender comes first in readBy and the new reader is appended after.
        assertEquals(listOf("p-ben", "p-anna"), readers("m-1"))

        send(main, "Saturday works")
        // Waits for both the server and the screen, since each updates on its own.
        until { messages("p-anna", "p-ben").size == 2 && texts(main.conversation()!!.requireView()).contains("Saturday works") }

        assertEquals("Saturday works", messages("p-anna", "p-ben")[1])
        assertTrue(texts(main.conversation()!!.requireView()).contains("Saturday works"))
    }

    @Test
    fun theOtherPlayerTypingIsShown() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "Ben Keller")
        server.settle()
        val typing = main.conversation()!!.requireView().findViewById<TextView>(R.id.typing_notificator)

        server.chatEvent("p-ben", "typing", obj("conversationId" to "conv-anna-ben"))
        until { typing.isShown }
        assertEquals("Ben is typing…", typing.text.toString())

        server.chatEvent("p-ben", "no_typing", obj("conversationId" to "conv-anna-ben"))
        until { !typing.isShown }
        assertFalse(typing.isShown)
    }

    @Test
    fun aNewConversationStartsWithAPlayerFoundByName() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        click(main.findViewById<View>(R.id.fab_new_conversation))
        server.settle()

        (main.findViewById<ViewGroup>(R.id.chips_container).getChildAt(0) as EditText).setText("David")
        // Typing into the first chip field searches players by name, so the result is waited for
        // before the tap.
        until { texts(main.window.decorView).contains("David Frei") }
        tap(main.window.decorView, "David Frei")
        // Create is in the toolbar's menu, and the new conversation counts as open once it has a
        // view.
        menu(main.findViewById(R.id.toolbar), main.getString(R.string.create))
        until { main.conversation()?.view != null }

        send(main, "Hello David")
        until { messages("p-anna", "p-david").isNotEmpty() }
        assertEquals(listOf("Hello David"), messages("p-anna", "p-david"))
    }

    /** The list as its view is made again: Chat picked while it is shown. */
    @Test
    fun theListShowsAgainWhenItsViewIsMadeAgain() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        // The last list fragment is read, since picking Chat again may leave the earlier fragment
        // in the manager.
        fun list() = texts(main.supportFragmentManager.fragments.filterIsInstance<ConversationListFragment>().last().binding.conversationsRecycler)
        // Picking Chat while the list is shown makes the list's view again.
        server.pick(main, R.id.menu_item_chat)
        until { "Ben Keller" in list() }
        assertTrue(list().toString(), "Ben Keller" in list())
    }

    @Test
    fun aGroupConversationStartsWithSeveralPlayers() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        click(main.findViewById<View>(R.id.fab_new_conversation))
        server.settle()

        val chips = main.findViewById<ViewGroup>(R.id.chips_container)
        // Each name's first word goes into the last child of the chips container, the input after
        // the chips picked so far, and the matching result is tapped.
        for (name in listOf("Ben Keller", "David Frei")) {
            (chips.getChildAt(chips.childCount - 1) as EditText).setText(name.substringBefore(' '))
            until { texts(main.findViewById(R.id.recycler_search_result)).contains(name) }
            tap(main.findViewById(R.id.recycler_search_result), name)
        }
        menu(main.findViewById(R.id.toolbar), main.getString(R.string.create))
        until { main.conversation()?.view != null }

        send(main, "Doubles on Sunday?")
        until { messages("p-anna", "p-ben", "p-david").isNotEmpty() }
        assertEquals(listOf("Doubles on Sunday?"), messages("p-anna", "p-ben", "p-david"))
    }

    /** Ben starts a group with Anna and David (shown to Anna as "David, Ben"); returns his message. */
    private fun groupFromBen() = server.chatEvent("p-ben", "send_message",
        obj("partnerUUIDs" to listOf("p-anna", "p-david"), "messageType" to "message", "payload" to "Doubles on Sunday?"))["payload"].asJsonObject

    @Test
    fun aGroupConversationIsLeft() {
        groupFromBen()
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "David, Ben")
        server.settle()

        // Leave conversation is chosen from the conversation's toolbar menu.
        menu(main.conversation()!!.binding.toolbar, main.getString(R.string.chat_leave_conversation))
        // The server records who left under left; the settle then lets the screen go back to the
        // list.
        until { conversationOf("p-anna", "p-ben", "p-david")!!.has("left") }
        server.settle()

        assertEquals(listOf("p-anna"), conversationOf("p-anna", "p-ben", "p-david")!!["left"].asJsonArray.map { it.asString })
        // The group that was left no longer appears in the list.
        assertFalse(texts(main.findViewById(R.id.conversationsRecycler)).contains("David, Ben"))
    }

    @Test
    fun theReadersOfAMessageAreShownUnderIt() {
        val message = groupFromBen()
        // The read event is sent before the hub opens, so the receipt is already stored when the
        // conversation loads.
        server.chatEvent("p-david", "message_read", obj("messageIds" to listOf(message["messageId"])))
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "David, Ben")
        server.settle()

        // David read it; Ben sent it and Anna is the one looking, so only David is shown
        val readers = main.conversation()!!.requireView().findViewById<RecyclerView>(R.id.list_user_read)
        assertTrue(readers.isShown)
        assertEquals(1, readers.childCount)
    }

    @Test
    fun aConversationIsRemovedFromTheList() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)

        // a swipe of the row to the right slides it off its Remove button
        val row = main.findViewById<com.chauthai.swipereveallayout.SwipeRevealLayout>(R.id.swiper)
        // One base time for all the events, each 16 ms after the one before, so they form a steady
        // drag.
        val time = android.os.SystemClock.uptimeMillis()
        // Each event is sent at mid-height of the row and recycled after it is dispatched.
        fun touch(action: Int, x: Float, at: Int) = MotionEvent.obtain(time, time + at * 16L, action, x, row.height / 2f, 0).also { row.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        // Ten moves cover the row's width starting from x 10; on a 1000-pixel row each step adds
        // 100 pixels, reaching 1010, where UP is sent.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + i * row.width / 10f, i)
        touch(MotionEvent.ACTION_UP, 10f + row.width, 11)
        // Thirty 16 ms frames, each followed by computeScroll, let the row finish sliding so its
        // Remove button can be tapped.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); row.computeScroll() }
        tap(row, main.getString(R.string.remove))
        // The conversation must be gone from the server; the extra second lets the list update.
        until { conversationOf("p-anna", "p-ben") == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(null, conversationOf("p-anna", "p-ben"))
        assertFalse(texts(main.findViewById(R.id.conversationsRecycler)).contains("Ben Keller"))
    }

    @Test
    fun aMessageISentIsDeleted() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        tap(main.window.decorView, "Ben Keller")
        server.settle()
        send(main, "Wrong chat")
        until { messages("p-anna", "p-ben").size == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // a long press on my message offers to delete it
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Wrong chat") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // find walks the view tree depth-first for a TextView with exactly that text.
        var row = find(main.conversation()!!.requireView())!!
        // Climbs to the first long-clickable ancestor, which is the row that handles the long
        // press.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        server.settle()
        // The delete string is upper-cased so it matches the dialog button's text.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.request_retry_dialog_delete_message).uppercase())
        until { messages("p-anna", "p-ben").size == 1 }

        // Only the message that was already there remains.
        assertEquals(listOf("Up for a match on Saturday?"), messages("p-anna", "p-ben"))
    }
}
