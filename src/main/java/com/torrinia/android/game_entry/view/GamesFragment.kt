/*
 * Shows the user's matches as a paged list and lets them refresh it, page further by scrolling,
 * open a match's details, dispute a match or start a new game by picking a date. Matches come from
 * GamesViewModel in pages of ten. loadMatches builds a new adapter from page 0, and the scroll
 * listener appends later pages, so both share currentPage and nOfMatches. The refresh spinner also
 * serves as the flag for a load in flight. A successful dispute asks ChatViewModel for a
 * conversation with the opponent, and the chat screen opens once the conversation LiveData
 * delivers a non-null value.
 */
package com.torrinia.android.game_entry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.chat.ui.viewmodel.ChatViewModel
import com.torrinia.android.game_entry.adapter.MatchAdapter
import com.torrinia.android.game_entry.model.Dispute
import com.torrinia.android.game_entry.util.DisputesEnum
import com.torrinia.android.game_entry.viewmodel.GamesViewModel
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.DisputeMatchRequestBody
import com.torrinia.android.model.matches.Match
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentGamesBinding
import io.customer.sdk.CustomerIO
import java.util.Calendar

class GamesFragment : MainFeatureFragment() {
    private val gamesViewModel: GamesViewModel by viewModels()
    private val chatViewModel by activityViewModels<ChatViewModel>()
    private lateinit var binding: FragmentGamesBinding

    /**
     * Kept so onDestroyView can remove it, because openConversation registers it with the activity
     * as lifecycle owner, which outlives this view.
     */
    private var conversationObserver: Observer<ChatConversation>? = null

    private var loadMatchesListener: LoadMatchesListener? = null
    /**
     * Zero-based index of the last page requested. onResume, swipe-to-refresh and the adapter's
     * reload callback set it back to 0, and the scroll listener increments it before each further
     * request.
     */
    var currentPage = 0
    /**
     * The pageRows value of the last page-0 response. With 25 here, scrolling to the end requests
     * pages 1, 2 and 3, then stops because 3 * 10 < 25 is false.
     */
    private var nOfMatches = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the toolbar's home item.
        setHasOptionsMenu(true)
        mOnAppBarSetListener?.onHideBar()
        mOnAppBarSetListener?.onElevationSet(false)
        CustomerIO.instance().track("screen_games")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGamesBinding.inflate(inflater, container, false)
        binding.viewModel = gamesViewModel
        binding.swipeRefreshLayout.isRefreshing = false

        setObservable()
        return binding.root
    }

    private fun setObservable() {
        // reloadMatches is a companion-level flag, so any code can set it to true to get a page-0
        // reload here. Setting it back to false afterwards consumes the request so that it runs
        // only once.
        reloadMatches.observe(this) {
            if (it == true) {
                loadMatches()
                reloadMatches.value = false
            }
        }
    }

    override fun onDestroyView() {
        // Must run before the view goes away, or a late conversation value would try to open the
        // chat from a fragment without a view.
        conversationObserver?.let { chatViewModel.conversation.removeObserver(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_menu_white_24px)
            title = getString(R.string.main_navbar_games)
            setNavigationOnClickListener { mOnOpenMenuListener?.onOpenMenu() }
        }
        binding.btnAddOpponent.setOnClickListener {
            showDateDialog()
        }
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.torriNiaOrange)
        )
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared here, and loadMatches immediately turns it back on while it
            // fetches page 0.
            binding.swipeRefreshLayout.isRefreshing = false
            currentPage = 0
            loadMatches()
        }
        setUpdatingScroller()
    }

    override fun onResume() {
        super.onResume()
        // Every resume discards appended pages and shows only the first page again.
        currentPage = 0
        loadMatches()
    }

    private fun loadMatches() {
        // Turning the spinner on also stops the scroll listener from requesting more pages until
        // this load finishes.
        binding.swipeRefreshLayout.isRefreshing = true
        // Each response replaces the layout manager and the adapter, so the list holds only this
        // page afterwards.
        gamesViewModel.getMatches(10, currentPage) { gamesPageContainer ->
            nOfMatches = gamesPageContainer.pageRows
            binding.matchContainer.layoutManager = LinearLayoutManager(context)
            // The first callback fetches the full match by uuid and opens its details with the
            // listener the adapter passed in. The second reloads from page 0. The third sets the
            // refresh spinner to whatever value the adapter passes.
            val matchAdapter = MatchAdapter(gamesPageContainer, { uuid, listener ->
                gamesViewModel.getMatch(uuid) {
                    goToGameInfo(it, listener)
                }
            }, {
                currentPage = 0
                loadMatches()
            }, {
                binding.swipeRefreshLayout.isRefreshing = it
            })
            binding.matchContainer.adapter = matchAdapter

            matchAdapter.disputeMatchListener = { match ->
                showDisputeDialog(match)
            }

            // Called only after a page-0 load, never after pages appended by scrolling.
            loadMatchesListener?.let {
                it.matchesLoaded()
            }
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun goToGameInfo(match: Match, listener: ((Match) -> Unit)?) {
        // The child gets the same menu and app-bar listeners so it can control the same activity
        // chrome.
        val fragment = GameInfoFragment.create(TorriNiaApplication.getUserData().userId, match, listener)
        fragment.mOnOpenMenuListener = mOnOpenMenuListener
        fragment.mOnAppBarSetListener = mOnAppBarSetListener
        addFragment(fragment, addToBackStack = true)
    }

    fun setLoadMatchesListener(loadMatchesListener: LoadMatchesListener) {
        this.loadMatchesListener = loadMatchesListener
    }

    interface LoadMatchesListener {
        fun matchesLoaded()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's navigation item, so it opens the menu like the
        // navigation icon does.
        if (item.itemId == android.R.id.home) {
            mOnOpenMenuListener?.onOpenMenu()
            return true
        }
        return false
    }

    private fun showDisputeDialog(match: Match) {
        // The entries follow DisputesEnum declaration order, which lets the picked position index
        // straight back into DisputesEnum.values(). Tapping the third entry sends
        // values()[2].apiReason.
        val values: MutableList<Dispute> = ArrayList()
        for (value: DisputesEnum in DisputesEnum.values()) {
            values.add(Dispute(value.toString(), value.imageDrawable))
        }

        GcMaterialDialog.Builder(requireContext())
            .title(getString(R.string.game_dispute_reason))
            .cancelable(false)
            .negativeText(R.string.cancel)
            .negativeColorRes(R.color.torriNiaOrange)
            .items(values.map { it.type })
            .itemsCallback { dialog, _, position, _ ->
                val reason = DisputesEnum.values()[position].apiReason
                // The callback runs only when the dispute call reports back. It then opens a chat
                // with the opponent, unless getOpponent finds none.
                gamesViewModel.disputeGame(match.uuid, DisputeMatchRequestBody(reason)) {
                    val opponent = getOpponent(match)
                    if (opponent != null) {
                        openConversation(opponent)
                    }
                }
                // Dismissed right after sending, without waiting for the dispute result.
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Returns playerB when playerA is the current user, and playerA otherwise, so a null playerA
     * yields null.
     */
    private fun getOpponent(match: Match): Player? {
        return if (match.playerA?.userId == TorriNiaApplication.getUserData().userId)
            match.playerB else
            match.playerA
    }

    private fun createConversationObserver(): Observer<ChatConversation> {
        // Null values are skipped, which matters because openConversation resets the value to null
        // just before observing.
        return Observer { conversation: ChatConversation? ->
            conversation?.let { onConversationExists(it) }
        }
    }

    private fun onConversationExists(newConversation: ChatConversation) {
        // Replaces the old messages with those built from the conversation's lastMessages and
        // partners, so the chat does not show another conversation's history.
        chatViewModel.messageList?.value?.clear()
        chatViewModel.messageList?.value = chatViewModel.getConversationMessages(
            newConversation.conversation?.lastMessages?.toList(),
            newConversation.conversation?.partners
        )

        // Replaces the full-screen container and goes on the back stack, so Back returns to the
        // games list.
        val fragment = ConversationFragment.create(true, chatViewModel)
        requireActivity().apply {
            (this as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragment_container_full, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun openConversation(opponent: Player) {
        // Clearing this first keeps a conversation loaded earlier from reaching the new observer
        // and opening the wrong chat.
        chatViewModel.conversation.value = null

        val observer = createConversationObserver()
        conversationObserver = observer
        chatViewModel.conversation.reObserve(
            requireActivity(),
            observer,
        )

        // Leaves the partner list as [me, opponent], or just [opponent] if there is no current
        // user.
        chatViewModel.newConversationPartners.value?.clear()
        chatViewModel.newConversationPartners.value?.add(opponent)

        val me = TorriNiaApplication.getUserData().user
        if (me != null)
            chatViewModel.newConversationPartners.value
                ?.add(0, me)

        // The result arrives through the conversation LiveData observed above, not through a
        // return value.
        chatViewModel.newConversationPartners.value?.let {
            chatViewModel.getConversation(it)
        }
    }

    companion object {
        const val GAME_LIST_BACKSTACK_TAG = "game_list_backstack_tag"

        /**
         * One flag shared by every GamesFragment. Setting it to true reloads page 0 in any
         * instance that observes it.
         */
        val reloadMatches = MutableLiveData<Boolean>(false)
    }

    private fun showDateDialog() {
        val view = layoutInflater.inflate(
            R.layout.layout_calendar_picker, null
        ) as CalendarView
        // Uses the current time as the maximum, so future dates cannot be picked.
        view.maxDate = Calendar.getInstance().time.time
        // Kotlin's indexed set calls Calendar.set(year, month, dayOfMonth), storing the picked day
        // in the view model's gameDate. Both use zero-based months.
        view.setOnDateChangeListener { _, year, month, dayOfMonth ->
            gamesViewModel.gameDate[year, month] = dayOfMonth
        }
        // Opens the picker on the date chosen before, with no animation and no centering.
        view.setDate(gamesViewModel.gameDate.timeInMillis, false, false)

        GcMaterialDialog.Builder(requireContext())
            .customView(view, false)
            .cancelable(false)
            .title(R.string.title_game_date)
            .positiveText(R.string.btn_continue)
            .positiveColorRes(R.color.torriNiaOrange)
            .onPositive { dialog, which ->
                gamesViewModel.onSearchOpponentClick(
                    requireActivity() as AppCompatActivity
                ) {
                    // Runs when onSearchOpponentClick calls back: it hides the keyboard and pops
                    // the top back-stack entry.
                    removeKeyBoard()
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
            .negativeText(R.string.cancel)
            .build()
            .show()
    }

    // Loads the next page of matches once the list is scrolled to its end.
    private fun setUpdatingScroller() {
        binding.matchContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs on every scroll-state change. It loads only when the list cannot
                // scroll further down, no load is running and rows remain.
                if (!binding.matchContainer.canScrollVertically(1)) {
                    if (!binding.swipeRefreshLayout.isRefreshing) {
                        if (currentPage * 10 < nOfMatches) {
                            binding.swipeRefreshLayout.isRefreshing = true
                            // The pre-increment requests the next page. The cast relies on
                            // loadMatches having already set a MatchAdapter, and the rows are
                            // appended rather than replacing the list.
                            gamesViewModel.getMatches(10, ++currentPage) { gamesPageContainer ->
                                (binding.matchContainer.adapter as MatchAdapter)
                                    .insertMatchesNextPage(gamesPageContainer)
                                binding.swipeRefreshLayout.isRefreshing = false
                            }
                        }
                    }
                }
            }
        })
    }
}
