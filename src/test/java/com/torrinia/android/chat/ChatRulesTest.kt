/*
 * Tests ChatViewModel rules directly, without any screen: a conversation's online flag, which rows
 * show an avatar and what row type they get, and a sent message that is shown at once with its
 * event id kept. A user id is set on the application before each test so the model can tell the
 * user's own messages and presence apart from a partner's.
 */
package com.torrinia.android.chat

import android.os.Looper
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.auth.UserData
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.chat.persistence.Message
import com.torrinia.android.chat.persistence.Payload
import com.torrinia.android.chat.persistence.Text
import com.torrinia.android.chat.ui.viewmodel.ChatViewModel
import com.torrinia.android.model.Player
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat rules the conversation screens rest on: online status, sender grouping, local echo of a sent message. */
@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    private val model = ChatViewModel()

    /**
     * Every player is active and all share one last name.
     */
    private fun player(id: String, first: String) = Player().apply { userId = id; firstName = first; lastName = "X"; active = true }

    /**
     * A message from [sender] with id [id] in conversation c1 and an empty payload.
     */
    private fun message(sender: String, id: String) = Message(sender, id, mutableListOf(), Text("message", Payload()), null, null, "c1", "message", false, false)

    @Before
    fun signIn() = TorriNiaApplication.initUserData(UserData().apply { userId = "me" })

    @Test
    fun conversationIsOnlineOnlyWhileAnotherPartnerIs() {
        val conversation = Conversation("c1", mutableListOf(), 0, listOf(player("me", "Me"), player("ben", "Ben")), mutableListOf("me", "ben"))
        model.conversationList.value = mutableListOf(conversation)

        // With me and ben both online a partner other than the user is present, so the flag is
        // true; with only me it turns false.
        model.updateOnlineStatus(mutableListOf("me", "ben"))
        assertEquals(true, conversation.isConversationOnline)
        model.updateOnlineStatus(mutableListOf("me"))
        assertEquals(false, conversation.isConversationOnline)
    }

    @Test
    fun onlyTheFirstOfARunFromOneSenderShowsTheAvatar() {
        val rows = model.getConversationMessages(listOf(message("ben", "1"), message("ben", "2"), message("carl", "3"), message("me", "4")),
            listOf(player("me", "Me"), player("ben", "Ben"), player("carl", "Carl")))

        // For the senders ben, ben, carl, me, the first message of each run from one sender shows
        // the avatar, and the user's own message shows none.
        assertEquals(listOf(true, false, true, false), rows.map { it.showAvatar })
        // Partners' messages get type 2 and the user's own message gets type 1.
        assertEquals(listOf(2, 2, 2, 1), rows.map { it.messageType })
    }

    @Test
    fun aSentMessageIsShownAtOnceAndWaitsForItsAck() {
        model.conversation.value = ChatConversation("Ben X", Conversation("c1", mutableListOf(), 0, listOf(player("me", "Me"), player("ben", "Ben"))))
        model.listenToChatMessages.value = true
        model.messageEventUUIDs.value = mutableListOf()

        model.sendMessage("See you at 6", "c1")
        // Idling the main looper runs the work sendMessage posted before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = model.messageList.value!![0]
        assertEquals("See you at 6", shown.message?.text?.payload?.messagePayload?.message)
        // The shown message's event id is the only one kept, awaiting its acknowledgement.
        assertEquals(listOf(shown.eventUUID), model.messageEventUUIDs.value)
    }
}
