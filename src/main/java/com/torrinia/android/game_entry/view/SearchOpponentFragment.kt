/*
 * Lets the user pick an opponent from a searchable player list and folds that choice into a game's
 * data before moving on. create packs the GameData and an edit flag into the arguments, and
 * onViewCreated builds the adapter, sets the click handler and starts the view model's
 * autocomplete on the search input. A click rebuilds the GameData through updateGameData, then
 * goes to the score screen when a club is set. Otherwise it goes to add-opponent or back to the
 * overview when editing, or through the view model when not.
 */
package com.torrinia.android.game_entry.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.SearchFragment
import com.torrinia.android.game_entry.adapter.OpponentAdapter
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.util.showAddOpponentFragment
import com.torrinia.android.game_entry.util.showScoreFragment
import com.torrinia.android.game_entry.viewmodel.SearchOpponentViewModel
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R

class SearchOpponentFragment : SearchFragment<Player>() {

    companion object {
        const val ARG_EDIT_OPPONENT = "edit_opponent"
        const val SEARCH_OPPONENT_FRAGMENT_TAG = "search_opponent_tag"

        /**
         * Both keys must match what the click handler reads, which assumes "game_data" is present
         * and non-null.
         */
        fun create(gameData: GameData, editOpponent: Boolean): SearchOpponentFragment {
            return SearchOpponentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("game_data", gameData)
                    putBoolean(ARG_EDIT_OPPONENT, editOpponent)
                }
            }
        }
    }

    private val searchOpponentViewModel: SearchOpponentViewModel by viewModels()
    /**
     * Stays null until onViewCreated, so setOnItemClickListener called earlier has no effect.
     */
    private var opponentAdapter: OpponentAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchOpponentViewModel.hint.set(getString(R.string.opponent))
        opponentAdapter = OpponentAdapter()
        binding.searchRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchRecycler.adapter = opponentAdapter

        // Must run after the adapter is assigned above, or the listener is lost.
        setOnItemClickListener { opponent ->
            val gameData = requireArguments().getParcelable<GameData>("game_data")!!
            val newData = updateGameData(gameData, opponent)
            if (newData.club != null) {
                showScoreFragment(activity as AppCompatActivity, newData, true)
            } else {
                val editOpponent = requireArguments().getBoolean(ARG_EDIT_OPPONENT)
                if (editOpponent) {
                    // An opponent with an empty userId is sent to the add-opponent screen instead
                    // of returning to the overview.
                    if (opponent.userId.isEmpty()) {
                        showAddOpponentFragment(activity as AppCompatActivity, newData, true)
                    } else {
                        // getBoolean defaults to false, so once removed, any later read of the
                        // flag on these arguments treats the fragment as not editing.
                        arguments?.remove(ARG_EDIT_OPPONENT)
                        val f = requireActivity().supportFragmentManager.findFragmentByTag("game_overview_fragment_tag")
                        if (f != null) {
                            // The overview fragment's whole arguments bundle is replaced and holds
                            // only the updated game_data, which it sees after the pop below.
                            val args = Bundle()
                            args.putParcelable("game_data", newData)
                            f.arguments = args
                        }
                        hideKeyboard()
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                } else {
                    // The back stack is popped only if the view model invokes this callback.
                    searchOpponentViewModel.onOpponentClick(activity as AppCompatActivity, newData) {
                        hideKeyboard()
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }
        }
        searchOpponentViewModel.subscribePlayerAutoComplete(binding.searchInput)
    }

    // A player already in the score only becomes the opponent; otherwise the slot not held by the current user is reassigned.
    private fun updateGameData(gameData: GameData, newOpponent: Player): GameData {
        var newData = gameData.copy()
        when {
            newData.scorePlayerA?.uuid == newOpponent.userId || newData.scorePlayerB?.uuid == newOpponent.userId -> {
                return newData.copy(
                    opponent = newOpponent
                )
            }
            // If slot A holds the current user, slot B's uuid becomes the opponent's id; otherwise
            // slot A is overwritten. A null score player makes the assignment a no-op.
            newData.scorePlayerA?.uuid == TorriNiaApplication.userData.userId -> newData.scorePlayerB?.uuid = newOpponent.userId
            else -> newData.scorePlayerA?.uuid = newOpponent.userId
        }
        // The new opponent always becomes the opponent; when the current user is not the recorded
        // winner, it also becomes the winner.
        newData = newData.copy(opponent = newOpponent)
        // With winnerId equal to the current user's id the winner is kept; any other value,
        // including null, is replaced by the opponent's id.
        if (newData.winnerId != TorriNiaApplication.userData.userId) {
            newData = newData.copy(
                winnerId = newOpponent.userId
            )
        }

        return newData
    }

    /**
     * The base search fragment works against this view model.
     */
    override fun initSearchViewModel(): ObservableViewModel<*> {
        return searchOpponentViewModel
    }

    fun setOnItemClickListener(listener: Function1<Player, Unit>) {
        opponentAdapter?.setOnItemClickListener(listener)
    }
}
