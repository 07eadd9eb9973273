/*
 * Lets the user pick where to share a Message: it asks SharingViewModel for conversations, lists
 * those with an active partner other than the current user, and opens
 * ConversationSharedItemFragment on tap. Typing in the search box swaps that list for players
 * found by name; tapping a player sets up a two-partner conversation on the activity's chat view
 * model, waits for its conversation LiveData to emit, then adds a ConversationFragment carrying
 * the message. `message` and the listener are set through create, before the view is built. The
 * search stream starts once conversations arrive and is unsubscribed in onDestroyView.
 */
package com.torrinia.android.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.chat.persistence.Message
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.model.Player
import com.torrinia.android.player_search.adapters.PlayerAdapter
import com.torrinia.torrinia.databinding.FragmentChooseChatConversationListBinding
import com.jakewharton.rxbinding.widget.RxTextView
import com.zendesk.sdk.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ChooseChatConversationFragment : MainFeatureFragment() {
    /**
     * Holds the latest subscription made by observeBrowser so onDestroyView can stop the search
     * stream.
     */
    private var browserObservable: Subscription? = null

    lateinit var binding: FragmentChooseChatConversationListBinding

    /**
     * Set only by create; reading it earlier throws UninitializedPropertyAccessException, and both
     * the shared-item screen and the opened conversation read it.
     */
    lateinit var message: Message

    /**
     * Observer for when conversation is ready
     */
    private lateinit var conversationObserver: Observer<ChatConversation>

    /**
     * Scoped to the host activity, so this fragment shares the instance with the activity and its
     * other fragments.
     */
    val sharingViewModel: SharingViewModel by activityViewModels()


    //////////////////////////////////////////////////////////////////////
    /////////////////// LIFECYCLE FUN ///////////////////////////////////
    ////////////////////////////////////////////////////////////////////


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseChatConversationListBinding.inflate(inflater, container, false)
        binding.fragment = this
        // Lets the data binding observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        (activity as MainActivity).supportActionBar?.hide()

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loadingSpinner.show()

        // The result comes back through conversationList below, which hides the spinner shown just
        // above.
        sharingViewModel.getConversations()

        /*
            - Once my conversations are returned (if I have any), we show the list.
        */
        sharingViewModel.conversationList.observe(this, Observer {
            // The search stream is wired only after the first conversation list arrives, so typing
            // before then changes nothing.
            observeBrowser()
            initChatRecycler(it)
            binding.loadingSpinner.hide()
        })


        onClicks()

        removeKeyBoard()
    }

    /**
     * Builds a new adapter for each search result; a tap hides the keyboard and starts a
     * conversation with that player.
     */
    internal fun initPlayerRecycler(dataSet: List<Player>) {
        with(binding) {
            with(playerRecycler) {
                layoutManager = LinearLayoutManager(this@ChooseChatConversationFragment.context)
            }
            with(playerRecycler) {
                playerRecycler.adapter = PlayerAdapter {
                    removeKeyBoard()
                    sendMessageAction(it)
                }.apply { addItemsToQueue(dataSet) }
            }
        }
    }


    /**
     * The chat list shows only the filtered conversations, and a tap opens the shared-item screen
     * for the chosen one.
     */
    private fun initChatRecycler(conversList: List<Conversation>) {
        // Keep only conversations with at least one active partner other than the current user
        val filteredList: ArrayList<Conversation> =
            conversList.filter { conversation ->
                val x = conversation.partners?.filter { player ->
                    player.userId != TorriNiaApplication.userData.userId
                }

                // Example: partners [me, A inactive, B active] is kept, [me, A inactive] is
                // dropped and [me] alone is dropped because any on an empty list is false; a null
                // partners list makes !! throw.
                x?.any { it.active }!!
            } as ArrayList<Conversation>

        with(binding) {
            with(chatRecycler) {
                layoutManager = LinearLayoutManager(this@ChooseChatConversationFragment.context)
            }

            // Any exception while building the adapter, for example requireContext on a detached
            // fragment, is swallowed and the recycler keeps no adapter.
            try {
                with(binding.chatRecycler) {
                    adapter = ChooseChatToShareAdapter(
                        requireContext(),
                        filteredList
                    ) {
                        showConversationWithSharedItem(it)
                    }
                }
            } catch (exc: Exception) {

            }
        }
    }


    private fun observeBrowser() {
        // Every text change toggles the views at once in doOnNext, while debounce lets a text
        // through to the search only after a second with no further change. Example: typing "ab"
        // quickly toggles the views twice but runs one search for "ab". An empty text also passes
        // the debounce and is searched.
        RxTextView.textChangeEvents(binding.searchInput)
            .map { it?.text() ?: "" }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (it.isEmpty()) {
                        setViewsToVisible(binding.chatRecycler, binding.hint)
                        setViewsToGone(
                            binding.btnClearSearchInput,
                            binding.searchProgressBar,
                            binding.playerRecycler
                        )
                        binding.loadingSpinner.hide()
                    } else {
                        binding.loadingSpinner.show()
                        setViewsToVisible(
                            binding.btnClearSearchInput,
                            binding.searchProgressBar,
                            binding.playerRecycler
                        )
                        setViewsToGone(binding.chatRecycler, binding.hint)
                    }
                }
            }
            .debounce(1, TimeUnit.SECONDS)
            .subscribe {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The callback fills the player list and hides both progress indicators.
                    sharingViewModel.findPlayersByName(it.toString()) { response ->
                        initPlayerRecycler(response.data)
                        setViewsToGone(binding.searchProgressBar)
                        binding.loadingSpinner.hide()
                    }
                }
            }.let { browserObservable = it }
    }

    private fun onClicks() {
        with(binding) {

            btnBackScreen.setOnClickListener {
                (activity as MainActivity).onBackPressed()
            }

            btnClearSearchInput.setOnClickListener {
                // Clearing emits an empty text event, which brings back the chat list and hint.
                binding.searchInput.text.clear()
            }
        }
    }

    fun showConversationWithSharedItem(conver: Conversation) {
        addFragment(
            ConversationSharedItemFragment.create(conver, message, mOnAppBarSetListener),
            addToBackStack = true
        )
    }


    /* Start conversation */
    private fun sendMessageAction(player: Player) {
        /* Remove conversation from viewmodel , so that we have a clean conversation*/
        val chatViewModel = (activity as MainActivity).mChatViewModel
        // The conversation is reset to null before the observer is attached; the observer ignores
        // null, so it reacts only to a conversation set after this point.
        chatViewModel?.apply {
            conversation.value = null
            conversationObserver = createConversationObserver()
            conversation.reObserve(activity as LifecycleOwner, conversationObserver)
            newConversationPartners.value?.clear()
            newConversationPartners.value?.add(player)
            // The current user is inserted at index 0, so the partners end up as [current user,
            // chosen player].
            TorriNiaApplication.userData.user?.let {
                newConversationPartners?.value?.add(0, it)
            }

            newConversationPartners.value?.let { getConversation(it) }
        }
    }


    /**
     * Null values are skipped, so only a real conversation triggers opening the chat.
     */
    private fun createConversationObserver(): Observer<ChatConversation> {
        return Observer<ChatConversation> { conversation: ChatConversation? ->
            conversation?.let { onConversationExists(it) }
        }
    }


    private fun onConversationExists(conversation: ChatConversation) {
        // remove observers
        if (::conversationObserver.isInitialized) {
            val chatViewModel = (activity as MainActivity).mChatViewModel
            chatViewModel?.conversation?.removeObserver(conversationObserver)
        }

        // mark the conversation as opened from sharing
        ConversationFragment.comingFromSharing = true

        /* Remove previous messages so that the recycler will not notify any changes
            * and scroll to the bottom*/
        val activity = activity as MainActivity
        // The old list is cleared and then replaced by messages built from this conversation's
        // last messages and partners.
        activity.mChatViewModel?.messageList?.value?.clear()
        activity.mChatViewModel?.messageList?.value = activity.mChatViewModel?.getConversationMessages(
            conversation.conversation?.lastMessages?.toList(),
            conversation.conversation?.partners
        )

        /* Pass the shared message to the conversation */
        ConversationFragment.message = message

        /*Opening the conversation view*/
        with(ConversationFragment.create(true, (activity as MainActivity).mChatViewModel)) {
            (activity as AppCompatActivity?)?.supportFragmentManager?.beginTransaction()
                ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                ?.add(R.id.fragment_container, this, null)
                ?.addToBackStack(null)
                ?.commit()
        }
    }


    /**
     * Stops the debounced search so its callbacks don't touch the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        browserObservable?.unsubscribe()
    }

    companion object {
        /**
         * The only place that sets the message and app bar listener, so the fragment should be
         * built through here.
         */
        fun create(
            message: Message,
            listener: MainFeatureFragment.OnAppBarSetListener?
        ): ChooseChatConversationFragment =
            ChooseChatConversationFragment().also { chooseChatFragment ->
                chooseChatFragment.message = message
                chooseChatFragment.mOnAppBarSetListener = listener
            }
    }
}
