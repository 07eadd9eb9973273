/*
 * Shows a paged, ranked list of players for one challenge of a championship, loaded through the
 * activity-scoped LeaderboardViewModel. The challenge and the championship uuid come from the
 * arguments. onCreateView requests the first page, and onViewCreated attaches the adapter that
 * addPlayersIntoAdapter later casts and fills, replacing its rows on a reset and appending them
 * otherwise. A scroll listener asks for the next page at the bottom of the list unless a load is
 * running or pageCurrent is -1, which marks the last page. Tapping a player logs a tracking event
 * and opens that player's profile.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.leaderboard.adapter.LeadPlayerAdapter
import com.torrinia.android.leaderboard.model.Challenge
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.leaderboard.model.PlayerRank
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChallengelistFragmentBinding
import io.customer.sdk.CustomerIO

class ChallengeBoardFragment : MainFeatureFragment() {

    companion object {
        /**
         * Use this factory so challenge is set before onCreateView reads it. It is also kept in
         * the arguments, with the uuid of its championship, from which onCreate restores it when
         * the system re-creates the fragment.
         */
        fun create(chall: Challenge, champUuid: String): ChallengeBoardFragment {
            return ChallengeBoardFragment().apply {
                challenge = chall
                arguments = Bundle().apply {
                    putParcelable("challenge", chall)
                    putString("champUuid", champUuid)
                }
            }
        }
    }

    /**
     * Inflated in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LeaderboardChallengelistFragmentBinding
    /**
     * Set by create, or restored from the arguments in onCreate.
     */
    lateinit var challenge: Challenge

    /**
     * Scoped to the activity, so currentChamp and startPlayerLoaded are shared with the activity's
     * other fragments.
     */
    val leaderboardViewModel: LeaderboardViewModel by activityViewModels()

    // Page Settings for infinite scroll
    var pageCurrent = 0
        private set
    /**
     * Rows asked for per request, and also the threshold below which a response counts as the last
     * page.
     */
    private val pageLimit = 10

    /** fragment functions **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is already set when the fragment came from create; after the system re-creates
        // it, it is uninitialised and read back from the arguments, and the !! throws if they lack
        // it.
        if (!::challenge.isInitialized) challenge = requireArguments().getParcelable("challenge")!!
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeaderboardChallengelistFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ChallengeBoardFragment
            fragment = this@ChallengeBoardFragment
        }
        getPlayersFromChallenge(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items already in the menu, so this screen shows only what initToolbar sets.
        menu.clear()
        initToolbar()
    }

    /**
     * resetPlayers true loads page 0 and replaces the rows; false loads the next page and appends.
     * Example: after pages 0 and 1 of 10 rows each, the next call asks for page 2, and if 4 rows
     * come back, pageCurrent becomes -1 and scrolling loads nothing more.
     */
    private fun getPlayersFromChallenge(resetPlayers: Boolean) {
        binding.loadingSpinner.show()
        if (resetPlayers) {
            pageCurrent = 0
        } else {
            pageCurrent++
        }
        // The championship's uuid comes from the arguments, as a re-created fragment may run
        // before the championship screen sets currentChamp again. challenge.id must be set before
        // this runs, or the !! throws.
        val champUuid = requireArguments().getString("champUuid")!!
        val challengeId = challenge.id!!
        leaderboardViewModel.getPlayersFromChallenge(champUuid, challengeId, pageLimit, pageCurrent) { status, response ->
            if (status) {
                // A null response or null data counts as zero rows, which also ends paging.
                if ((response?.data?.size ?: 0) < pageLimit) {
                    pageCurrent = -1
                }
                response?.data?.let { it1 -> addPlayersIntoAdapter(it1, resetPlayers) }
            }
            // The spinner is hidden whether the request succeeded or not.
            binding.loadingSpinner.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPlayersAdapter()
    }

    private fun setUpPlayersAdapter() {
        // Player rank
        binding.playerContainers.apply {
            layoutManager = LinearLayoutManager(context)
            // The championship is read once, when the adapter is built.
            adapter = LeadPlayerAdapter(
                showPoints = false,
                showRankPos = true,
                hasRing = true,
                champ = leaderboardViewModel.currentChamp.value,
                itemClickAction = ::goToPlayerProfile
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The spinner's visibility serves as the in-flight flag, so no second page is
                    // requested while one loads; canScrollVertically(1) is false once the list is
                    // at its bottom.
                    if (binding.loadingSpinner.visibility != View.VISIBLE && !recyclerView.canScrollVertically(1) && pageCurrent != -1) {
                        getPlayersFromChallenge(false)
                    }
                }
            })
        }
    }

    /** public functions **/

    fun goToPlayerProfile(playerRank: PlayerRank, colors: Colors?) {
        // Players without a userId open nothing and log nothing.
        playerRank.player.userId?.let {
            // currentChamp must hold a championship here, or the !! throws.
            CustomerIO.instance().track(
                name = "screen_championship_player",
                properties = mapOf(
                    "player_id" to it,
                    "championship_id" to leaderboardViewModel.currentChamp.value?.uuid!!
                )
            )
            addFragmentFull(PlayerProfileFragment.create(playerRank.player, colors), addToBackStack = true)
        }
    }

    /** private functions **/

    private fun addPlayersIntoAdapter(data: List<PlayerRank>, replaceCurrent: Boolean) {
        // setUpPlayersAdapter must have run, or this cast fails.
        val playerAdapter = binding.playerContainers.adapter as LeadPlayerAdapter
        if (replaceCurrent) {
            // Rows are cleared even when data is empty, so a reset with no results leaves an empty
            // list.
            playerAdapter.clearPlayers()
        }
        if (data.isNotEmpty()) {
            playerAdapter.addPlayerAtEnd(false, data)
            // Holds the first row of the latest non-empty batch, so after appending page 1 it is
            // page 1's first player, not the list's top.
            leaderboardViewModel.startPlayerLoaded = data.first()
        }
    }

    private fun initToolbar() {
        // Does nothing when no app bar listener is set.
        mOnAppBarSetListener?.run {
            onNavigationIconSet(R.drawable.ic_arrow_back_white_24dp)
            // A null label shows an empty title.
            onTitleSet(challenge.label ?: "")
            onElevationSet(true)
        }
    }

}
