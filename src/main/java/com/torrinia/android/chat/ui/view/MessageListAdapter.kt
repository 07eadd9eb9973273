/*
 * Drives a RecyclerView chat thread: listItems holds ChatMessage rows, getLayoutId picks a sender,
 * receiver or loading layout for each row, and MessageListHolderFactory builds holders that bind
 * through MessageBinder. Holders report taps and resend requests to the adapter, which passes the
 * touch to a gesture detector so that a confirmed single tap on the last touched message reaches
 * the registered OnMessageActionListener. Other holder callbacks go to the constructor lambdas.
 * Binding also fires the paging listeners, and visible ranges become read receipts for received
 * messages. setOnMessageActionListener must be called before any tap, history or read-receipt
 * call.
 */
package com.torrinia.android.chat.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.chat.persistence.ChatMessage
import com.torrinia.android.chat.persistence.LOADING
import com.torrinia.android.chat.persistence.RECEIVER
import com.torrinia.android.chat.persistence.SENDER
import com.torrinia.android.chat.persistence.SlotPayload
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R

import java.util.Date

import kotlin.properties.Delegates

class MessageListAdapter(
    private val context: Context?,
    private val messageGestureDetector: GestureDetectorCompat,
    private val partners: List<Player>,
    private val action: (Match, Boolean, (Boolean) -> Unit) -> Unit,
    private val deleteMessageAction: (String) -> Unit,
    private val goToActivityFragment: (ActivityGC) -> Unit,
    private val goToChamp: (Championship?) -> Unit
) : GenericAdapter<ChatMessage>(), OnMessageActionListener {

    /**
     * Both paging callbacks stay null until their setters run, so binding does nothing for them
     * until then.
     */
    private var onBottomReachedListener: (() -> Unit)? = null
    private var onThresholdReachedListener: (() -> Unit)? = null
    private var selectedChatMessage: ChatMessage? = null

    /**
     * This is the nested listener type, not the one this class implements; using it before
     * setOnMessageActionListener throws UninitializedPropertyAccessException.
     */
    private lateinit var onMessageActionListener: OnMessageActionListener
    /**
     * Fallback avatar handed to every binder; built once in init.
     */
    private var defaultPartnerDrawable: RoundedBitmapDrawable

    /**
     * Set by showLoadingProgress and cleared by hideLoadingProgress; only readable from outside.
     */
    var isLoadingMessages = false
        private set

    /**
     * Each reassignment hands old and new lists to updateNotify, with two rows counted as the same
     * item when their message ids are equal or when both have the same non-null eventUUID.
     */
    override var listItems: List<ChatMessage> by Delegates.observable(listOf()) { _, old, new ->
        updateNotify(old, new) { oldItem, newItem ->
            oldItem.message?.messageId == newItem.message?.messageId
                    || oldItem.eventUUID != null && newItem.eventUUID != null
                    && oldItem.eventUUID == newItem.eventUUID
        }
    }

    init {
        setMessageGestureDetector()

        // context must be non-null here, because the resources are taken from it with !! to build
        // the rounded drawable.
        defaultPartnerDrawable = BitmapFactory
            .decodeResource(context?.resources, R.drawable.default_player)
            .run {
                RoundedBitmapDrawableFactory.create(context!!.resources, this)
            }
    }

    private fun setMessageGestureDetector() {

        messageGestureDetector.setOnDoubleTapListener(object :
            GestureDetector.OnDoubleTapListener {

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Sends whichever message onMessageClick stored last, so that store must happen
                // before the event reaches the detector.
                onMessageActionListener.onMessageClick(selectedChatMessage)
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return false
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return false
            }
        })
    }

    override fun onResendClick() {
        onMessageActionListener.resendMessages()
    }

    /**
     * The message is stored first and the event is fed to the detector afterwards, so the
     * detector's single-tap callback sees this message.
     */
    override fun onMessageClick(chatMessage: ChatMessage, event: MotionEvent) {
        selectedChatMessage = chatMessage
        if (chatMessage != null) {
            messageGestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Sender and receiver rows pick a layout by the payload's messageType string, and an unknown
     * string falls back to the plain text layout for that side.
     */
    override fun getLayoutId(viewType: Int, item: ChatMessage): Int {
        return when (item.messageType) {
            SENDER ->
                when (item.message?.text?.messageType) {
                    "match" -> R.layout.game_shared_in_chat_sender
                    "championship" -> R.layout.champ_invitation_in_chat_sender
                    "slot" -> R.layout.slot_shared_in_chat_sender
                    "activity" -> R.layout.activity_shared_in_chat_sender
                    else -> R.layout.chat_item_send_message
                }
            RECEIVER ->
                when (item.message?.text?.messageType) {
                    "match" -> R.layout.game_shared_in_chat_receiver
                    "championship" -> R.layout.champ_invitation_in_chat_receiver
                    "slot" -> R.layout.slot_shared_in_chat_receiver
                    "activity" -> R.layout.activity_shared_in_chat_receiver
                    else -> R.layout.chat_item_received_message
                }

            // Any messageType that is not SENDER, RECEIVER or LOADING also gets the sender text
            // layout.
            LOADING -> R.layout.chat_item_load_more_progress_bar

            else -> R.layout.chat_item_send_message
        }
    }

    fun setOnBottomReachedListener(listener: () -> Unit) {
        onBottomReachedListener = listener
    }

    fun setOnThresholdReachedListener(listener: () -> Unit) {
        onThresholdReachedListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Negated distance of the bound item from the last item in the list
        val indexFromEnd = position - listItems.size + 1
        // With 100 items, position 99 gives indexFromEnd 0 and fires the bottom listener, while
        // position 40 gives -59, and since 59 > 50 it fires the threshold listener.
        if (-indexFromEnd == 0) {
            onBottomReachedListener?.invoke()
        }
        if (-indexFromEnd > 50) {
            onThresholdReachedListener?.invoke()
        }

        // Recomputed on every bind, so an item that is no longer last after rows are added gets
        // false the next time it is bound.
        listItems[position].message?.isLastMessage = position == listItems.size - 1

        (holder as MessageListAdapter.MessageBinder).bind(
            defaultPartnerDrawable, listItems[position], this
        )
    }

    /**
     * Every holder the factory returns must implement MessageBinder, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return MessageListHolderFactory.create(view, viewType, partners, { match, showMatchOptions, func ->
            action(match, showMatchOptions, func)
        }, {
            // Notifies the host, then rebuilds listItems without the deleted id; the reassignment
            // goes through the observable diff. Rows whose message id is null are kept.
            deleteMessageAction(it)
            listItems = listItems.fold(mutableListOf()){ acc, chatMessage ->
                if(!(chatMessage.message?.messageId).equals(it)) {
                    acc.add(chatMessage)
                }
                acc
            }
        }, {
            // The shared flag on MainActivity is set before control is handed to
            // goToActivityFragment.
            MainActivity.comingFromChatConversation = true
            goToActivityFragment(it)
        }, {
            goToClubDetailActivity(view, it)
        }, {
            goToChamp(it)
        })
    }

    private fun goToClubDetailActivity(view: View, payload: SlotPayload) {
        // Started from the holder view's context, with the current date and the slot payload
        // itself passed along with the club id and favorite flag.
        view.context.startActivity(
            ClubDetailsActivity.newIntent(
                context,
                payload.club?.clubInfo?.clubId,
                Date(),
                payload.club?.clubInfo?.favorite,
                true, payload
            ),
        )
    }

    fun showLoadingProgress() {
        isLoadingMessages = true

        val progressItem = ChatMessage(messageType = LOADING)

        // The progress row goes in at index 0, which is the only place hideLoadingProgress looks
        // for it.
        listItems = listItems.toMutableList().apply { add(0, progressItem) }
    }

    fun hideLoadingProgress() {
        isLoadingMessages = false

        // Removes only a LOADING row at the head, so a second call leaves the list unchanged.
        if (listItems.isNotEmpty() && listItems[0].messageType == LOADING) {
            listItems = listItems.toMutableList().apply { removeAt(0) }
        }
    }

    /**
     * Collects ids of received messages in the inclusive visible range whose readBy lacks the
     * current user id; for example, for range 3..5 where only item 4 is received and unread, the
     * result is item 4's id.
     */
    private fun getReceivedUnReadMessages(firstVisible: Int, lastVisible: Int): List<String> {
        val readReceiptMessages = mutableListOf<String>()

        // A first position of -1, or a last position past the end, skips the scan and yields an
        // empty list.
        if (firstVisible >= 0 && lastVisible < listItems.size) {
            listItems.subList(firstVisible, lastVisible + 1).forEach { message ->
                if (message.messageType == RECEIVER) {
                    message.message?.readBy?.find { userId ->
                        userId == TorriNiaApplication.userData.userId
                    }
                        ?.let {
                            message.message?.messageId
                        } ?: run {
                        message.message?.messageId?.let { readReceiptMessages.add(it) }
                    }
                }
            }
        }
        return readReceiptMessages
    }

    fun getHistoryMessages() {
        onMessageActionListener.onGetHistoryMessages()
    }

    /**
     * The listener is called only when at least one unread id was found.
     */
    fun emitReadMessages(firstVisible: Int, lastVisible: Int) {
        getReceivedUnReadMessages(firstVisible, lastVisible)
            .takeIf { messageIds ->
                messageIds.isNotEmpty()
            }
            ?.let {
                onMessageActionListener.onEmitReadMessages(it)
            }
    }

    fun stopEmittingReadMessages() {
        onMessageActionListener.onStopEmittingReadMessages()
    }

    fun setOnMessageActionListener(listener: OnMessageActionListener) {
        onMessageActionListener = listener
    }

    /**
     * Implemented by the hosting screen; the adapter forwards history, read-receipt, click and
     * resend requests to it.
     */
    interface OnMessageActionListener {

        fun onGetHistoryMessages()

        fun onEmitReadMessages(messageIds: List<String>)

        fun onStopEmittingReadMessages()

        fun onMessageClick(chatMessage: ChatMessage?)

        fun resendMessages()
    }

    /**
     * Contract for every chat holder: it receives the fallback avatar, its message and the adapter
     * as the tap and resend target.
     */
    interface MessageBinder {

        fun bind(
            defaultDrawable: RoundedBitmapDrawable, message: ChatMessage,
            action: com.torrinia.android.chat.ui.view.OnMessageActionListener
        )
    }
}
