/*
 * Shows the user's chat conversations from an activity-scoped ChatViewModel, lets the user open,
 * create or delete them, and asks for the notification permission. onViewCreated registers the
 * fragment as the view model's conversationsView, empties the shared list and requests the first
 * 20 conversations; setConversations and updateConversationItem are the callbacks that refresh the
 * list. The first delivery builds the adapter, click handlers and scroll paging; later deliveries
 * only swap the adapter's data. Opening a conversation writes it and its messages into the view
 * model before the child screen is added, and onChildFinish clears that state and redraws the
 * list.
 */
package com.torrinia.android.chat.ui.view

import android.Manifest
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.chat.ui.viewmodel.ChatViewModel
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.Player
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentChatConversationListBinding
import io.customer.sdk.CustomerIO

/**
 * selectedConversation is a conversation id to open as soon as a delivered list contains it. It is
 * nulled after opening, so later refreshes do not open it again.
 */
class ConversationListFragment(private var selectedConversation: String? = null) :
    MainFeatureFragment(), MainFeatureFragment.OnFinishListener,
    CreateConversationFragment.OnCreateConversation, ConversationsView {

    /**
     * The instance is scoped to the activity, so it is the same one handed to
     * ConversationFragment.create and shared with the child screens.
     */
    private val chatViewModel: ChatViewModel by activityViewModels()

    private var hasNotificationPermissionGranted = false

    /**
     * The launcher is created as a property initializer, which registers it while the fragment is
     * being constructed, before it can start.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            hasNotificationPermissionGranted = isGranted
            // A denial on API 33+ leads to one of two dialogs. If the system says a rationale
            // should be shown, the rationale dialog asks again. Otherwise the system prompt may no
            // longer appear, so the user is offered the app's settings page.
            if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                    showNotificationPermissionRationale()
                } else {
                    showSettingDialog()
                }
            }
        }

    /**
     * OK launches the same request again, which can lead back to the callback above. The version
     * check is repeated because POST_NOTIFICATIONS only exists from API 33.
     */
    private fun showNotificationPermissionRationale() {
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setTitle(getString(R.string.apns_of_alert_title))
            .setMessage(getString(R.string.apns_of_alert_message))
            .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    private fun showSettingDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogStyle)
            .setTitle(getString(R.string.apns_of_alert_title))
            .setMessage(getString(R.string.apns_of_alert_message))
            .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" URI makes the settings screen open this app's detail page rather
                // than a general list.
                intent.data = Uri.parse("package:${requireContext().packageName}")
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    /**
     * This is created in onCreate before onActivityCreated observes it. The same instance must be
     * kept so onDestroyView can remove exactly this observer.
     */
    private lateinit var chatErrorObserver: Observer<String?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        chatErrorObserver = createChatErrorObserver()

        // firstTimeOpening is an application-wide flag. Clearing it means only the first list
        // created in the process asks automatically.
        if (TorriNiaApplication.firstTimeOpening && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            TorriNiaApplication.firstTimeOpening = false
        }

        CustomerIO.instance().track("screen_conversations")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is bound to the activity's lifecycle, not the view's, so it is not ended
        // when the view is destroyed; onDestroyView removes it by hand.
        chatViewModel.chatError.reObserve(requireActivity(), chatErrorObserver)
    }

    override fun onDestroyView() {
        chatViewModel.chatError.removeObserver(chatErrorObserver)
        // The error is reset so a later observer does not show an old error again. The observer
        // ignores null.
        chatViewModel.chatError.value = null
        // Detached so the view model stops calling back into a binding whose view is gone (unless
        // a newer list's view has taken its place).
        if (chatViewModel.conversationsView === this) chatViewModel.conversationsView = null
        super.onDestroyView()
    }

    private fun createChatErrorObserver(): Observer<String?> {
        return Observer { chatError ->
            if (chatError != null) {
                showChatError(chatError)
            }
        }
    }

    private fun showChatError(chatError: String) {
        // An error ends whatever load showed the spinner, so the spinner is hidden before the
        // dialog.
        binding.loadingSpinner.hide()
        GcMaterialDialog.Builder(requireContext())
            .content(chatError)
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .positiveColorRes(R.color.torriNiaOrange)
            .build()
            .show()
    }

    /**
     * The adapter is refreshed first. Then, if the pending selectedConversation is in this list,
     * that conversation is opened. partners must be non-null for the match.
     */
    override fun setConversations(
        conversations: MutableList<Conversation>?,
    ) {

        setConversationsAdapter(conversations)

        val conversation = conversations?.find { it -> it.conversationId == selectedConversation }
        if (conversation != null) {
            val fullName = getConversationName(conversation.partners!!)
            showConversationFragment(
                ChatConversation(fullName, conversation)
            )
            selectedConversation = null
        }
    }

    override fun updateConversationItem(index: Int) {
        // The work is posted to the UI thread because notifyItemChanged has to run there, whatever
        // thread the view model calls from.
        requireActivity().runOnUiThread {
            binding.conversationsRecycler.adapter?.notifyItemChanged(index)
        }
    }

    /**
     * The empty-state label changes only for a non-null list; a null list keeps the last
     * visibility. The else branch runs only once per view: it builds the adapter, installs the
     * handlers and paging, then hides the spinner and enables the FAB that onViewCreated disabled.
     */
    private fun setConversationsAdapter(conversations: MutableList<Conversation>?) {
        if (conversations != null) {
            if (conversations.isEmpty()) {
                binding.emptyConversationList.visibility = View.VISIBLE
            } else {
                binding.emptyConversationList.visibility = View.GONE
            }
        }

        val adapter = binding.conversationsRecycler.adapter

        if (adapter != null) {
            (adapter as ConversationListAdapter).conversations = conversations?.toMutableList()
            adapter.notifyDataSetChanged()
        } else {

            val adapter = ConversationListAdapter(requireContext(), conversations)

            adapter.setOnConversationClickListener(object :
                ConversationListAdapter.OnConversationClickListener {

                override fun onShowConversation(conversation: ChatConversation?) {
                    if (conversation != null) {
                        showConversationFragment(conversation)
                    }
                }

                // The conversation is made the view model's current one and its messages are
                // cleared before the delete event is sent. The entry is then dropped locally from
                // both the list and the adapter.
                override fun onRemoveConversation(conversation: ChatConversation?) {
                    val conversationId = conversation?.conversation?.conversationId
                    if (conversation != null && conversationId != null) {

                        chatViewModel.conversation.value = conversation
                        chatViewModel.messageList.value?.clear()

                        chatViewModel.sendEventDeleteConversation()

                        deleteConversationFunction(conversationId)
                    }
                }
            })

            binding.conversationsRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.conversationsRecycler.adapter = adapter

            // Loads the next page once the list can no longer scroll down
            binding.conversationsRecycler.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the bottom is reached, and
                    // moreDataToLoad stops paging when no further data is expected.
                    if (chatViewModel.moreDataToLoad && !recyclerView.canScrollVertically(1)) {
                        loadMoreConversations()
                    }
                }
            })

            binding.loadingSpinner.hide()
            binding.fabNewConversation.isEnabled = true
        }
    }

    private fun loadMoreConversations() {
        // The page cursor is the updatedAt of the last message of the last loaded conversation. It
        // is parsed from ISO 8601 UTC and passed as epoch milliseconds with a page size of 20. For
        // example, with 20 conversations loaded, the 20th one's final message time becomes the
        // cursor for the next 20.
        if (chatViewModel.conversationList.value != null && chatViewModel.conversationList.value?.isNotEmpty() == true) {
            val lastMsgDate = chatViewModel.conversationList.value?.last()?.lastMessages?.last()?.updatedAt
            val lastDate = DateHelper.fromISO8601UTC(lastMsgDate)
            chatViewModel.loadMoreConversations(20, lastDate.time)
        }
    }

    /**
     * The current conversation and its messages are put into the shared view model before the
     * child is created, because ConversationFragment.create receives that view model. The child
     * takes over this fragment's app-bar and menu listeners and reports back through
     * onChildFinish.
     */
    fun showConversationFragment(conversation: ChatConversation) {
        chatViewModel.conversation.value = conversation
        chatViewModel.messageList.value?.clear()
        chatViewModel.messageList.value = chatViewModel.getConversationMessages(
            conversation.conversation?.lastMessages?.toList(),
            conversation.conversation?.partners
        )

        val conversationFragment = getConversationFragment(false)
        conversationFragment.setOnFinishListener(this)
        conversationFragment.mOnAppBarSetListener = mOnAppBarSetListener
        conversationFragment.mOnOpenMenuListener = mOnOpenMenuListener
        ConversationFragment.mustShowToolbarWhenLeaving = true
        addFragmentFull(conversationFragment, null, true)
    }

    /**
     * backOptionToList is passed straight through. The child is wired to
     * deleteConversationFunction so a delete made inside the chat also removes the row here.
     */
    private fun getConversationFragment(backOptionToList: Boolean): ConversationFragment {
        val conversationFragment =
            ConversationFragment.create(backOptionToList, chatViewModel)
        conversationFragment.deleteConvrsation = ::deleteConversationFunction
        return conversationFragment
    }

    /**
     * The entry is removed from both copies of the list. The cast requires the adapter built by
     * setConversationsAdapter.
     */
    fun deleteConversationFunction(id: String) {
        chatViewModel.conversationList.value?.removeAll { it.conversationId == id }
        (binding.conversationsRecycler.adapter as ConversationListAdapter).removeConversation(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatConversationListBinding.inflate(inflater, container, false)
        // Paging is re-enabled for each new view because the list is reloaded from its first page.
        chatViewModel.moreDataToLoad = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner stays visible and the FAB stays disabled until the first setConversations
        // builds the adapter. The null cursor asks for the newest 20.
        chatViewModel.conversationsView = this
        binding.loadingSpinner.show()
        binding.fabNewConversation.isEnabled = false

        chatViewModel.conversationList.value?.clear()
        chatViewModel.getConversations(20, null)

        binding.fabNewConversation.setOnClickListener { showCreateConversation() }

        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }.launch(POST_NOTIFICATIONS)
    }

    /**
     * The create screen replaces this one on the back stack. It reports back through onFinish and
     * onCreateConversation, and gets the app-bar listener only when one is set.
     */
    private fun showCreateConversation() {
        val createConversationFragment = CreateConversationFragment.create()
        createConversationFragment.setOnFinishListener(this)
        createConversationFragment.setOnOpenMenuListener(requireActivity() as MainFeatureFragment.OnOpenMenuListener)
        createConversationFragment.setOnCreateConversationListener(this)
        if (mOnAppBarSetListener != null)
            createConversationFragment.setOnAppBarSetListener(mOnAppBarSetListener!!)

        replaceFragment(createConversationFragment, null, true)
    }

    /**
     * The message list is rebuilt from the new conversation's last messages. The create screen is
     * popped off the back stack and replaced by the conversation, created with backOptionToList
     * set to true.
     */
    override fun onCreateConversation(conversation: ChatConversation) {
        chatViewModel.messageList.value?.clear()
        chatViewModel.messageList.value = chatViewModel.getConversationMessages(
            conversation.conversation?.lastMessages?.toList(),
            conversation.conversation?.partners
        )

        val conversationFragment = getConversationFragment(true)

        fragmentManager?.popBackStack()
        replaceFragment(conversationFragment, null, true)
    }

    /**
     * The app bar is reset to the list's look each time the menu is prepared, since child screens
     * change it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (mOnAppBarSetListener != null) {
            //noinspection ConstantConditions
            mOnAppBarSetListener!!.onShowBar()
            mOnAppBarSetListener!!.onNavigationIconSet(R.drawable.ic_menu_white_24px)
            mOnAppBarSetListener!!.onElevationSet(true)
            mOnAppBarSetListener!!.onTitleSet(getString(R.string.chat))
            mOnAppBarSetListener!!.onHideSpinner()
            mOnAppBarSetListener!!.onHideEdit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            return propagateOrOpenMenu()
        }
        return false
    }

    /**
     * When child fragments are on the back stack, false leaves the home press unhandled here.
     * Otherwise the side menu is opened and the press counts as handled.
     */
    private fun propagateOrOpenMenu(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            return false
        } else {
            if (mOnOpenMenuListener != null) {
                mOnOpenMenuListener!!.onOpenMenu()
            }
            return true
        }
    }

    /**
     * When a child closes, unread messages are fetched for the conversation that was open. The
     * shared chat state is then cleared and the list is redrawn from the view model's copy.
     */
    override fun onChildFinish() {
        val conversationId = chatViewModel.conversation.value?.conversation?.conversationId
        chatViewModel.getUnreadMessages(conversationId)
        chatViewModel.conversation.value = null
        chatViewModel.isInChat.value = false
        chatViewModel.partnerSuggestionList.value?.clear()

        if (chatViewModel.conversationList.value != null) {
            setConversationsAdapter(chatViewModel.conversationList.value)
        }
    }

    /*
    * Returns the name of the conversation depending on its participants.
    * The conversation name is formed by the first name and last name of the partner if the conversation has one partner,
    * or the participants first names, if the conservation has more than one partner
    * */
    private fun getConversationName(partners: List<Player>): String {
        // The partners list includes the current user, who is skipped. With 2 entries (me, A B),
        // the result is the other person's full name, "A B". With 3 entries (me, A, C), it is the
        // others' first names joined by ", ", giving "A, C".
        var fullName = ""

        for (i in partners.indices) {
            if (partners[i].userId != TorriNiaApplication.getUserData().userId) {
                if (partners.size > 2) {
                    fullName += (partners[i].firstName + if (i != partners.size - 1) ", " else "")
                } else {
                    fullName = partners[i].firstName + " " + partners[i].lastName
                }
            }
        }

        return fullName
    }

    /**
     * When backFlow returns false, the back press is passed on to the fragment in
     * fragment_container, which must exist.
     */
    override fun onBackPressed() {
        if (!backFlow()) {
            val fragment =
                childFragmentManager.findFragmentById(R.id.fragment_container) as MainFeatureFragment?
            fragment!!.onBackPressed()
        }
    }

    /**
     * This is assigned in onCreateView, so it may only be used between view creation and
     * destruction.
     */
    lateinit var binding: FragmentChatConversationListBinding
}
