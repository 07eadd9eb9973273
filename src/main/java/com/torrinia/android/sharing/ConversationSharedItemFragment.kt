/*
 * Shows a message that is about to be shared inside a conversation's message list, and sends it
 * when the share button is tapped. create supplies the conversation and message directly. After
 * the system re-creates the fragment, onCreate rebuilds them from the JSON kept in the arguments.
 * onViewCreated then builds the list, hands the message to the adapter, sets the title and wires
 * the clicks, in that order, because addItemToShare casts the adapter that initMessageContainer
 * installs. onDestroyView calls removeSharedItem on that adapter, pairing it with addSharedItem.
 */
package com.torrinia.android.sharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.chat.persistence.Message
import com.torrinia.android.chat.persistence.SlotPayload
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.clubs.MainActivity
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentChatConversationShareditemBinding
import java.util.Date

class ConversationSharedItemFragment : MainFeatureFragment() {

    private val sharingViewModel: SharingViewModel by activityViewModels()

    /**
     * message and conversation are read from onViewCreated onwards, so they must be set by create
     * or by onCreate before the view exists.
     */
    lateinit var binding: FragmentChatConversationShareditemBinding
    lateinit var message: Message
    lateinit var conversation: Conversation

    companion object {
        /**
         * conversation and message are also kept in the arguments (as Gson JSON), from which
         * onCreate restores them when the system re-creates the fragment.
         */
        fun create(
            conver: Conversation,
            message: Message,
            listener: MainFeatureFragment.OnAppBarSetListener?
        ): ConversationSharedItemFragment {
            val fragment = ConversationSharedItemFragment()
            fragment.conversation = conver
            fragment.message = message
            fragment.mOnAppBarSetListener = listener
            fragment.arguments = Bundle().apply {
                putString("conversation", Gson().toJson(conver))
                putString("message", Gson().toJson(message))
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInitialized skips parsing when create already set the fields on this instance; only a
        // re-created fragment, whose fields are unset, falls back to the arguments, and
        // requireArguments throws if there are none.
        if (!::conversation.isInitialized) conversation = Gson().fromJson(requireArguments().getString("conversation"), Conversation::class.java)
        if (!::message.isInitialized) message = Gson().fromJson(requireArguments().getString("message"), Message::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatConversationShareditemBinding.inflate(inflater, container, false)
        // Exposing the fragment and a lifecycle owner lets the data-bound layout call into this
        // class and observe LiveData while the view lives.
        binding.fragment = this
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        removeKeyBoard()
        binding.loadingSpinner.hide()

        initMessageContainer()

        addItemToShare()

        setTitle()

        onClicks()
    }

    // Title lists the first names of the other active partners, comma separated
    private fun setTitle() {
        // Example: partners Ann (other, active), the current user and Cy (other, active) build
        // "Ann, Cy, ", and dropLast(2) trims it to "Ann, Cy"; with no matches the title stays
        // empty.
        var title = ""
        conversation.partners?.run {
            filter { it.userId != TorriNiaApplication.userData.userId && it.active }
                        .map { participant -> participant.firstName }.forEach {
                            title += "$it, "
                        }
        }
        binding.tvTitle.setText(title.dropLast(2))
    }

    private fun addItemToShare() {
        // The cast only holds after initMessageContainer has installed a MessageSharedListAdapter.
        val messageSharedListAdapter = binding.messageListRecycler.adapter as MessageSharedListAdapter
        messageSharedListAdapter.addSharedItem(message)
    }
    private fun removeItemToShare() {
        val messageSharedListAdapter = binding.messageListRecycler.adapter as MessageSharedListAdapter
        messageSharedListAdapter.removeSharedItem()
    }

    private fun initMessageContainer() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.stackFromEnd = true
        // reverseLayout places position 0 at the bottom, so scrollToPosition(0) below brings that
        // bottom item into view.
        linearLayoutManager.reverseLayout = true

        binding.messageListRecycler.layoutManager = linearLayoutManager
        // The first callback opens club details for a slot payload; the second opens
        // ActivitiesDiscoverMatchFragment on top of this screen.
        binding.messageListRecycler.adapter =
            MessageSharedListAdapter(context, conversation, {
            goToClubDetailActivity(it)
        }, {
            goToActivity(ActivitiesDiscoverMatchFragment.create(it, mOnAppBarSetListener, mOnOpenMenuListener))
        })

        binding.messageListRecycler.layoutManager!!
            .scrollToPosition(0)
    }

    private fun goToClubDetailActivity(slotPayload: SlotPayload) {
        // The club id and favorite flag are null when the payload carries no club or club info;
        // Date() passes the current time.
        startActivity(
            ClubDetailsActivity.newIntent(
                activity, slotPayload.club?.clubInfo?.clubId,
                Date(), slotPayload.club?.clubInfo?.favorite, true, slotPayload
            )
        )
    }
    fun onClicks() {
        binding.shareButton.setOnClickListener {
            // Only "slot" messages are sent; a tap on any other message type does nothing.
            when (message.messageType) {
                "slot" -> {
                    (activity as MainActivity).mChatViewModel.sendSharing(
                        "slot",
                        message.text.payload.slotPayload!!,
                        conversation.conversationId
                    )
                    // Leaves the screen right after handing the slot to the chat view model.
                    onBackPressed()
                }
            }
        }

        binding.backIcon.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }

    private fun goToActivity(fragment: ActivitiesDiscoverMatchFragment){
        val fragmentManager =
            activity!!.supportFragmentManager.beginTransaction().setTransition(
                FragmentTransaction.TRANSIT_FRAGMENT_OPEN
            )
        // The fragment is added over this one rather than replacing it, and the back stack entry
        // lets back return here.
        fragmentManager.add(
            R.id.fragment_container_full,
            fragment
        ).addToBackStack(null).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addItemToShare in onViewCreated, so each view creation adds the item once and
        // its teardown removes it.
        removeItemToShare()
    }
}
