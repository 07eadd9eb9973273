package com.torrinia.android.chat

import android.widget.EditText
import com.torrinia.android.chat.ui.view.ConversationFragment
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

/** Messages: the conversation list, one conversation, sending in it. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    @get:Rule val server = StandInServer()

    private fun messages() = server.list("conversations")[0].asJsonObject["messages"].asJsonArray
        .map { it.asJsonObject["text"].asJsonObject["payload"].asJsonObject }

    @Test
    fun aConversationOpensFromTheListAndSendsWhatIsTyped() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_chat)
        assertTrue(texts(main.window.decorView).containsAll(listOf("Ben Keller", "Up for a match on Saturday?")))

        tap(main.window.decorView, "Ben Keller")
        server.settle()
        val conversation = main.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        assertTrue(texts(conversation.requireView()).contains("Up for a match on Saturday?"))

        conversation.requireView().findViewById<EditText>(R.id.edittext_chatbox).setText("Saturday works")
        until { conversation.requireView().findViewById<android.view.View>(R.id.button_chatbox_send).isEnabled }
        conversation.requireView().findViewById<android.view.View>(R.id.button_chatbox_send).performClick()
        until { messages().size == 2 && texts(conversation.requireView()).contains("Saturday works") }

        assertEquals("Saturday works", messages()[1]["messagePayload"].asJsonObject["message"].asString)
        assertTrue(texts(conversation.requireView()).contains("Saturday works"))
    }
}
