/*
 * Shows a searchable, paged list of players that can be invited to the current championship held
 * in the activity-scoped LeaderboardViewModel. Debounced text changes in the search input start a
 * fresh first-page load, and reaching the bottom of the list asks for the next page. getInvitees
 * keeps pageCurrent and loadingPage so that scroll-triggered requests neither overlap a pending
 * one nor go past the last page. Each row can invite its player or open that player's profile. The
 * text subscription made in onCreateView is released in onDestroyView.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.adapters.PlayersToInviteAdapter
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.model.Player
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.torrinia.databinding.SearchInviteeFragmentBinding
import com.jakewharton.rxbinding.widget.RxTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchInviteToChampFragment : MainFeatureFragment() {

  /**
   * Scoped to the activity, so currentChamp is the championship already chosen in the leaderboard
   * screens.
   */
  val leaderboardViewModel: LeaderboardViewModel by activityViewModels()

  // -1 marks that no further pages are available
  var pageCurrent: Int = 0
  // True while a page request is waiting for its result
  private var loadingPage = false
  lateinit var binding: SearchInviteeFragmentBinding
  lateinit var searchBrowaser: Subscription

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = SearchInviteeFragmentBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = this
    binding.fragment = this
    initContainer()
    observeSearchBar()
    return binding.root
  }

  private fun observeSearchBar() {
    // skipWhile drops only the leading blank values, so clearing the field later still searches
    // with an empty string. The clear button is updated on every keystroke, before the 500 ms
    // debounce, so typing "abc" quickly yields one request.
    searchBrowaser =
        RxTextView.textChanges(binding.searchInput)
            .doOnNext { txt -> binding.btnClearSearchInput.visibility = if (txt.isEmpty()) View.GONE else View.VISIBLE }
            .skipWhile(CharSequence::isBlank)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { getInvitees(true, it.toString()) }
  }

  private fun initContainer() {
    val view = binding.searchRecycler
    view.layoutManager = LinearLayoutManager(view.context)
    // currentChamp is read once, when the adapter is built.
    val adapter =
        PlayersToInviteAdapter(
            inviteAction = { invitePlayer(it) },
            checkProfile = { showPlayerProfile(it) },
            currentChamp = leaderboardViewModel.currentChamp.value,
        )
    view.adapter = adapter
    view.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
          override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // This fires on every scroll-state change while the list cannot scroll further down,
            // so repeats are left for getInvitees to filter.
            if (!recyclerView.canScrollVertically(1)) {
              getInvitees(false, binding.searchInput.text.toString())
            }
          }
        })
  }

  private fun invitePlayer(player: Player) {
      lifecycleScope.launch (Dispatchers.Main) {
      removeKeyBoard()
      // The keyboard is hidden on the main thread first, and the invitation call then runs on the
      // IO dispatcher.
      withContext(Dispatchers.IO) {
        leaderboardViewModel.invitePlayerToChampionship(leaderboardViewModel.currentChamp.value?.uuid, player)
      }
    }
  }

  private fun showPlayerProfile(player: Player) {
    // Players without a userId open no profile.
    player.userId ?: return
    player
        .let { PlayerProfileFragment.create(it) }
        .apply {
          mOnAppBarSetListener = this@SearchInviteToChampFragment.mOnAppBarSetListener
          mOnOpenMenuListener = this@SearchInviteToChampFragment.mOnOpenMenuListener
        }
        .let { addFragmentFull(it, addToBackStack = true) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops search events that would otherwise reach the binding of a destroyed view.
    searchBrowaser.unsubscribe()
  }

  private fun getInvitees(isClear: Boolean, search: String) {
    // A new search starts again from page 0 even after the end was reached, and it skips the
    // loadingPage check, so a typed query is never blocked by a pending scroll load.
    if (isClear) pageCurrent = 0
    if (pageCurrent == -1) return
    if (!isClear && loadingPage) return
    loadingPage = true
    (activity as MainActivity).mLoadingSpinner.show()
    val adapter = binding.searchRecycler.adapter as PlayersToInviteAdapter
    // Requests 25 players per page. The double non-null assertion throws if no championship is
    // selected.
    leaderboardViewModel.getInvitees(
        leaderboardViewModel.currentChamp.value!!.uuid!!,
        search,
        25,
        pageCurrent, ) { players ->
          lifecycleScope.launch(Dispatchers.Main) {
            // loadingPage is cleared even when the result is null, so the next scroll can retry.
            loadingPage = false
            players?.apply {
            if (isClear) adapter.clearList()
            players.players.forEach { adapter.insertItem(it) }
            // Example: pages 0 and 1 return players, so pageCurrent becomes 2. Page 2 comes back
            // empty, so it becomes -1 and scroll requests stop until a new search resets it.
            pageCurrent = if (players.players.isEmpty()) -1 else pageCurrent.inc()
            // Shows the empty-state text instead of the list when the adapter holds no rows.
            if (adapter.itemCount > 0) {
              binding.emptyDataText.visibility = View.GONE
              binding.searchRecycler.visibility = View.VISIBLE
            } else {
              binding.emptyDataText.visibility = View.VISIBLE
              binding.searchRecycler.visibility = View.GONE
            }
          }
          (activity as MainActivity).mLoadingSpinner.hide() }
        }

  }

  override fun onBackPressed() {
    removeKeyBoard()
    super.onBackPressed()
  }
}
