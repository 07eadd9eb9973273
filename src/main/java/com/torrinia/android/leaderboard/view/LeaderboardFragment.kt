/*
 * Drives a paged ranking list from a LeaderboardViewModel scoped to a caller-given owner or,
 * failing that, the activity. Search text, gender, age range, city and the two jump actions all
 * end in getPlayers, which asks the view model for one page and either appends it to the
 * LeadPlayerAdapter or replaces all rows on a reset. pageCurrent is shared between getPlayers and
 * the scroll listener, which requests the next page at the bottom of the list. create must set the
 * fields before the view is built, because onCreateView and onViewCreated read them. Filter
 * listeners write their choice into view model fields and then reload.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.widget.RxTextView
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.torrinia.android.BaseFragment
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.leaderboard.adapter.LeadPlayerAdapter
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.leaderboard.model.FilterParameters
import com.torrinia.android.leaderboard.model.PlayerRank
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.player_search.model.City
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.player_search.view.SearchCityFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardFragmentBinding
import io.customer.sdk.CustomerIO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Rankings of the current championship: pages of players, a name search, a filter panel (gender,
 * age, city) and jumps to the first row or to the user's own rank. The league mode shows only the
 * user's league with its qualifiers line; comparison parameters fix club, place or watchlist.
 */
class LeaderboardFragment : MainFeatureFragment() {

    lateinit var binding: LeaderboardFragmentBinding
    private lateinit var owner: ViewModelStoreOwner
    /**
     * Lazy, so owner must be assigned (as create does) before the first access; a fragment rebuilt
     * without create falls back to the activity scope.
     */
    val leaderboardViewModel: LeaderboardViewModel by lazy {
        ViewModelProvider(if (::owner.isInitialized) owner else requireActivity()).get(LeaderboardViewModel::class.java)
    }

    private var title = ""
    private var showLeagueName = false
    private var showFilters = false
    private var hideToolbarEdit = false
    private var parameters: FilterParameters? = null
    private var addPlayerAction: ((String) -> Unit)? = null

    /**
     * Page size. A returned page shorter than this marks the end of the list.
     */
    private val pageLimit = 25
    /**
     * Index of the last requested page; -1 once the last page has arrived, which stops the scroll
     * listener from loading more.
     */
    private var pageCurrent = 0
    /**
     * When true, requests ask for the page around the user's rank instead of counting from the
     * top.
     */
    private var aroundMyRank = false
    /**
     * Name typed in the search box; null when the box is blank, so no name filter is sent.
     */
    private var playerName: String? = null
    private var searchSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeaderboardFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setFragment(this)
        binding.setViewModel(leaderboardViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpPlayersAdapter()
        setUpFilters()
        parameters?.let {
            // Comparison parameters fix the club and, when both coordinates exist, a location-only
            // city filter before the first load.
            leaderboardViewModel.setClubId(it.clubId)
            if (it.latitude != null && it.longitude != null) {
                leaderboardViewModel.cityFilterSelection.value =
                    City("", "").apply { latitude = it.latitude; longitude = it.longitude }
            }
        }
        // skip(1) drops the box's current text, which is emitted on subscribe, so only real edits
        // reload. Debounce waits for 500 ms of quiet, and observeOn brings the result back to the
        // main thread before the views are touched.
        searchSubscription = RxTextView.textChanges(binding.searchInput)
            .skip(1)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                playerName = if (it.isBlank()) null else it.toString()
                getPlayers(true)
            }
        // Initial load, from page 0.
        getPlayers(true)
    }

    override fun onDestroyView() {
        // Stops the debounced search from calling getPlayers after the binding's views are gone.
        searchSubscription?.unsubscribe()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The filters live in the shared view model; the championship screen must not keep them.
        leaderboardViewModel.apply {
            gender.value = null
            ageFrom.value = 0
            ageTo.value = 100
            cityFilterSelection.value = null
            setClubId(null)
        }
    }

    private fun setUpToolbar() {
        binding.searchToolbar.title = title
        binding.searchBtnBackScreen.setOnClickListener { onBackPressed() }
        if (hideToolbarEdit) mOnAppBarSetListener?.onHideEdit()
    }

    private fun setUpPlayersAdapter() {
        val champ = leaderboardViewModel.currentChamp.value
        // Qualifier count of the user's league, used by the adapter to mark the qualifiers line.
        // It is 0 outside league mode (myLeagueId is null) or when the league is not in the
        // settings.
        val qualifiers = champ?.settings?.leagues?.find { it?.id == myLeagueId() }?.qualifiers ?: 0
        binding.playerContainers.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LeadPlayerAdapter(
                showPoints = true,
                showRankPos = true,
                itsLeague = showLeagueName,
                hasRing = true,
                numberOfQualifiers = qualifiers,
                champ = champ,
                itemClickAction = ::onPlayerClick
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Loads the next page only when no request is running, the list cannot scroll
                    // further down, and the end has not been reached.
                    if (binding.loadingBackground.visibility != View.VISIBLE && !recyclerView.canScrollVertically(1) && pageCurrent != -1) {
                        getPlayers(false)
                    }
                }
            })
        }
    }

    private fun setUpFilters() {
        // With filters allowed the panel starts collapsed so its header shows; otherwise the panel
        // is hidden entirely.
        binding.slidingLayout.panelState =
            if (showFilters) SlidingUpPanelLayout.PanelState.COLLAPSED else SlidingUpPanelLayout.PanelState.HIDDEN
        val filter = binding.fragmentFilterLeaderboard
        filter.headFilterClose.setOnClickListener {
            // Tapping the header toggles between expanded and collapsed.
            binding.slidingLayout.panelState =
                if (binding.slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) SlidingUpPanelLayout.PanelState.COLLAPSED
                else SlidingUpPanelLayout.PanelState.EXPANDED
        }
        filter.closeFilter.setOnClickListener { binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED }
        filter.genderSelection.setOnPositionChangedListener { position ->
            leaderboardViewModel.gender.value = when (position) {
                1 -> "M"
                2 -> "F"
                else -> null
            }
            getPlayers(true)
        }
        // The bar starts at the view model's range, which defaults to 0–100 when unset.
        filter.seekbarFilter.setMinValue(0f).setMaxValue(100f)
            .setMinStartValue((leaderboardViewModel.ageFrom.value ?: 0).toFloat())
            .setMaxStartValue((leaderboardViewModel.ageTo.value ?: 100).toFloat()).apply()
        showAges()
        // Fires once when the thumb is released, so a drag causes one reload, not one per step.
        filter.seekbarFilter.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            leaderboardViewModel.ageFrom.value = minValue.toInt()
            leaderboardViewModel.ageTo.value = maxValue.toInt()
            showAges()
            getPlayers(true)
        }
        filter.city.text = getString(R.string.location)
        filter.locationCard.setOnClickListener { showSearchCityScreen() }
    }

    private fun showAges() {
        binding.fragmentFilterLeaderboard.minAge.text = (leaderboardViewModel.ageFrom.value ?: 0).toString()
        binding.fragmentFilterLeaderboard.maxAge.text = (leaderboardViewModel.ageTo.value ?: 100).toString()
    }

    private fun showSearchCityScreen() {
        val searchCityFragment = SearchCityFragment.create()
        BaseFragment.addFragmentFullScreen(activity as AppCompatActivity, searchCityFragment)
        // A picked city becomes the filter, labels the card, closes the search screen and reloads
        // from page 0.
        searchCityFragment.setOnItemClickListener { city ->
            leaderboardViewModel.cityFilterSelection.value = city
            binding.fragmentFilterLeaderboard.city.text = city.name
            requireActivity().supportFragmentManager.popBackStack()
            getPlayers(true)
        }
        searchCityFragment.setOnBackClickListener { requireActivity().supportFragmentManager.popBackStack() }
    }

    /**
     * A league id is sent only in league mode, which restricts the ranking to that league.
     */
    private fun myLeagueId(): String? = if (showLeagueName) leaderboardViewModel.currentChamp.value?.league?.id else null

    /**
     * A reset starts again at page 0; a page shorter than pageLimit ends the list (-1).
     */
    private fun getPlayers(reset: Boolean) {
        // Without a championship nothing is loaded, and pageCurrent and the loader are left
        // unchanged.
        val champId = leaderboardViewModel.currentChamp.value?.uuid ?: return
        // Example: a reset asks for page 0; the next bottom scroll asks for page 1.
        pageCurrent = if (reset) 0 else pageCurrent + 1
        binding.loadingBackground.visibility = View.VISIBLE
        // The view model passes sortField on as the league and sortOrder as the player name.
        leaderboardViewModel.getPlayersFromChampionship(
            champId, pageLimit, pageCurrent, aroundMyRank, myLeagueId(), playerName, parameters?.watchlist ?: false
        ) { success, response ->
            binding.loadingBackground.visibility = View.GONE
            if (!success || response == null) return@getPlayersFromChampionship
            val players = response.data
            // Example: with a limit of 25, a page of 25 leaves more to load, while a page of 12
            // sets -1 and ends paging.
            if (players.size < pageLimit) pageCurrent = -1
            (binding.playerContainers.adapter as LeadPlayerAdapter).apply {
                if (reset) clearPlayers()
                addPlayerAtEnd(false, players)
            }
            // Only the first row of a fresh list is stored in the view model; later pages do not
            // replace it.
            if (reset) leaderboardViewModel.startPlayerLoaded = players.firstOrNull()
            // The empty-state view appears only when a reset returns no rows. Any later page hides
            // it.
            binding.noPlayersLayout.visibility = if (reset && players.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun onPlayerClick(playerRank: PlayerRank, colors: Colors?) {
        // Rows without a user id are ignored.
        val userId = playerRank.player.userId ?: return
        // In picker mode the id is handed to the caller and the screen closes, with no tracking
        // and no profile.
        addPlayerAction?.let {
            it(userId)
            onBackPressed()
            return
        }
        CustomerIO.instance().track(
            "screen_championship_player",
            mapOf("player_id" to userId, "championship_id" to leaderboardViewModel.currentChamp.value?.uuid)
        )
        addFragmentFull(PlayerProfileFragment.create(playerRank.player, colors), null, true)
    }

    /**
     * Scrolls to the user's own row, or loads the page around the user's rank when it is not
     * loaded yet.
     */
    fun scrollToMe() {
        val adapter = binding.playerContainers.adapter as LeadPlayerAdapter
        // Searches only the rows already loaded. If the user's row has not been paged in, the else
        // branch reloads around the user's rank.
        val myPos = adapter.listOfPlayersRanked.indexOfFirst { it.player.userId == TorriNiaApplication.getUserData().userId }
        if (myPos >= 0) {
            binding.playerContainers.scrollToPosition(myPos)
        } else {
            aroundMyRank = true
            getPlayers(true)
        }
    }

    /**
     * Scrolls to the top, or reloads from the first page after a jump to the user's rank.
     */
    fun scrollToFirst() {
        if (aroundMyRank) {
            aroundMyRank = false
            getPlayers(true)
        } else {
            binding.playerContainers.scrollToPosition(0)
        }
    }

    companion object {
        /**
         * owner scopes the LeaderboardViewModel, so the leaderboard reads the caller's
         * currentChamp. With addPlayerAction, tapping a player hands its id over and closes.
         */
        fun create(
            owner: ViewModelStoreOwner,
            title: String,
            showClubName: Boolean,
            showLeagueName: Boolean,
            showComparison: Boolean,
            showFilters: Boolean,
            hideCurrentChampColumn: Boolean,
            hideToolbarEdit: Boolean,
            parameters: FilterParameters? = null,
            addPlayerAction: ((String) -> Unit)? = null
        ) = LeaderboardFragment().apply {
            // Only these options are kept on the instance; the other flags are not stored.
            this.owner = owner
            this.title = title
            this.showLeagueName = showLeagueName
            this.showFilters = showFilters
            this.hideToolbarEdit = hideToolbarEdit
            this.parameters = parameters
            this.addPlayerAction = addPlayerAction
        }
    }
}
