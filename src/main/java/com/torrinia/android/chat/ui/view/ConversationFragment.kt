/*
 * The view binds to a ChatViewModel that comes either from create() or from MainActivity, and
 * everything it shows is driven by that model's LiveData: the message list, the send button, the
 * typing line, the title and online subtitle, the connection bar and errors. User actions go the
 * other way, as calls on the model (sendMessage, sendSharing, emitReadMessages, resendMessages) or
 * as emits on the socket it holds. Companion flags carry input from the screen that opens the
 * conversation: onViewCreated consumes a pending share and championship invitation, and
 * onDestroyView clears the sharing flags and the model's in-chat flags. Read receipts are
 * debounced through readHandler: each list change or scroll stop restarts a READ_MESSAGE_DELAY
 * timer, which then reports the visible range to the adapter.
 */
package com.torrinia.android.chat.ui.view

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.ChatMessage
import com.torrinia.android.chat.persistence.MESSAGE_TYPE_CHAMP_INVITATION
import com.torrinia.android.chat.persistence.MESSAGE_TYPE_MATCH
import com.torrinia.android.chat.persistence.MESSAGE_TYPE_SLOT
import com.torrinia.android.chat.persistence.Message
import com.torrinia.android.chat.persistence.MessagePayload
import com.torrinia.android.chat.persistence.NET_CONNECTED
import com.torrinia.android.chat.persistence.NET_CONNECTING
import com.torrinia.android.chat.persistence.Payload
import com.torrinia.android.chat.persistence.SENDER
import com.torrinia.android.chat.persistence.SOCKET_EMIT_EVENT_SEND_MESSAGE
import com.torrinia.android.chat.persistence.SendMessage
import com.torrinia.android.chat.persistence.Text
import com.torrinia.android.chat.ui.viewmodel.ChatViewModel
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainFragmentType
import com.torrinia.android.game_entry.util.DisputesEnum
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.matches.DisputeMatchRequestBody
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentChatConversationBinding
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Date
import java.util.UUID

/**
 * One conversation: its history (newest at the bottom, older pages load when the top is
 * reached), sending, typing and read receipts, the connection bar, and a shared slot or match
 * waiting to be sent. The state lives in the activity's ChatViewModel.
 */
class ConversationFragment : MainFeatureFragment(), MessageListAdapter.OnMessageActionListener {

    lateinit var binding: FragmentChatConversationBinding
    /**
     * Either handed in by create() before the view exists, or taken from MainActivity in
     * onCreateView; isInitialized tells the two cases apart.
     */
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var adapter: MessageListAdapter

    /**
     * True when the screen was opened from a new conversation, a sharing flow or a profile rather
     * than from the conversation list.
     */
    private var comingFromX = false

    /**
     * Set by the conversation list, so a conversation left from here also leaves its row.
     */
    var deleteConvrsation: ((String) -> Unit)? = null

    /**
     * A main-looper handler, so the delayed read report runs on the UI thread, where the
     * RecyclerView can be queried.
     */
    private val readHandler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance, so that removeCallbacks can cancel a report that is still
     * pending.
     */
    private val emitReadRunnable = Runnable { emitVisibleReadMessages() }
    /**
     * Set only when the bar shows offline, so a return from offline triggers a resend but going
     * from connecting to connected does not; offline, then connecting, then connected still
     * resends.
     */
    private var wasDisconnected = false

    companion object {
        /**
         * These flags are kept in the companion: the screen that opens a conversation sets them
         * before it creates the fragment, and the fragment resets them once used.
         */
        var comingFromSharing = false
        /**
         * The slot or match being shared; showItemToShare reads it, and it is cleared after
         * sharing or when the view is destroyed.
         */
        var message: Message? = null
        /**
         * Together with champ, this makes onViewCreated send one championship invitation; both are
         * reset right after, so it goes out only once.
         */
        var challenge = false
        var champ: Championship? = null
        /**
         * Set to true when this screen opens a partner profile; nothing here sets it back.
         */
        var isComingFromConversationAlready = false
        /**
         * When true, onDestroyView shows the app bar again and resets the flag, undoing the
         * onHideBar call made in onViewCreated.
         */
        var mustShowToolbarWhenLeaving = false

        /**
         * A null model leaves the lateinit unset, so onCreateView falls back to MainActivity's
         * model.
         */
        fun create(comingFromX: Boolean, chatViewModel: ChatViewModel?): ConversationFragment {
            val fragment = ConversationFragment()
            fragment.comingFromX = comingFromX
            chatViewModel?.let { fragment.chatViewModel = it }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatConversationBinding.inflate(inflater, container, false)
        binding.setFragment(this)
        // The cast requires a MainActivity host whenever no model was passed to create().
        if (!::chatViewModel.isInitialized) {
            chatViewModel = (activity as MainActivity).mChatViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared app bar is hidden while the conversation's own toolbar is shown.
        mOnAppBarSetListener?.onHideBar()
        // Touches must not reach the screen underneath.
        binding.root.setOnClickListener { }

        // isInChat and listenToChatMessages tell the model that a conversation is open and
        // scrolled to its newest message; onDestroyView turns both off.
        chatViewModel.isInChat.value = true
        chatViewModel.listenToChatMessages.value = true
        // messageEventUUIDs holds the eventUUIDs of messages still waiting for their ack; it is
        // created empty when missing, so later adds have a list to go into.
        if (chatViewModel.messageEventUUIDs.value == null) {
            chatViewModel.messageEventUUIDs.value = mutableListOf()
        }

        // The order matters: initMessageList creates the adapter, which observeChat,
        // showItemToShare and showConnectionState all use.
        setToolbar()
        initMessageList()
        initChatBox()
        observeChat()
        showItemToShare()
        // Both flags are cleared even when champ is null, so a stale challenge cannot fire on a
        // later visit.
        if (challenge) {
            champ?.let { sendChampInvitation(it) }
            challenge = false
            champ = null
        }
    }

    private fun setToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener { onBackPressed() }
            // With one partner the title opens their profile; a group can be left.
            if (otherPartners().size == 1) {
                setOnClickListener { showPartnerProfile() }
            } else {
                menu.add(R.string.chat_leave_conversation).setOnMenuItemClickListener {
                    leaveConversation()
                    true
                }
            }
        }
    }

    /**
     * Partners other than the signed-in user, or an empty list when no conversation is loaded. For
     * example, partners A, B and the user give [A, B], so the toolbar offers leaving instead of a
     * profile.
     */
    private fun otherPartners() = chatViewModel.conversation.value?.conversation?.partners
        ?.filter { it.userId != TorriNiaApplication.userData.userId } ?: listOf()

    private fun showPartnerProfile() {
        isComingFromConversationAlready = true
        // Index 0 exists because this listener is only set when otherPartners had exactly one
        // entry.
        val profile = PlayerProfileFragment.create(otherPartners()[0])
        profile.mOnAppBarSetListener = mOnAppBarSetListener
        profile.mOnOpenMenuListener = mOnOpenMenuListener
        addFragmentFull(profile, addToBackStack = true)
    }

    /**
     * The server is told first, then the row is removed from the conversation list through the
     * callback, then the screen closes; with no conversation id the row is left alone.
     */
    private fun leaveConversation() {
        chatViewModel.sendEventLeaveConversation()
        chatViewModel.conversation.value?.conversation?.conversationId?.let { deleteConvrsation?.invoke(it) }
        onBackPressed()
    }

    private fun initMessageList() {
        // The adapter gets the partners known right now, or an empty list if no conversation is
        // loaded yet.
        val partners = chatViewModel.conversation.value?.conversation?.partners ?: listOf()
        // The four callbacks route row actions: approving or disputing a match, deleting a message
        // through the model, and opening an activity or a championship.
        adapter = MessageListAdapter(context,
            GestureDetectorCompat(requireContext(), GestureDetector.SimpleOnGestureListener()),
            partners,
            { match, approve, result -> onMatchAction(match, approve, result) },
            { chatViewModel.sendEventDeleteMessage(it) },
            { goToActivity(it) },
            { goToChamp(it) })
        adapter.setOnMessageActionListener(this)
        // The list is newest first: reversed, the newest message sits at the bottom and the last
        // index, the oldest loaded, at the top.
        adapter.setOnBottomReachedListener { adapter.getHistoryMessages() }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true
        binding.messageListRecycler.layoutManager = linearLayoutManager
        binding.messageListRecycler.adapter = adapter

        binding.messageListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reads are reported only after scrolling settles; while dragging or flinging, the
                // adapter is told to stop emitting.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleReadMessages()
                } else {
                    adapter.stopEmittingReadMessages()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Away from the newest message, new ones are held back until the user returns.
                val atLatest = linearLayoutManager.findFirstVisibleItemPosition() <= 0
                binding.jumpToLatest.visibility = if (atLatest) View.GONE else View.VISIBLE
                // Only a change of state writes the LiveData, so scrolling does not repost it on
                // every frame; coming back to the latest message pulls in the messages that were
                // held back.
                if (atLatest != chatViewModel.listenToChatMessages.value) {
                    chatViewModel.listenToChatMessages.value = atLatest
                    if (atLatest) chatViewModel.synchronizeMessages()
                }
            }
        })

        binding.jumpToLatest.visibility = View.GONE
        // A jump resumes listening and syncs at once, without waiting for onScrolled to notice
        // that position 0 is visible.
        binding.jumpToLatest.setOnClickListener {
            binding.messageListRecycler.scrollToPosition(0)
            chatViewModel.listenToChatMessages.value = true
            chatViewModel.synchronizeMessages()
        }
    }

    private fun initChatBox() {
        // Disabled until sendEnabled emits true in observeChat.
        binding.buttonChatboxSend.isEnabled = false
        chatViewModel.observeInputText(binding.edittextChatbox)
        chatViewModel.setObserverToInputTextForEmitting(binding.edittextChatbox)
        binding.buttonChatboxSend.setOnClickListener {
            // The text is trimmed, so input that is only whitespace is never sent; after a send
            // the field is cleared and the list jumps to position 0, the newest message.
            val text = binding.edittextChatbox.text.toString().trim()
            if (text.isNotEmpty()) {
                chatViewModel.sendMessage(text, chatViewModel.conversation.value?.conversation?.conversationId)
                binding.edittextChatbox.setText("")
                binding.messageListRecycler.scrollToPosition(0)
            }
        }
    }

    private fun observeChat() {
        // viewLifecycleOwner ties each observer to the view, so the observers stop at
        // onDestroyView and are not doubled when the view is rebuilt from the back stack.
        val owner = viewLifecycleOwner
        chatViewModel.messageList.observe(owner, Observer { list ->
            binding.loadingSpin.visibility = View.GONE
            // toList hands the adapter a copy, so later in-place changes to the model's list are
            // not shared with it; a null list becomes an empty one.
            adapter.listItems = list?.toList() ?: listOf()
            // A new list can bring newly visible messages, so the read timer restarts.
            scheduleReadMessages()
        })
        // A null value counts as disabled.
        chatViewModel.sendEnabled.observe(owner, Observer { binding.buttonChatboxSend.isEnabled = it == true })
        // The typing line needs both the flag and at least one typist; first names are joined, and
        // a missing name becomes an empty string. For example, Ann and Bo give "Ann, Bo" inside
        // the chat_typing text.
        chatViewModel.isTyping.observe(owner, Observer { typing ->
            if (typing == true && chatViewModel.whoIsTyping.isNotEmpty()) {
                binding.typingNotificator.text = getString(R.string.chat_typing,
                    chatViewModel.whoIsTyping.joinToString(", ") { it.firstName ?: "" })
                binding.typingNotificator.visibility = View.VISIBLE
            } else {
                binding.typingNotificator.visibility = View.GONE
            }
        })
        chatViewModel.conversation.observe(owner, Observer { binding.toolbar.title = it?.name })
        chatViewModel.isConversationOnline.observe(owner, Observer {
            binding.toolbar.subtitle = if (it == true) getString(R.string.chat_online) else null
        })

        // Network monitoring starts before the observers below read connectivity and
        // isConnectedToInternet; both feed setConnectionState.
        chatViewModel.monitorNetworkConnection(requireContext())
        chatViewModel.connectivity.observe(owner, Observer { it?.let { c -> chatViewModel.setConnectionState(c) } })
        chatViewModel.isConnectedToInternet.observe(owner, Observer { it?.let { c -> chatViewModel.setConnectionState(c) } })
        chatViewModel.connectionBarState.observe(owner, Observer { state -> showConnectionState(state) })

        chatViewModel.chatError.observe(owner, Observer { error ->
            if (error != null) {
                // The error is cleared before the dialog opens, so an observer that is attached
                // again does not get the same error and show a second dialog.
                chatViewModel.chatError.value = null
                GcMaterialDialog.Builder(requireContext())
                    .content(error)
                    .positiveText(android.R.string.ok)
                    .positiveColorRes(R.color.torriNiaOrange)
                    .build()
                    .show()
            }
        })
    }

    /**
     * Offline, the messages still waiting for their ack are marked unsent, which shows their
     * resend button; back online, they are sent again.
     */
    private fun showConnectionState(state: String?) {
        when (state) {
            NET_CONNECTED -> {
                binding.internetConnectionStatusBarLayout.visibility = View.GONE
                // wasDisconnected is cleared before resending, so a second NET_CONNECTED does not
                // resend again.
                if (wasDisconnected) {
                    wasDisconnected = false
                    chatViewModel.resendMessages()
                }
            }
            NET_CONNECTING -> {
                binding.internetConnectionStatusBarLayout.visibility = View.VISIBLE
                binding.internetConnectionStatusBarText.setText(R.string.chat_connecting)
            }
            else -> {
                wasDisconnected = true
                binding.internetConnectionStatusBarLayout.visibility = View.VISIBLE
                binding.internetConnectionStatusBarText.setText(R.string.check_internet_connection)
                // Only messages that are both waiting for an ack and still marked sent are
                // flipped, so each row is redrawn once per outage. For example, pending [e1, e2]
                // with e1 marked sent and e2 already unsent redraws only e1.
                val pending = chatViewModel.messageEventUUIDs.value ?: listOf<String>()
                adapter.listItems.forEachIndexed { index, chatMessage ->
                    if (chatMessage.eventUUID in pending && chatMessage.sendSuccess) {
                        chatMessage.sendSuccess = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * A slot or match handed over by a sharing screen is shown above the chat box until it is
     * sent with the share button.
     */
    private fun showItemToShare() {
        // shared is a local copy of the companion field, so the click handler can still use it
        // after message has been cleared.
        val shared = message
        // Both previews and the button start hidden, so nothing shows unless a share is pending;
        // the binding types these previews as nullable, hence the ?. calls.
        binding.slotToBeSent?.root?.visibility = View.GONE
        binding.gameToBeSent?.root?.visibility = View.GONE
        binding.shareButton.visibility = View.GONE
        if (!comingFromSharing || shared == null) return

        // The preview reuses the list's sender row holders and binds them with the default avatar.
        val chatMessage = ChatMessage(messageType = SENDER, message = shared)
        // A type other than slot or match, or a missing preview view, ends here with nothing
        // shown.
        val preview = when (shared.messageType) {
            MESSAGE_TYPE_SLOT -> binding.slotToBeSent?.root?.also {
                MessageListHolderFactory.SlotViewHolderSender(it, listOf(), {})
                    .bind(defaultDrawable(), chatMessage, adapter)
            }
            MESSAGE_TYPE_MATCH -> binding.gameToBeSent?.root?.also {
                MessageListHolderFactory.GameViewHolderSender(it, listOf())
                    .bind(defaultDrawable(), chatMessage, adapter)
            }
            else -> null
        } ?: return
        preview.visibility = View.VISIBLE
        binding.shareButton.visibility = View.VISIBLE
        // After sending, the flags are reset, so a reopened conversation does not offer the same
        // item again.
        binding.shareButton.setOnClickListener {
            shareItem(shared)
            preview.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
            comingFromSharing = false
            message = null
        }
    }

    private fun defaultDrawable() = RoundedBitmapDrawableFactory
        .create(resources, BitmapFactory.decodeResource(resources, R.drawable.default_player))

    private fun shareItem(shared: Message) {
        val conversationId = chatViewModel.conversation.value?.conversation?.conversationId
        val payload = shared.text.payload
        if (shared.messageType == MESSAGE_TYPE_SLOT) {
            // A null slot payload sends nothing.
            payload.slotPayload?.let { chatViewModel.sendSharing(MESSAGE_TYPE_SLOT, it, conversationId) }
        } else {
            // A shared match asks the opponent to confirm it; once reminded, it shows in the chat.
            payload.matchPayload?.let { match ->
                val note = binding.edittextChatbox.text.toString()
                // The sharing is sent only from the callback given to remindConfirmationRx; the
                // typed text goes along as the reminder's note, and the field is cleared right
                // away.
                chatViewModel.remindConfirmationRx(match.uuid, MessagePayload(note)) {
                    chatViewModel.sendSharing(MESSAGE_TYPE_MATCH, match, conversationId)
                }
                binding.edittextChatbox.setText("")
            }
        }
        binding.messageListRecycler.scrollToPosition(0)
    }

    /**
     * The invitation is shown at once and goes out on the socket like any sent message; its ack
     * replaces it with the server's copy.
     */
    private fun sendChampInvitation(championship: Championship) {
        val conversationId = chatViewModel.conversation.value?.conversation?.conversationId
        // A fresh eventUUID identifies this send; once it is in messageEventUUIDs, the entry
        // counts as pending until its ack.
        val eventUUID = UUID.randomUUID().toString()
        val text = Text(MESSAGE_TYPE_CHAMP_INVITATION, Payload(championshipPayload = championship))
        // The local copy is stamped with the current time as ISO 8601 UTC.
        val invitation = Message(TorriNiaApplication.userData.userId, eventUUID, null, text, null,
            DateHelper.toISO8601UTC(Date()), conversationId, MESSAGE_TYPE_CHAMP_INVITATION, true, false)
        // The invitation is prepended because index 0 is the newest row, drawn at the bottom.
        chatViewModel.messageList.value = (listOf(ChatMessage(eventUUID, messageType = SENDER, message = invitation))
                + (chatViewModel.messageList.value ?: listOf())).toMutableList()
        chatViewModel.messageEventUUIDs.value?.add(eventUUID)
        // Partners without a userId are dropped; with no new-conversation partners the list is
        // empty.
        val partnerIds = chatViewModel.newConversationPartners.value?.mapNotNull { it.userId } ?: listOf()
        chatViewModel.socket.value?.emit(SOCKET_EMIT_EVENT_SEND_MESSAGE, chatViewModel.toJson(
            SendMessage(eventUUID, conversationId, partnerIds, MESSAGE_TYPE_CHAMP_INVITATION, championship)))
    }

    /**
     * Approving confirms the match; disputing asks for a reason first. The result goes back to
     * the row.
     */
    private fun onMatchAction(match: Match, approve: Boolean, result: (Boolean) -> Unit) {
        if (approve) {
            TorriNiaApiClient.api.confirmMatchRx(match.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmMatchSubscriber(result))
        } else {
            // Every DisputesEnum value is listed by its toString, and the chosen position indexes
            // values() again to get the apiReason, so the list order and the enum order always
            // agree.
            GcMaterialDialog.Builder(requireContext())
                .title(getString(R.string.game_dispute_reason))
                .items(DisputesEnum.values().map { it.toString() })
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.torriNiaOrange)
                .itemsCallback { dialog, _, position, _ ->
                    TorriNiaApiClient.api.disputeMatchRx(match.uuid,
                        DisputeMatchRequestBody(DisputesEnum.values()[position].apiReason))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DisputeGameSubscriber(result))
                    // The dialog closes as soon as the request starts, not when it finishes.
                    dialog.dismiss()
                }
                .build()
                .show()
        }
    }

    private fun goToActivity(activityGC: ActivityGC) {
        // The activity screen gets this screen's bar and menu listeners and goes on the back
        // stack.
        addFragmentFull(ActivitiesDiscoverMatchFragment.create(activityGC, mOnAppBarSetListener, mOnOpenMenuListener),
            addToBackStack = true)
    }

    /**
     * The championship opens in a fresh MainActivity, as from a game.
     */
    private fun goToChamp(championship: Championship?) {
        // Without a uuid nothing happens. The uuid and the target screen are left in static fields
        // for the new MainActivity to read; NEW_TASK together with CLEAR_TASK drops the current
        // task, this screen included.
        championship?.uuid?.let {
            TorriNiaApplication.presetChampionship = it
            MainActivity.forwarding = MainFragmentType.CHAMPIONSHIPS
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    private fun scheduleReadMessages() {
        // Removing the callback first makes this a debounce: only the last call within
        // READ_MESSAGE_DELAY milliseconds runs. With a delay of 500, calls at 0 and 200 ms fire
        // once, at 700 ms.
        readHandler.removeCallbacks(emitReadRunnable)
        readHandler.postDelayed(emitReadRunnable, ChatViewModel.READ_MESSAGE_DELAY.toLong())
    }

    private fun emitVisibleReadMessages() {
        // The visible range is read when the timer fires, not when it was scheduled.
        val layoutManager = binding.messageListRecycler.layoutManager as LinearLayoutManager
        adapter.emitReadMessages(layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition())
    }

    override fun onGetHistoryMessages() {
        // The last item is the oldest loaded message, so its updatedAt, in epoch milliseconds, is
        // where history is requested from. With no messages, or no date, nothing loads and the
        // spinner stays hidden; the next messageList emission hides it again.
        val oldest = chatViewModel.messageList.value?.lastOrNull()?.message?.updatedAt ?: return
        binding.loadingSpin.visibility = View.VISIBLE
        chatViewModel.getMessages(DateHelper.fromISO8601UTC(oldest).time, true)
    }

    override fun onEmitReadMessages(messageIds: List<String>) {
        chatViewModel.emitReadMessages(messageIds)
    }

    override fun onStopEmittingReadMessages() {
        readHandler.removeCallbacks(emitReadRunnable)
    }

    /**
     * A tap shows or hides the message's time.
     */
    override fun onMessageClick(chatMessage: ChatMessage?) {
        val index = adapter.listItems.indexOf(chatMessage ?: return)
        // The flag is toggled on the ChatMessage object the adapter shares, and then its row is
        // redrawn.
        chatMessage.showTime = !chatMessage.showTime
        adapter.notifyItemChanged(index)
    }

    override fun resendMessages() {
        // Rows marked unsent are flipped back to sent first, which hides their resend buttons, and
        // then the model sends the pending messages again.
        adapter.listItems.forEachIndexed { index, chatMessage ->
            if (!chatMessage.sendSuccess) {
                chatMessage.sendSuccess = true
                adapter.notifyItemChanged(index)
            }
        }
        chatViewModel.resendMessages()
    }

    override fun onBackPressed() {
        // backFlow runs before the base class handles the back press.
        backFlow()
        super.onBackPressed()
    }

    override fun onDestroyView() {
        // The pending read report is cancelled so it cannot touch this view's binding after the
        // view is gone, and a no-typing event is emitted so partners stop seeing the user typing.
        readHandler.removeCallbacks(emitReadRunnable)
        chatViewModel.emitEventIsNoTyping()
        chatViewModel.isInChat.value = false
        chatViewModel.listenToChatMessages.value = false
        // The sharing flags are reset here as well, so leaving without sending drops the pending
        // item.
        comingFromSharing = false
        message = null
        if (mustShowToolbarWhenLeaving) {
            mustShowToolbarWhenLeaving = false
            mOnAppBarSetListener?.onShowBar()
        }
        super.onDestroyView()
    }
}
