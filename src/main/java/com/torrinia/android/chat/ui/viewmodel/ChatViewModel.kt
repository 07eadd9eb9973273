/*
 * Drives a chat screen and its conversation list by combining REST calls through TorriNiaApiClient
 * with a Socket.IO connection, and exposes the results to the UI through LiveData fields and
 * direct calls on an optional ConversationsView. Incoming socket events are handled by the
 * ChatSocket listener factories, which parse them and pass them to addMessage, the typing helpers
 * or the read and delete handlers. Those methods then update messageList, conversationList and
 * related flags. Outgoing actions build a payload object, serialize it with toJson and emit it on
 * the current socket, often with an ack that goes to AckResolver. Chat messages are kept newest
 * first, and each insert at the head rewrites the display flags of the neighbouring entry. RxJava
 * 1 requests are stored one per task, and onCleared closes the socket and drops every stored
 * subscription and network disposable.
 */
package com.torrinia.android.chat.ui.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.PayloadActivity
import com.torrinia.android.api.GcAuthenticator
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.chat.persistence.AckEvent
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.persistence.ChatError
import com.torrinia.android.chat.persistence.ChatMessage
import com.torrinia.android.chat.persistence.ChatSocket
import com.torrinia.android.chat.persistence.ConnectionState
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.chat.persistence.ConversationsResponse
import com.torrinia.android.chat.persistence.DeleteConversation
import com.torrinia.android.chat.persistence.DeleteMessage
import com.torrinia.android.chat.persistence.EventMessage
import com.torrinia.android.chat.persistence.EventMessageRead
import com.torrinia.android.chat.persistence.EventNoTyping
import com.torrinia.android.chat.persistence.EventTyping
import com.torrinia.android.chat.persistence.EventUserLeft
import com.torrinia.android.chat.persistence.GetConversation
import com.torrinia.android.chat.persistence.LeaveConverstion
import com.torrinia.android.chat.persistence.Message
import com.torrinia.android.chat.persistence.MessagePayload
import com.torrinia.android.chat.persistence.MessageRead
import com.torrinia.android.chat.persistence.NoTyping
import com.torrinia.android.chat.persistence.NoTypingResponse
import com.torrinia.android.chat.persistence.OnlineUsersRequest
import com.torrinia.android.chat.persistence.Payload
import com.torrinia.android.chat.persistence.RECEIVER
import com.torrinia.android.chat.persistence.ReadMessage
import com.torrinia.android.chat.persistence.SENDER
import com.torrinia.android.chat.persistence.SendMessage
import com.torrinia.android.chat.persistence.SlotPayload
import com.torrinia.android.chat.persistence.Text
import com.torrinia.android.chat.persistence.Typing
import com.torrinia.android.chat.persistence.TypingResponse
import com.torrinia.android.chat.persistence.UnreadConversationsCountResponse
import com.torrinia.android.chat.persistence.UnreadMessagesCountResponse
import com.torrinia.android.chat.ui.view.ConversationsView
import com.torrinia.android.chat.ui.view.SearchPartnerInputEditText
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.util.SubscriberAdapter
import com.jakewharton.rxbinding.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Implements ChatSocket by returning a new Emitter.Listener from each on... factory; none of these
 * listeners registers itself on the socket.
 */
class ChatViewModel : ViewModel(), ChatSocket {
    /**
     * Holds the last typing event received from another user. onReceiveEmitterTimeout reads it,
     * and that runnable is only posted after onTypingReceived has assigned it.
     */
    private lateinit var typingPlayerTimeOut: Typing
    /**
     * Receives the conversation list and per-item redraws directly, alongside the LiveData; every
     * call goes through ?., so a null view simply skips the UI update.
     */
    var conversationsView: ConversationsView? = null

    /**
     * Each of these fields holds the running request of one kind. Most of the methods that start a
     * request unsubscribe the previous one first, and unsubscribeAll cancels them all.
     */
    private var getZippedDataSubscription: Subscription? = null
    private var getMoreConversationsSubscription: Subscription? = null
    private var getOnlineStatusSubscription: Subscription? = null
    /**
     * Can be read from outside, but only this class reassigns it.
     */
    var unreadMessagesSubscription: Subscription? = null
        private set
    /**
     * getMessages inspects this field to decide whether another page may be requested.
     */
    var messagesSubscription: Subscription? = null
        private  set
    private var searchPartnerSubscription: Subscription? = null
    private var inputTextSubscription: Subscription? = null
    private var friendsSubscription: Subscription? = null
    private var reminderSubscription: Subscription? = null
    private var readMessageSubscription: Subscription? = null
    private var unreadNumber: Subscription? = null

    /**
     * Holds the conversation rows in display order. Most methods change this list in place and
     * then re-post it or push it to conversationsView, so observers may receive the same instance
     * again.
     */
    val conversationList = MutableLiveData<MutableList<Conversation>?>()
    val conversation = MutableLiveData<ChatConversation>()
    /**
     * Holds the current Socket.IO client. createSocket replaces it with postValue, so a new socket
     * only appears here after the main thread handles the post.
     */
    val socket = MutableLiveData<Socket?>()
    /**
     * Holds the messages of the open conversation, with the newest at index 0. Live messages are
     * inserted at 0, and history pages are appended at the end.
     */
    val messageList = MutableLiveData<MutableList<ChatMessage>?>()
    /**
     * Holds messages that arrive while the user is in the chat but listenToChatMessages is false.
     * The list is also newest first, and synchronizeMessages flushes it into the chat.
     */
    private val onHoldMessageList = MutableLiveData<MutableList<ChatMessage>?>()
    val sendEnabled = MutableLiveData<Boolean?>()
    val loadingHistory = MutableLiveData<Boolean?>()
    /**
     * Decides where incoming messages go: true adds them to messageList at once, and false parks
     * them in onHoldMessageList. While it is null, which it is until something sets it, the chat
     * list is left untouched.
     */
    val listenToChatMessages = MutableLiveData<Boolean?>()

    val connectivity = MutableLiveData<Connectivity?>()
    val isConnectedToInternet = MutableLiveData<Boolean?>()
    val isInChat = MutableLiveData<Boolean?>()
    /**
     * Takes one of "connecting", "connected" or "no_inet_connection", set by the two
     * setConnectionState overloads.
     */
    val connectionBarState = MutableLiveData<String?>()
    val partnerSuggestionList = MutableLiveData<MutableList<Player>?>()
    val friendsList = MutableLiveData<List<Player>?>()
    val showProgress = MutableLiveData<Boolean?>()
    val newConversationPartners = MutableLiveData<MutableList<Player>?>()
    /**
     * Collects the UUIDs of messages this client has sent; resendMessages re-emits those whose
     * message is still in messageList. init leaves this null, and add on a null value does
     * nothing, so UUIDs are recorded only after another caller assigns a list.
     */
    val messageEventUUIDs = MutableLiveData<MutableList<String>?>()
    val isChipDeletable = MutableLiveData<Boolean?>()
    val unreadConversationsCount = MutableLiveData<Int?>()
    val chatError = MutableLiveData<String?>()
    val isTyping = MutableLiveData<Boolean?>()
    /**
     * Lists partners currently reported as typing in the open conversation. Entries are unique by
     * userId.
     */
    val whoIsTyping = mutableListOf<Player>()
    /**
     * Lists the conversation ids polled for online status. subscribeForOnlineStatus appends to it
     * on every call, and no method here removes entries.
     */
    val conversationsIds = mutableListOf<String>()
    val isConversationOnline = MutableLiveData<Boolean?>()

    /**
     * loadMoreConversations sets this to false once a page comes back shorter than its limit; no
     * method here sets it back to true.
     */
    var moreDataToLoad = true

    /**
     * Holds the current user's profile, assigned when getConversations succeeds. Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var player: Player

    /**
     * Holds the RxJava 2 network monitors, which cannot be stored as RxJava 1 Subscriptions;
     * onCleared clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    private val ackResolver = AckResolver(this)
    /**
     * Both handlers use the no-argument Handler constructor, so they post to the looper of the
     * thread that builds the view model. mTypingHandler times out this user's own typing, and
     * mTimeOutHandler times out a partner's.
     */
    private val mTypingHandler = Handler()
    private val mTimeOutHandler = Handler()

    /**
     * Remembers the last network state seen; the Connectivity overload of setConnectionState
     * compares against it to detect recovery from NO_INET.
     */
    private var connectionState: ConnectionState = ConnectionState.CONNECTED

    /**
     * setValue must run on the main thread, so construction has to happen there. The lists start
     * empty so that later in-place add calls have a target.
     */
    init {
        isChipDeletable.value = false
        loadingHistory.value = false
        conversationList.value = mutableListOf()
        onHoldMessageList.value = mutableListOf()
        newConversationPartners.value = mutableListOf()
        messageList.value = mutableListOf()
        isInChat.value = false
        connectionState = ConnectionState.CONNECTED
        isTyping.value = false
        isConversationOnline.value = false
    }

    /**
     * unsubscribe skips null and finished entries, so this can be called repeatedly or before any
     * request has started.
     */
    fun unsubscribeAll() {
        val subscriptions = arrayOf(
                getZippedDataSubscription,
                getMoreConversationsSubscription,
                getOnlineStatusSubscription,
                unreadMessagesSubscription,
                messagesSubscription,
                searchPartnerSubscription,
                inputTextSubscription,
                friendsSubscription,
                reminderSubscription,
                readMessageSubscription,
                unreadNumber
        )
        subscriptions.forEach { unsubscribe(it) }
    }

    /**
     * Uses setValue, so it must run on the main thread; the callers shown reach it from callbacks
     * that observe on the main thread.
     */
    fun showResponseError(error: String?) {
        chatError.value = error
    }

    /**
     * Closes the socket and unregisters its callbacks, then drops the RxJava 2 disposables and
     * every stored RxJava 1 subscription. With no socket set, the close call is skipped.
     */
    override fun onCleared() {
        super.onCleared()
        socket.value?.close()
        unregisterCallbacks(socket.value)
        compositeDisposable.clear()
        unsubscribeAll()
    }

    fun unsubscribe(subscription: Subscription?) {
        if (subscription != null) {
            if (!subscription.isUnsubscribed) {
                subscription.unsubscribe()
            }
        }
    }

    /**
     * Pairs the two responses so that the zip in getConversations emits a single value.
     */
    inner class PlayerAndConversationZipped(val playerResponse: PlayerResponse, val conversationsResponse: ConversationsResponse)

    private fun getZippedData(playerResponse: PlayerResponse,
                              conversationsResponse: ConversationsResponse): PlayerAndConversationZipped {
        return PlayerAndConversationZipped(playerResponse, conversationsResponse)
    }

    /**
     * Requests the user's profile and one page of conversations and handles them together. zip
     * emits only after both have produced a value, and an error from either one goes to onError.
     * The new page is appended to conversationList rather than replacing it.
     */
    fun getConversations(offset: Int, since: Long?) {
        val playerRx = TorriNiaApiClient.api.getPlayerByIdRx(TorriNiaApplication.userData.userId)

        val conversationsRx = TorriNiaApiClient.api.getConversationsRx(offset, since)

        // The !! operators assert that both responses are non-null; a null response throws inside
        // the zip function, and the error reaches onError.
        val zippedData = Observable.zip(playerRx, conversationsRx,
                Func2<PlayerResponse?, ConversationsResponse?, PlayerAndConversationZipped>
                { playerInfoResponse, conversationsResponse ->
                    getZippedData(playerInfoResponse!!, conversationsResponse!!)
                })

        // Cancels any earlier combined request, so only the newest response updates the list.
        unsubscribe(getZippedDataSubscription)

        getZippedDataSubscription = zippedData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayerAndConversationZipped>() {

                    override fun onNext(zippedData: PlayerAndConversationZipped) {
                        // The order matters: partnerIds are rebuilt for the whole list before
                        // polling starts, because updateOnlineStatus intersects partnerIds with
                        // the reported online users.
                        conversationList.value?.addAll(zippedData.conversationsResponse.conversations)
                        conversationsView?.setConversations(conversationList.value)
                        this@ChatViewModel.setPartnerIds(conversationList.value)
                        player = zippedData.playerResponse.data
                        subscribeForOnlineStatus(zippedData.conversationsResponse.conversations)
                    }

                    // A message is shown through chatError only when ErrorHelper.processError
                    // returns false; the other error handlers follow the same rule.
                    override fun onError(e: Throwable) {
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e))
                        }
                    }
                })
    }

    /**
     * Appends one more page and skips conversations whose id is already in the list. For example,
     * with limit 20 and a response of 12 conversations, the new ones are added and moreDataToLoad
     * becomes false; an empty response only clears the flag.
     */
    fun loadMoreConversations(limit: Int, since: Long?) {
        unsubscribe(getMoreConversationsSubscription)
        val getConversationsRx = TorriNiaApiClient.api.getConversationsRx(limit, since)
        getMoreConversationsSubscription = getConversationsRx.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<ConversationsResponse>() {
                    override fun onNext(response: ConversationsResponse?) {
                        response?.let {
                            if (it.conversations.isNotEmpty()) {
                                for (c in it.conversations) {
                                    // Rebuilds the id list for every incoming conversation, so
                                    // each check makes one pass over the current list.
                                    val alreadyLoaded = conversationList.value!!.map { cItem -> cItem.conversationId }.contains(c.conversationId)
                                    if (!alreadyLoaded) {
                                        conversationList.value?.add(c)
                                    }
                                }
                                conversationsView?.setConversations(conversationList.value)
                                this@ChatViewModel.setPartnerIds(conversationList.value)
                                subscribeForOnlineStatus(it.conversations)
                            }
                            if (it.conversations.size < limit) {
                                moreDataToLoad = false
                            }
                        }
                    }
                })
    }

    /**
     * Rebuilds partnerIds from partners for every conversation, replacing earlier values. A
     * conversation without partners ends up with an empty id list, not null.
     */
    private fun setPartnerIds(list: MutableList<Conversation>?) {
        list?.let {
            for (c in list) {
                c.partnerIds = mutableListOf()
                c.partners?.let { partners ->
                    for (p in partners) {
                        c.partnerIds.add(p.userId)
                    }
                }

            }
        }
    }

    /**
     * Adds the given ids to conversationsIds and then restarts the poll. The interval emits once
     * right away through startWith and then every 10 seconds, and each tick sends one online_users
     * event per stored id, so three ids mean three emits per tick. An empty id list leaves any
     * running poll as it is.
     */
    private fun subscribeForOnlineStatus(list: MutableList<Conversation>?) {
        list?.let {
            for (c in list) {
                c.conversationId?.let { id -> conversationsIds.add(id) }
            }
        }

        if (conversationsIds.isNotEmpty()) {
            unsubscribe(getOnlineStatusSubscription)

            // Without a scheduler argument, interval ticks on RxJava's computation scheduler;
            // observeOn moves the emits onto the main thread.
            val interval = Observable.interval(10, TimeUnit.SECONDS)
                    .startWith(1.toLong())

            getOnlineStatusSubscription = interval.flatMap {
                Observable.from(conversationsIds)
            }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SubscriberAdapter<String>() {
                        override fun onError(e: Throwable) {
                            if (!ErrorHelper.processError(e)) {
                                showResponseError(ErrorHelper.resolveErrorMessage(e))
                            }
                        }

                        override fun onNext(id: String?) {
                            sendEventOnlineUsers(id)
                        }
                    })


        }
    }

    /**
     * Each request gets a fresh UUID as its event id. A null id sends nothing, and nothing is sent
     * while socket.value is null.
     */
    private fun sendEventOnlineUsers(conversationId: String?) {
        conversationId?.let {
            val eventId = UUID.randomUUID().toString()

            val onlineUsersRequest = OnlineUsersRequest(eventId, conversationId)

            socket.value?.emit("online_users", toJson(onlineUsersRequest), onOnlineUsersAck())
        }
    }

    /**
     * These three emits carry no ack, so no reply is handled here. With no open conversation, the
     * id sent is null.
     */
    fun sendEventLeaveConversation() {
        val leaveConverstionModel = LeaveConverstion(conversation.value?.conversation?.conversationId)
        socket.value?.emit("conversation_leave", toJson(leaveConverstionModel))
    }

    fun sendEventDeleteConversation() {
        val deleteConverstionModel = DeleteConversation(conversation.value?.conversation?.conversationId)
        socket.value?.emit("conversation_delete", toJson(deleteConverstionModel))
    }

    fun sendEventDeleteMessage(messageId: String) {
        val deleteMessageModel = DeleteMessage(messageId)
        socket.value?.emit("message_delete", toJson(deleteMessageModel))
    }

    /**
     * Refreshes the unread count of one conversation. Whether or not id is null, it also reloads
     * the overall unread-conversations count.
     */
    fun getUnreadMessages(id: String?) {
        id?.let {
            unsubscribe(unreadMessagesSubscription)
            unreadMessagesSubscription = TorriNiaApiClient.api.getUnreadMessagesCount(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SubscriberAdapter<UnreadMessagesCountResponse>() {
                        override fun onNext(unreadMessagesResponse: UnreadMessagesCountResponse?) {
                            unreadMessagesResponse?.let {
                                updateMessagesUnreadCount(id, it.numberOfUnreadMessages)
                            }
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            if (!ErrorHelper.processError(e)) {
                                showResponseError(ErrorHelper.resolveErrorMessage(e))
                            }
                        }
                    })
        }

        loadUnreadConversationsCount()
    }

    /**
     * Changes only the first conversation with that id and redraws through conversationsView; the
     * LiveData itself is not set again.
     */
    private fun updateMessagesUnreadCount(id: String, count: Int) {
        conversationList.value?.firstOrNull { it.conversationId == id }?.let {
            it.numberOfUnreadMessages = count
            conversationsView?.setConversations(conversationList.value)
        }
    }

    /**
     * Requests a page with a size of 20 and the given since value and hands the result to
     * MessagesSubscriber with the initial flag. Nothing is requested when no conversation is open.
     */
    fun getMessages(since: Long, initial: Boolean) {
        messagesSubscription?.let {
            // Both checks apply only when a subscription already exists. A first call proceeds
            // even if isInChat is false, and isInChat must be non-null, which init ensures.
            if (!it.isUnsubscribed || !isInChat.value!!) {
                return
            }
        }
        if (conversation.value != null) {
            val conversationId = conversation.value?.conversation?.conversationId
            messagesSubscription = TorriNiaApiClient.api
                    .getMessagesRx(conversationId, 20, since)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MessagesSubscriber(initial, this))
        }
    }

    /**
     * Loads the first 20 friends. Failures are only logged, and friendsList keeps its previous
     * value.
     */
    fun getFriends() {
        unsubscribe(friendsSubscription)
        friendsSubscription = TorriNiaApiClient.api.getFriendsRx(0, 20, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayersResponse>() {

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }

                    override fun onNext(playersResponse: PlayersResponse?) {
                        playersResponse?.let {
                            friendsList.value = it.data
                        }
                    }
                })
    }

    /**
     * Leaves the handling of the result, and the use of action, to RemindConfirmationSubscriber.
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
     fun remindConfirmationRx(id: String, message: MessagePayload, action: () -> Unit) {
        unsubscribe(reminderSubscription)
        reminderSubscription = TorriNiaApiClient.api.remindConfirmation(id, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemindConfirmationSubscriber(action))
    }

    /**
     * Runs TYPING_TIMER_LENGTH after this user's last non-empty input and tells the server the
     * user stopped typing.
     */
    private val onTypingTimeout = Runnable { emitEventIsNoTyping() }

    /**
     * Runs EMITTER_TIMEOUT after a partner's last typing event and clears that partner as if a
     * no_typing event had arrived.
     */
    private val onReceiveEmitterTimeout = Runnable {
        someoneIsNotTyping(NoTyping(typingPlayerTimeOut.conversationId, typingPlayerTimeOut.userId))
    }

    /**
     * Appends an older page at the end of messageList, which is its oldest side. Reassigning the
     * same list to value is what notifies observers, since addAll alone does not, and it must
     * happen on the main thread.
     */
    internal fun addHistoryMessages(list: List<Message>?) {
        conversation.value?.conversation?.let {
            val chatMessages = getConversationMessages(list, it.partners)
            messageList.value?.addAll(chatMessages)
            messageList.value = messageList.value
        }
    }

    /**
     * Merges messages fetched after a reconnect by walking the input in reverse. Each message not
     * yet in the chat updates the conversation list and the unread counts, then goes into a bulk
     * batch or the on-hold list depending on listenToChatMessages. When listenToChatMessages is
     * null, nothing is processed at all.
     */
    internal fun synchronizeMessagesAfterReconnect(messages: List<Message>) {
        var t: ChatMessage
        val messagesToAddToChatInBulk = mutableListOf<ChatMessage>()
        if (conversation.value == null || conversation.value?.conversation == null) {
            return
        }

        listenToChatMessages.value?.let { listenToChatMessages ->
            for (m in messages.reversed()) {
                val containsMessage = messageList.value?.firstOrNull {
                    it.message?.messageId == m.messageId
                }
                if (containsMessage == null) {
                    addMessageToConversationList(m)

                    // The first item uses the current newest chat entry as its predecessor, and
                    // later items use the last batched item.
                    val prevMessage = messageList.value?.
                            let {
                                if (messagesToAddToChatInBulk.isEmpty()) it.firstOrNull()?.message
                                else messagesToAddToChatInBulk.last().message
                            }
                    // Each call also reloads the overall unread count and cancels the previous
                    // request of its kind. Only the last message's counts are certain to arrive.
                    m.conversationId?.let { getUnreadMessages(it) }
                    t = createChatMessage(null, m, prevMessage)

                    // When not listening, messages are parked only while isInChat is true;
                    // otherwise only the conversation list records them.
                    if (listenToChatMessages) {
                        messagesToAddToChatInBulk.add(t)
                    } else {
                        if (isInChat.value!!) {
                            addOnHoldMessage(t)
                        }
                    }
                }
            }
        }
        // addMessagesToChatInBulk inserts each item at the head in list order, so the last batched
        // item ends up as the newest.
        if (messagesToAddToChatInBulk.isNotEmpty()) {
            addMessagesToChatInBulk(messagesToAddToChatInBulk)
        }
    }

    /**
     * A null token logs the user out instead of connecting. Otherwise the old socket is
     * disconnected and a new one is built with the token; because it is posted, a connectSocket
     * call made right after may still see the old socket.
     */
    fun createSocket(accessToken: String?) {
        if (accessToken != null) {
            socket.value?.disconnect()
            socket.postValue(IO.socket("https://chat.example:443?token=$accessToken"))
        } else {
            TorriNiaApplication.logOut(TorriNiaApplication.appContext)
        }
    }

    /**
     * Does nothing when no socket is set; disconnectSocket behaves the same way.
     */
    fun connectSocket() {
        socket.value?.let {
            connect(it)
        }
    }

    fun disconnectSocket() {
        socket.value?.let {
            disconnect(it)
        }
    }

    /**
     * Runs on every connect and reconnect with a fresh event id; the ack goes to AckResolver.
     */
    private fun resumeSession() {
        val eventId = UUID.randomUUID().toString()
        val ack = AckEvent(eventId)
        socket.value?.emit("resume_session", toJson(ack), onAck())
    }

    /**
     * A null msgSendingUUID marks a message from the server, and only then are the conversation
     * list and unread counts updated. The method stops for messages already in messageList, for
     * messages of another conversation, and whenever listenToChatMessages is null. With listening
     * off, a server message is parked only while isInChat is true, and a local echo is dropped.
     */
    private fun addMessage(m: Message, msgSendingUUID: String?) {
        var prevMessage: Message? = null
        val containsMessage = messageList.value?.firstOrNull {
            it.message?.messageId == m.messageId
        }
        if (msgSendingUUID == null) {
            addMessageToConversationList(m)
            m.conversationId?.let { getUnreadMessages(it) }
        }

        listenToChatMessages.value?.let { listenToChatMessages ->
            if (containsMessage == null) {
                var chatMessage: ChatMessage
                if (m.conversationId != null) {
                    if (m.conversationId != conversation.value?.conversation?.conversationId) {
                        return
                    }
                }
                if (listenToChatMessages) {
                    // The current head is the newest shown message and serves as the predecessor
                    // for the sender-name decision.
                    val prevChatMessage = messageList.value?.let {
                        if (it.isNotEmpty()) it[0].message else null
                    }
                    chatMessage = createChatMessage(msgSendingUUID, m, prevChatMessage)

                    addMessageToChat(chatMessage)
                } else {
                    if (isInChat.value!! && msgSendingUUID == null) {
                        // Prefers the newest on-hold message as the predecessor, then the newest
                        // chat message, so consecutive parked messages are compared with each
                        // other.
                        prevMessage = onHoldMessageList.value?.let { list ->
                            if (list.isNotEmpty()) list[0].message
                            else messageList.value?.let { if (it.isNotEmpty()) it[0].message else null }
                        }
                        chatMessage = createChatMessage(msgSendingUUID, m, prevMessage)
                        addOnHoldMessage(chatMessage)
                    }
                }
            }
        }
    }

    /**
     * Inserts each item at the head of a copy of messageList in list order and fixes the neighbour
     * flags after every insert, then posts the copy. Duplicates are checked against messageList.
     * The ids of added messages that already have a reader other than the current user are sent in
     * one message_read emit, even when that list is empty.
     */
    private fun addMessagesToChatInBulk(list: List<ChatMessage>) {
        // postValue works from any thread but applies the value later on the main thread, so
        // reading messageList right after this call still returns the old list.
        loadingHistory.postValue(false)
        val allMessages = messageList.value?.toMutableList()
        allMessages?.let {
            val ids = mutableListOf<String>()
            for (m in list) {
                val containsMessage = messageList.value?.firstOrNull { it.message?.messageId == m.message?.messageId }
                if (containsMessage == null) {
                    it.add(0, m)
                    updatePreviousMessage(it)

                    m.message?.messageId?.let {
                        // first reader other than the current user
                        val otherReader = m.message?.readBy?.firstOrNull {
                            it != TorriNiaApplication.userData.userId
                        }
                        if (otherReader != null) {
                            ids.add(it)
                        }
                    }
                }

            }
            emitReadMessages(ids)
        }
        messageList.postValue(allMessages)
    }

    /**
     * Reached from socket listeners through addMessage and from the UI through sendMessage. The
     * update runs on the main thread, where the result is set directly.
     */
    @Synchronized
    private fun addMessageToChat(m: ChatMessage) {
        // Because the body is posted, the @Synchronized lock covers only the enqueueing. The
        // duplicate check and the insert run later on the main thread, one post at a time.
        Handler(Looper.getMainLooper()).post {
            val containsMessage = messageList.value?.firstOrNull { it.message?.messageId == m.message?.messageId }

            if (containsMessage == null) {

                loadingHistory.value = false

                // Works on a copy so the LiveData receives a new list object and the list that
                // observers already hold stays unchanged.
                val allMessageList = messageList.value?.toMutableList() ?: mutableListOf()
                allMessageList.add(0, m)
                updatePreviousMessage(allMessageList)
                this.messageList.value = allMessageList

                // emitReadMessages takes a list of message ids
                m.message?.messageId?.let { emitReadMessages(listOf(it)) }
            }
        }
    }

    /**
     * Inserts at the head unless a message with the same id is already parked. The list is changed
     * in place and never set again, so observers are not notified of these additions.
     */
    private fun addOnHoldMessage(m: ChatMessage) {
        val containsMessage = onHoldMessageList.value?.firstOrNull { it.message?.messageId == m.message?.messageId }
        if (containsMessage == null) {
            onHoldMessageList.value?.add(0, m)
        }
    }

    /**
     * Builds a display entry for a live message. showAvatar starts true for every received
     * message, and updatePreviousMessage later hides the avatar of the older neighbour when the
     * same sender follows. If the sender is not found, the avatar is an empty string and the name
     * is "unknown name".
     */
    private fun createChatMessage(msgSendingUUID: String?, message: Message, prevMessage: Message?): ChatMessage {
        val messageType = getMessageType(message)
        val showAvatar = messageType == RECEIVER
        val partners = conversation.value?.conversation?.partners
        val avatar = partners?.let { getSenderAvatar(message, it) } ?: ""
        val name = partners?.let { getSenderName(message, it) } ?: "unknown name"
        val showSenderName = getSenderNameVisibility(prevMessage, message)
        return ChatMessage(msgSendingUUID, true, messageType,
                false, showAvatar, false, message, avatar, name, showSenderName)
    }

    /**
     * Prepends the message to its conversation's lastMessages, re-sorts the list, then posts it
     * and redraws. When no conversation takes the message, the conversation is requested from the
     * server with get_conversation.
     */
    fun addMessageToConversationList(m: Message) {
        conversationList.value?.let {
            for (conv in it) {
                if (conv.conversationId == m.conversationId) {
                    val containsMessage = conv.lastMessages.firstOrNull { it.messageId == m.messageId }
                    if (containsMessage == null) {
                        conv.lastMessages.add(0, m)
                        sortConversationList()
                        conversationList.postValue(conversationList.value)
                        invalidateConversationList()
                        return
                    }
                }
            }
        }
        createConversation(m)
    }

    /**
     * The on-hold list is newest first, so reversing it gives the bulk insert the oldest message
     * first, and after the head inserts the newest is on top again. Clearing afterwards does not
     * affect the bulk insert, because reversed returns a new list.
     */
    fun synchronizeMessages() {
        onHoldMessageList.value?.let {
            addMessagesToChatInBulk(it.reversed())
            it.clear()
        }
    }

    /**
     * Looks the conversation up by id only. The three GetConversation forms here ask by
     * conversation id, by partner ids, or by activity payload.
     */
    private fun createConversation(m: Message) {
        val getConversation = GetConversation(null, m.conversationId, null)
        socket.value?.emit("get_conversation", toJson(getConversation), onGetConversationAck())
    }

    /**
     * Every player must have a userId, because a null one throws at the !!.
     */
    fun getConversation(playerList: MutableList<Player>) {
        val partnerIds = mutableListOf<String>()

        for (p in playerList) {
            partnerIds.add(p.userId!!)
        }

        val getConversation = GetConversation(partnerIds, null, null)
        socket.value?.emit("get_conversation", toJson(getConversation), onGetConversationAck())
    }

    fun getConversationForActivity(payload: PayloadActivity) {
        val getConversation = GetConversation(null, null, payload)
        socket.value?.emit("get_conversation", toJson(getConversation), onGetConversationAck())
    }

    /**
     * This factory and the two other ack factories share the same body: each parses the first ack
     * argument with ackFromJson and hands the result to AckResolver.
     */
    private fun onGetConversationAck(): Ack {
        return Ack { args ->
            val resp = ackFromJson(args[0].toString())
            ackResolver.resolveAck(resp)
        }
    }

    private fun onOnlineUsersAck(): Ack {
        return Ack { args ->
            val resp = ackFromJson(args[0].toString())
            ackResolver.resolveAck(resp)
        }
    }

    /**
     * Index 0 is the message just inserted, and index 1 is its older neighbour. The neighbour is
     * copied before it is changed, so the instance held by the previous list stays as it was. For
     * example, two received messages in a row from the same sender leave the older one without an
     * avatar or extra space; when the sender changes, the older one gets extra space and its
     * avatar is left as it was.
     */
    private fun updatePreviousMessage(chatMessageList: MutableList<ChatMessage>) {
        // update shown value in previous message
        if (chatMessageList.size > 1) {
            var prevMessage = chatMessageList[1]
            prevMessage = prevMessage.copy()

            // previous sender is same as current
            val prevSender = chatMessageList[0].message?.senderId
            if (prevSender == prevMessage.message?.senderId) {
                if (prevMessage.messageType == RECEIVER) {
                    prevMessage.showAvatar = false
                }
                prevMessage.showExtraSpace = false
            } else {
                prevMessage.showExtraSpace = true
            }
            chatMessageList[1] = prevMessage
        }

    }

    private fun onAck(): Ack {
        return Ack { args ->
            val resp = ackFromJson(args[0].toString())
            ackResolver.resolveAck(resp)
        }
    }

    /**
     * Socket.IO client listeners run on the client's own event thread; the chat insert they reach
     * goes through the main looper, and list updates use postValue. On connect, this requests the
     * newest page and then resumes the session.
     */
    override fun onConnect(): Emitter.Listener {
        return Emitter.Listener {
            Timber.d("userId:" + TorriNiaApplication.userData.userId + " connected")
            getMessages(Date().time, false)
            resumeSession()
        }
    }

    /**
     * Takes the same steps as onConnect.
     */
    override fun onReConnect(): Emitter.Listener {
        return Emitter.Listener {
            Timber.d("userId:" + TorriNiaApplication.userData.userId + " connected")
            getMessages(Date().time, false)
            resumeSession()
        }
    }

    /**
     * Decodes the first argument as a ChatError. resolveError logs every code but reacts only to
     * 401, with a token refresh.
     */
    override fun onConnectError(): Emitter.Listener {
        return Emitter.Listener {
            val error = errorFromJson(it[0].toString())
            error?.let {
                resolveError(it)
            }
        }
    }

    override fun onMessageReceived(): Emitter.Listener {
        return Emitter.Listener {
            // The as cast throws if fromJson returns anything other than an EventMessage,
            // including null; the other event listeners cast the same way.
            val event = fromJson(it[0].toString(), EventMessage::class.java) as EventMessage
            val message = event.payload
            message?.let { m ->
                if (m.senderId != TorriNiaApplication.userData.userId || m.bot) {
                    addMessage(m, null)
                }
            }
        }
    }

    /**
     * Records the reader on the message, then flushes the parked messages into the chat.
     */
    override fun onMessageRead(): Emitter.Listener {
        return Emitter.Listener {
            val event = fromJson(it[0].toString(), EventMessageRead::class.java) as EventMessageRead

            event.payload?.let {
                addReaderToMessage(it)
                synchronizeMessages()
            }
        }
    }

    /**
     * Ignores the user's own events. Each event from a partner restarts a 20-second timer
     * (EMITTER_TIMEOUT); if no new typing event arrives in that time, the partner is removed as if
     * no_typing had been received.
     */
    override fun onTypingReceived(): Emitter.Listener {
        return Emitter.Listener {
            val event = fromJson(it[0].toString(), EventTyping::class.java) as EventTyping
            event.payload?.let {
                if (TorriNiaApplication.userData.userId != it.userId) {
                    someoneIsTyping(it)
                    // Assigned before the timer is posted, so the runnable reads the conversation
                    // and user of this event.
                    typingPlayerTimeOut = it
                    mTimeOutHandler.removeCallbacks(onReceiveEmitterTimeout)
                    // timeout after been send typing
                    mTimeOutHandler.postDelayed(onReceiveEmitterTimeout, EMITTER_TIMEOUT.toLong())
                }
            }
        }
    }

    override fun onNoTypingReceived(): Emitter.Listener {

        return Emitter.Listener {
            val event = fromJson(it[0].toString(), EventNoTyping::class.java) as EventNoTyping
            event.payload?.let {
                if (TorriNiaApplication.userData.userId != it.userId) {
                    someoneIsNotTyping(it)
                }
            }
        }
    }

    override fun onUserLeft(): Emitter.Listener {
        return Emitter.Listener {
            val event = fromJson(it[0].toString(), EventUserLeft::class.java) as EventUserLeft

            event.payload?.let {
                val additionalPlayers = it.partners?.let { partners ->
                    val players = ArrayList<Player>()
                    for (partner in partners) {
                        players.add(partner as Player)
                    }
                    players
                }

                val conversationName = getConversationName(additionalPlayers!!)

                conversation.postValue(conversation.value?.copy(conversationName))
            }
        }
    }

    /**
     * Removes the message from the open conversation's lastMessages and from the matching row in
     * conversationList. messageList, the view and the LiveData values are not updated here.
     */
    override fun onMessageDeleted(): Emitter.Listener {
        return Emitter.Listener {
            val deleteEvent = fromJson(it[0].toString(), EventMessage::class.java) as EventMessage
            val id = deleteEvent.payload?.messageId
            val conversationId = deleteEvent.payload?.conversationId
            conversation.value?.conversation?.lastMessages?.removeAll { message ->
                message.messageId == id
            }
            conversationList.value?.
                    firstOrNull { it.conversationId == conversationId }
                    ?.lastMessages?.removeAll { it.messageId == id  }
        }
    }

    /**
     * Reconciles the online set of each conversation with the latest online id list, and removes
     * the current user from the passed list itself, which changes the caller's list. For example,
     * with partnerIds [a, b], a reported list [me, b, c] and a stored set [a]: the list becomes
     * [b, c], the set is {b}, b is added and a is removed, leaving [b]. Since that set is
     * non-empty and the row was offline, the row turns online and its item is redrawn.
     */
    @Synchronized
    fun updateOnlineStatus(onlineUsersIds: MutableList<String>?) {
        val userId = TorriNiaApplication.userData.userId
        onlineUsersIds?.let { idList ->
            idList.remove(userId)
            conversationList.value?.let { list ->
                for (conversation in list.withIndex()) {
                    // Gives the conversation an empty online list the first time it is seen, so
                    // the !! on the next line cannot throw.
                    conversation.value.onlineUsersIds
                            ?: conversation.value.apply { this.onlineUsersIds = mutableListOf() }
                    val onlineUsersForConversation = conversation.value.onlineUsersIds!!
                    var set: MutableSet<String> = mutableSetOf()
                    if (conversation.value.partnerIds != null) {
                        set = conversation.value.partnerIds.intersect(idList).toMutableSet()
                    }

                    val intersectSet = set.subtract(onlineUsersForConversation)
                    if (intersectSet.isNotEmpty()) {
                        onlineUsersForConversation.addAll(intersectSet)
                    }

                    val subtractSet = onlineUsersForConversation.subtract(set)
                    if (subtractSet.isNotEmpty()) {
                        onlineUsersForConversation.removeAll(subtractSet)
                    }

                    // isConversationOnline ends up with the last state change posted in this loop;
                    // it does not track the open conversation.
                    if ((onlineUsersForConversation.isNotEmpty()) && !conversation.value.isConversationOnline) {
                        conversation.value.isConversationOnline = true
                        isConversationOnline.postValue(true)
                        conversationsView?.updateConversationItem(conversation.index)
                    } else if (onlineUsersForConversation.isEmpty() && conversation.value.isConversationOnline) {
                        conversation.value.isConversationOnline = false
                        isConversationOnline.postValue(false)
                        conversationsView?.updateConversationItem(conversation.index)
                    }
                }
            }
        }
    }

    /**
     * Acts only when the read event's conversation is in conversationList and its message is in
     * messageList, and readBy must be non-null or the !! throws. The reader is added once, and the
     * list is redrawn even when the reader was already present.
     */
    private fun addReaderToMessage(read: MessageRead) {

        conversationList.value?.
                firstOrNull { it.conversationId == read.conversationId }?.run {

                    messageList.value?.firstOrNull {
                        it.message?.messageId == read.messageId
                    }?.let {
                        it.message?.let {
                            if (!it.readBy?.contains(read.readerId)!!) {
                                it.readBy?.add(read.readerId)
                            }
                            invalidateConversationList()
                        }
                    }
        }
    }

    /**
     * Disconnecting first stops the socket, including its automatic reconnects, before a new token
     * is requested.
     */
    private fun refreshToken() {
        Timber.d("resfreshToken")
        disconnectSocket()
        authenticate()
    }

    private fun authenticate() {
        GcAuthenticator.refreshSocketToken(TorriNiaApplication.appContext)
    }

    private fun resolveError(e: ChatError) {
        Timber.d("socket connect error:" + e.code + ", " + e.type)
        when (e.code) {
            401 -> refreshToken()
        }
    }

    /**
     * Re-sends, through sendMessage, each recorded UUID whose message is still in messageList,
     * using the open conversation's id. The loop iterates over a copy because sendMessage appends
     * to messageEventUUIDs during the loop.
     */
    fun resendMessages() {
        messageEventUUIDs.value?.let { uuidList ->
            for (uuid in uuidList.toList()) {
                messageList.value?.firstOrNull {
                    uuid == it.eventUUID
                }?.let {
                    it.message?.let {
                        it.text?.payload?.messagePayload?.let {
                            it.message?.let {
                                sendMessage(it, conversation.value?.conversation?.conversationId, uuid)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * First shows the message locally through addMessage with its UUID, then records the UUID and
     * emits send_message. The emitted conversation id always comes from the open conversation;
     * conversationId is used only in the local copy. Partner ids are taken from
     * newConversationPartners, each of which needs a userId. Passing an existing UUID, as
     * resendMessages does, reuses it.
     */
    fun sendMessage(messageText: String, conversationId: String?, msgSendingUUID: String? = null) {
        val msgUUID = msgSendingUUID ?: UUID.randomUUID().toString()

        val message = createMessage(messageText, conversationId, msgUUID)
        addMessage(message, msgUUID)
        messageEventUUIDs.value?.add(msgUUID)

        val partnerIds = mutableListOf<String>()
        newConversationPartners.value?.let {
            for (p in it) {
                partnerIds.add(p.userId!!)
            }
        }

        val conversationIdVal = conversation.value?.conversation?.conversationId
        val sendMessage = SendMessage(msgUUID, conversationIdVal, partnerIds, "message", messageText)
        val json = toJson(sendMessage)
        socket.value?.emit("send_message", json, onAck())
    }

    /**
     * Works like sendMessage for shared content. messageType must be "slot" with a SlotPayload or
     * "match" with a Match; otherwise the cast fails, or message stays unassigned and throws at
     * addMessage. The emitted conversation id is the conversationId argument.
     */
    fun sendSharing(messageType: String, toShare: Any, conversationId: String?, msgSendingUUID: String? = null) {
        val msgUUID = msgSendingUUID ?: UUID.randomUUID().toString()

        lateinit var message : Message

        if (messageType == "slot") {
            message = createSlot(messageType, toShare as SlotPayload, conversationId, msgUUID)
        }

        if (messageType == "match") {
            message = createMatch(messageType, toShare as Match, conversationId, msgUUID)
        }

        addMessage(message, msgUUID)
        messageEventUUIDs.value?.add(msgUUID)

        val partnerIds = mutableListOf<String>()
        newConversationPartners.value?.let {
            for (p in it) {
                partnerIds.add(p.userId!!)
            }
        }

        val sendMessage = SendMessage(msgUUID, conversationId, partnerIds, messageType, toShare)
        val json = toJson(sendMessage)
        socket.value?.emit("send_message", json, onAck())
    }

    /**
     * The three create functions differ only in which Payload field they fill and in the type
     * string. Each one stamps the current user as sender and the current time as an ISO 8601 UTC
     * string.
     */
    private fun createMessage(messageText: String, conversationId: String?, eventUUID: String?): Message {
        val messagePayload = MessagePayload(messageText)

        val payload = Payload(messagePayload)
        val text = Text("message", payload)

        val date = DateHelper.toISO8601UTC(Date())

        return Message(TorriNiaApplication.userData.userId, eventUUID, null,
                text, null, date, conversationId, "message", true, false)
    }

    private fun createSlot(messageType: String, slotPayload: SlotPayload,
                           conversationId: String?, eventUUID: String?): Message {
        val payload = Payload(slotPayload = slotPayload)
        val text = Text(messageType, payload)

        val date = DateHelper.toISO8601UTC(Date())

        return Message(TorriNiaApplication.userData.userId, eventUUID, null,
                text, null, date, conversationId, messageType, true, false)
    }

    private fun createMatch(messageType: String, matchPayload: Match,
                            conversationId: String?, eventUUID: String?): Message {
        val payload = Payload(matchPayload = matchPayload)
        val text = Text(messageType, payload)

        val date = DateHelper.toISO8601UTC(Date())

        return Message(TorriNiaApplication.userData.userId, eventUUID, null,
                text, null, date, conversationId, messageType, true, false)
    }

    /**
     * Anything not sent by the current user counts as RECEIVER, bots included.
     */
    private fun getMessageType(message: Message): Int {
        return if (message.senderId == TorriNiaApplication.userData.userId) {
            SENDER

        } else {
            RECEIVER
        }
    }

    /**
     * Shows an avatar only on a received message whose sender differs from the previous one. For
     * example, received messages from A then A give false for the second, A then B gives true, and
     * a sent message always gives false.
     */
    private fun getAvatarVisibility(prevMessage: Message?, message: Message, messageType: Int): Boolean {
        var showAvatar = false
        if (messageType == RECEIVER) {
            showAvatar = true
            if (prevMessage != null) {
                showAvatar = prevMessage.senderId != message.senderId
            }
        }
        return showAvatar
    }

    private fun getSenderNameVisibility(prevMessage: Message?, message: Message): Boolean {
        var showSenderName = false
        // Elvis binds tighter than >, so this reads (size ?: 0) > 2: three or more partners show
        // names, and with no open conversation no names are shown.
        val show = conversation.value?.conversation?.partners?.size ?: 0 > 2
        if (show) {
            showSenderName = true
            if (prevMessage != null) {
                showSenderName = prevMessage.senderId != message.senderId
            }
        }
        return showSenderName
    }

    /**
     * Adds space before a message whose sender differs from the previous one, and before a message
     * with no predecessor.
     */
    private fun getExtraSpaceVisibility(prevMessage: Message?, message: Message): Boolean {
        return if (prevMessage != null) {
            prevMessage.senderId != message.senderId
        } else true
    }

    private fun getSenderAvatar(message: Message, partnersList: List<Player>): String? {
        return partnersList.firstOrNull { it.userId == message.senderId }?.photoUrl
    }

    private fun getSenderName(message: Message, partnersList: List<Player>): String? {
        return partnersList.firstOrNull {
            it.userId == message.senderId
        }?.let {
            "${it.firstName} ${it.lastName}"
        }
    }

    /**
     * Converts a history page into display entries. The current oldest shown message is the first
     * predecessor, since pages are appended at the oldest end. With a null partnersList, the
     * avatar and name stay null instead of taking the fallbacks.
     */
    fun getConversationMessages(messageDtos: List<Message>?, partnersList: List<Player>?): MutableList<ChatMessage> {
        val messages = mutableListOf<ChatMessage>()
        val messageList = this.messageList.value

        var prevMessage: ChatMessage? = messageList?.let {
            if (it.isNotEmpty()) it.last() else null
        }

        messageDtos?.let {
            for (dto in it) {

                val messageType = getMessageType(dto)
                // dto is older than prevMessage, so this sets the name flag on prevMessage from
                // its older neighbour, which may change an entry already in messageList. Within a
                // run from one sender, the name ends up on the oldest entry.
                prevMessage?.let { it.showSenderName = getSenderNameVisibility(it.message, dto)
                }

                val showAvatar = getAvatarVisibility(prevMessage?.message, dto, messageType)
                val showExtraSpace = getExtraSpaceVisibility(prevMessage?.message, dto)

                val senderAvatar = partnersList?.let { getSenderAvatar(dto, partnersList) ?: "" }
                val senderName = partnersList?.let { getSenderName(dto, partnersList) ?: "unknown name" }
                val showSenderName = getSenderNameVisibility(prevMessage?.message, dto)

                prevMessage = ChatMessage(null, false, messageType, false, showAvatar, showExtraSpace, dto, senderAvatar, senderName, showSenderName)
                messages.add(prevMessage!!)
            }
        }
        return messages
    }

    /**
     * Only texts whose emptiness differs from the current sendEnabled pass, so sendEnabled follows
     * whether the text is empty.
     */
    fun observeInputText(inputTextView: EditText) {
        val inputTextChangeEventObservable = RxTextView.textChanges(inputTextView)

        // For example, with sendEnabled null or false, typing "h" passes and enables sending, "hi"
        // is filtered out because the text is still non-empty, and clearing the field passes and
        // disables sending.
        val inputTextNumberCharsInEventObservable =
                inputTextChangeEventObservable.filter { t -> t.isNotEmpty() != sendEnabled.value }

        inputTextSubscription = inputTextNumberCharsInEventObservable.subscribe { t ->
            sendEnabled.value = t.isNotEmpty()
        }
    }

    /**
     * Sorts in place with LastMessageDateComparator; lists of zero or one entries are left alone.
     */
    private fun sortConversationList() {
        conversationList.value?.let {
            if (it.size > 1) {
                it.sortWith(LastMessageDateComparator())
            }
        }
    }

    /**
     * Starts two RxJava 2 streams, one for network connectivity and one for internet reachability,
     * and both set LiveData on the main thread. Calling this twice adds a second pair of streams.
     */
    fun monitorNetworkConnection(context: Context) {
        var disposable: Disposable
        disposable = ReactiveNetwork.observeNetworkConnectivity(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { connectivity ->
                    this.connectivity.value = connectivity
                }
        compositeDisposable.add(disposable)

        disposable = ReactiveNetwork.observeInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { isConnectedToInternet ->
                    this.isConnectedToInternet.value = isConnectedToInternet
                }
        compositeDisposable.add(disposable)
    }

    /**
     * Handles the device network signal. For example, when the internet check reports false the
     * state becomes NO_INET; when a network then becomes available the state goes to CONNECTED and
     * the bar shows "connecting"; when the internet check then reports true the bar shows
     * "connected".
     */
    fun setConnectionState(connectivity: Connectivity) {
        val prevState = connectionState
        connectionState = if (connectivity.available())
            ConnectionState.CONNECTED else ConnectionState.NOT_CONNECTED

        if ((connectionState == ConnectionState.CONNECTED) && (prevState == ConnectionState.NO_INET)) {
            connectionBarState.value = "connecting"
        }

        if (connectionState == ConnectionState.NOT_CONNECTED) {
            connectionBarState.value = "no_inet_connection"
        }
    }

    /**
     * Handles the reachability signal and overwrites whatever state the other overload set.
     */
    fun setConnectionState(isConnectedToInternet: Boolean) {
        connectionState = if (isConnectedToInternet)
            ConnectionState.INET_AVAILABLE else ConnectionState.NO_INET

        if (connectionState == ConnectionState.INET_AVAILABLE) {
            connectionBarState.value = "connected"
        }

        if (connectionState == ConnectionState.NO_INET) {
            connectionBarState.value = "no_inet_connection"
        }
    }

    /**
     * Builds the partner search pipeline. On the main thread, empty text loads friends, non-empty
     * text clears isChipDeletable, and text of AUTOCOMPLETE_MIN_CHARS characters or fewer empties
     * the suggestions. Longer text turns progress on, waits for AUTOCOMPLETE_DELAY ms without
     * changes and then queries players; switchMap drops a search whose text has been replaced. For
     * example, typing "ab" and then "abc" within 300 ms searches only for "abc".
     */
    fun subscribeSearchChatPartnerInput(searchInput: SearchPartnerInputEditText) {
        unsubscribe(searchPartnerSubscription)
        val inputTextChangeObservable = RxTextView.textChangeEvents(searchInput)
                .map { textV ->
                    val text = textV?.text().toString()
                    if (text.isEmpty()) {
                        getFriends()
                    } else {
                        if (isChipDeletable.value == true) {
                            isChipDeletable.value = false
                        }
                    }

                    if (text.length <= AUTOCOMPLETE_MIN_CHARS) {
                        partnerSuggestionList.value?.let { list ->
                            if (list.isNotEmpty()) {
                                partnerSuggestionList.value = mutableListOf()
                            }
                        }
                    }
                    text
                }.observeOn(AndroidSchedulers.mainThread())

        val progressChangeObservable = inputTextChangeObservable
                .doOnNext { text ->
                    if (text.length > AUTOCOMPLETE_MIN_CHARS) {
                        showProgress.value = true
                    }
                }
                .observeOn(Schedulers.io())

        val searchObservable = progressChangeObservable
                .filter { text -> text.length > AUTOCOMPLETE_MIN_CHARS }
                .debounce(AUTOCOMPLETE_DELAY.toLong(), TimeUnit.MILLISECONDS)
                .switchMap { text ->
                    TorriNiaApiClient.api.getPlayersRx(0, 10, "", text)
                            .subscribeOn(Schedulers.io())
                }

        searchPartnerSubscription = searchObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(PartnerSearchSubscriber(searchInput, this))
    }

    /**
     * Defers the redraw to a later turn of the main thread. The callback reads conversationList
     * again instead of using the value passed to just.
     */
    fun invalidateConversationList() {
        val observableList: Single<MutableList<Conversation>?> = Single.just(conversationList.value)

        observableList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    conversationsView?.setConversations(conversationList.value)
                }
    }

    /**
     * Sends all given ids in one message_read event with an ack.
     */
    fun emitReadMessages(unreadMessages: List<String>) {
        val readMessage = ReadMessage(unreadMessages)
        socket.value?.emit("message_read", toJson(readMessage), onAck())
    }

    /**
     * Typing signals carry only the open conversation's id and have no ack.
     */
    fun emitEventIsTyping() {
        val typingResponse = TypingResponse(conversation.value?.conversation?.conversationId)
        socket.value?.emit("typing", toJson(typingResponse))
    }

    fun emitEventIsNoTyping() {
        val noTypingResponse = NoTypingResponse(conversation.value?.conversation?.conversationId)
        socket.value?.emit("no_typing", toJson(noTypingResponse))
        mTimeOutHandler.removeCallbacks(onReceiveEmitterTimeout)
    }

    /**
     * Counts only events for the open conversation when its partner list is non-null. isTyping is
     * posted true after the partner lookup, whatever the lookup finds.
     */
    private fun someoneIsTyping(typing: Typing) {
        val partners = conversation.value?.conversation?.partners
        val t = conversation.value?.conversation
        if (t != null && t.conversationId == typing.conversationId) {
            if (partners != null) {
                for (p in partners) {
                    if (p.userId == typing.userId) {
                        recognizeAndAddTyper(p)
                        break
                    }
                }
                isTyping.postValue(true)
            }
        }
    }

    private fun recognizeAndAddTyper(p: Player) {
        val findPlayer = whoIsTyping.none { it.userId == p.userId }
        if (findPlayer) {
            whoIsTyping.add(p)
        }
    }

    private fun recognizeAndRemoveTyper(p: Player) {
        val findPlayer = whoIsTyping.filter { it.userId == p.userId }
        whoIsTyping.removeAll(findPlayer)
    }

    /**
     * Removes the partner and posts isTyping based on who remains, so the flag stays true while
     * another partner is still typing.
     */
    private fun someoneIsNotTyping(typing: NoTyping) {
        val partners = conversation.value?.conversation?.partners
        val t = conversation.value?.conversation
        if (t != null && t.conversationId == typing.conversationId) {
            if (partners != null) {
                for (p in partners) {
                    if (p.userId == typing.userId) {
                        recognizeAndRemoveTyper(p)
                        break
                    }
                }

                if (whoIsTyping.size < 1) {
                    isTyping.postValue(false)
                } else {
                    isTyping.postValue(true)
                }
            }
        }
    }

    /**
     * After 200 ms without changes, non-empty text emits typing and restarts a TYPING_TIMER_LENGTH
     * timer whose expiry emits no_typing; empty text emits no_typing at once. For example, typing
     * a key every second sends typing about once a second and keeps pushing the 5-second timer
     * back; a 5-second pause sends no_typing.
     */
    fun setObserverToInputTextForEmitting(sendEditText: EditText) {
        val inputTextChangeObservable = RxTextView.afterTextChangeEvents(sendEditText)
        val inputTextIsEmptyObservable = inputTextChangeObservable.map { event ->
            event.editable().toString().isEmpty()
        }.debounce(200, TimeUnit.MILLISECONDS)

        // debounce delivers on RxJava's computation scheduler, so the emits run there; the handler
        // calls only queue work on the handler's looper.
        inputTextIsEmptyObservable.subscribe { isEmpty ->
            if (!isEmpty) {
                mTypingHandler.removeCallbacks(onTypingTimeout)
                mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())
                emitEventIsTyping()
            } else {
                emitEventIsNoTyping()
            }
        }

    }

    /**
     * Cancels any earlier count request and publishes numberOfUnreadConversations.
     */
    fun loadUnreadConversationsCount() {
        unsubscribe(unreadNumber)
        unreadNumber = TorriNiaApiClient.api
                .getUnreadConversationsCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<UnreadConversationsCountResponse>() {
                    override fun onNext(response: UnreadConversationsCountResponse?) {
                        response?.let {
                            unreadConversationsCount.value = it.numberOfUnreadConversations
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e))
                        }
                    }
                })
    }

    private fun getConversationName(additionalPlayers: ArrayList<Player>): String {
        if (additionalPlayers.size > 0) {
            throw NullPointerException()
        }
        return ""
    }

    /**
     * AUTOCOMPLETE_MIN_CHARS is an exclusive bound, so a search starts at two characters.
     * AUTOCOMPLETE_DELAY, TYPING_TIMER_LENGTH and EMITTER_TIMEOUT are in milliseconds, as debounce
     * and postDelayed use them.
     */
    companion object {
        const val AUTOCOMPLETE_MIN_CHARS = 1
        const val AUTOCOMPLETE_DELAY = 300
        const val TYPING_TIMER_LENGTH = 5000
        const val READ_MESSAGE_DELAY = 1000
        const val EMITTER_TIMEOUT = 20000
    }
}
