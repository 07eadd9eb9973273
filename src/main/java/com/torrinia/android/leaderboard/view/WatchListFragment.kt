/*
 * Shows a paged watchlist of players for the championship held in the shared LeaderboardViewModel,
 * and lets the user add, remove and open those players. onCreateView inflates the binding and
 * requests page 0, and onViewCreated attaches the LeadPlayerAdapter plus a scroll listener that
 * requests the next page when the list reaches its bottom. Each page comes back through a callback
 * into addPlayersIntoAdapter, which clears the list first on a reset. pageCurrent is shared state:
 * -1 means the last page came back short and stops further loads. The spinner's visibility doubles
 * as a guard against overlapping page requests.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.leaderboard.adapter.LeadPlayerAdapter
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.leaderboard.model.PlayerRank
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardWatchlistFragmentBinding
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.launch

class WatchListFragment : MainFeatureFragment() {

    lateinit var binding: LeaderboardWatchlistFragmentBinding
    /**
     * activityViewModels scopes this view model to the host activity, so currentChamp and
     * startPlayerLoaded are the same values the activity's other fragments read and write.
     */
    val leaderboardViewModel: LeaderboardViewModel by activityViewModels<LeaderboardViewModel>()
    /**
     * Zero-based index of the last page requested, or -1 once a page came back with fewer than
     * pageLimit players, which the scroll listener treats as the end of the list.
     */
    var pageCurrent = 0
        private set
    private val pageLimit = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the add-player item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LeaderboardWatchlistFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.fragment = this

        //Pull the player list
        getPlayersFromWatchlist(true)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops any items already in the menu before the watchlist menu is inflated, so only its
        // items show.
        menu.clear()
        initToolbar()
        inflater.inflate(R.menu.menu_watchlist, menu)
        menu.findItem(R.id.add_player).setOnMenuItemClickListener {
            goToFindOpponent()
            true
        }
    }

    private fun goToFindOpponent() {
        // Opens LeaderboardFragment as a picker; the lambda receives the chosen player's id and
        // adds that player here.
        val fragmentParam = LeaderboardFragment.create(
            requireActivity(),
            getString(R.string.gcl_add_watchlist),
            true,
            false,
            false,
            true,
            true,
            true
        ) { playerId -> addPlayerToWatchList(playerId) }

        // Hands on the same listeners so the pushed fragment can drive the shared app bar and
        // menu.
        fragmentParam.mOnAppBarSetListener = mOnAppBarSetListener
        fragmentParam.mOnOpenMenuListener = mOnOpenMenuListener
        addFragment(fragmentParam, null, true)
    }

    /**
     * On success the whole list is reloaded from page 0 instead of inserting one row, and that
     * reload's callback hides the spinner; on failure only the spinner is hidden.
     */
    fun addPlayerToWatchList(playerId: String) {
        binding.loadingSpinner.show()
        this.lifecycleScope.launch {
            val result = leaderboardViewModel.addPlayerToWatchlist(
                leaderboardViewModel.currentChamp.value?.uuid!!,
                playerId
            )
            if (result) {
                getPlayersFromWatchlist(true)
            } else {
                binding.loadingSpinner.hide()
            }
        }
    }

    /**
     * On success only the one row is removed locally, with no reload, and pageCurrent is left
     * unchanged.
     */
    fun removePlayerFromWatchList(playerId: String) {
        binding.loadingSpinner.show()
        this.lifecycleScope.launch {
            val result = leaderboardViewModel.removePlayerFromWatchlist(
                leaderboardViewModel.currentChamp.value?.uuid!!,
                playerId
            )

            if (result) {
                (binding.playerContainers.adapter as LeadPlayerAdapter).removePlayer(playerId)
            }

            binding.loadingSpinner.hide()
        }
    }

    /**
     * Pull the first or the next page of players
     */
    private fun getPlayersFromWatchlist(reset: Boolean) {
        binding.loadingSpinner.show()

        // Example: a scroll load with pageCurrent 2 requests page 3, while a reset always requests
        // page 0.
        pageCurrent = if (reset) {
            0
        } else {
            pageCurrent + 1
        }

        leaderboardViewModel.getPlayersFromChampionship(
            leaderboardViewModel.currentChamp.value?.uuid!!,
            pageLimit,
            pageCurrent,
            false,
            null,
            null,
            true
        ) { isSuccess, chPlayers ->
            if (isSuccess) {
                val numbersRecievedFromService = chPlayers?.data?.size ?: 0
                // Example: with pageLimit 10, a response of 7 players sets pageCurrent to -1,
                // while a full page of 10 keeps it so the next scroll asks for the page after it;
                // null data counts as 0.
                if (numbersRecievedFromService < pageLimit) {
                    pageCurrent = -1
                }

                chPlayers?.data?.let {
                    addPlayersIntoAdapter(it, reset)
                }
            }

            // Hidden on success and on failure alike, which releases the scroll listener's guard.
            binding.loadingSpinner.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Set up our list adapter and onscroll listeners
        setUpPlayersAdapter()
    }

    private fun setUpPlayersAdapter() {
        //Set up the adapter for the list
        binding.playerContainers.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter =
                LeadPlayerAdapter(
                   true,
                    true,
                    false,
                    true,
                    0,
                    leaderboardViewModel.currentChamp.value,
                    this@WatchListFragment::goToPlayerProfile,
                    this@WatchListFragment::removePlayerFromWatchList
                )
        }

        binding.playerContainers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A visible spinner means a request is in flight, so scroll events are ignored
                // until it hides; canScrollVertically(1) is false once the list can't scroll
                // further down.
                if (binding.loadingSpinner.visibility != View.VISIBLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (pageCurrent != -1) {
                            getPlayersFromWatchlist(false)
                        }
                    }
                }
            }
        })
    }

    fun goToPlayerProfile(playerRank: PlayerRank, colors: Colors?) {
        // Players with no userId are neither tracked nor opened.
        if (playerRank.player.userId != null) {
            // Sends a screen event to Customer.io with the player and championship ids before the
            // profile is pushed.
            CustomerIO.instance().track(
                "screen_championship_player",
                mapOf(
                    "player_id" to playerRank.player.userId,
                    "championship_id" to leaderboardViewModel.currentChamp.value?.uuid!!
                )
            )

            addFragmentFull(
                PlayerProfileFragment.create(playerRank.player, colors),
                null,
                true
            )
        }
    }

    private fun addPlayersIntoAdapter(players: List<PlayerRank>, replace: Boolean) {
        (binding.playerContainers.adapter as LeadPlayerAdapter).apply {
            // replace is true only for page 0 loads, so a reload replaces the list and every later
            // page is appended.
            if (replace) {
                clearPlayers()
            }

            if (players.isNotEmpty()) {
                addPlayerAtEnd(false, players)
                // Stores the first player of each non-empty page, so the most recently added page
                // decides the value.
                leaderboardViewModel.startPlayerLoaded = players.first()
            }
        }
    }

    private fun initToolbar() {
        // Does nothing when no app bar listener has been set.
        mOnAppBarSetListener?.let {
            it.onNavigationIconSet(R.drawable.ic_arrow_back_white_24dp)
            it.onTitleSet(getString(R.string.gcl_watchlist))
            it.onElevationSet(true)
        }
    }

    companion object {
        fun create(): WatchListFragment {
            return WatchListFragment()
        }
    }
}
