/*
 * Shows the match results of one player in one champ, fetched once while the view is built. An
 * empty result hides the title and the list. Player and champ come from the activity-scoped view
 * model and must be set before this fragment creates its view.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.leaderboard.adapter.ChampMatchesAdapter
import com.torrinia.android.leaderboard.viewmodel.MatchResultComponentViewModel
import com.torrinia.android.model.matches.Match
import com.torrinia.torrinia.databinding.LeaderboardChampMatchResultsFragmentBinding

class MatchResultsComponentFragment : MainFeatureFragment() {

    /**
     * Shared with the host activity; player and champ are read with !! in setUpMatchesAdapter, so
     * a null throws there.
     */
    val viewModel: MatchResultComponentViewModel by activityViewModels()
    lateinit var binding: LeaderboardChampMatchResultsFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun fetchMatches() {
        // Requests a single page of up to 1000 matches; results arrive through insertMatches.
        viewModel.getMatches(
            pageSize = 1000,
            pageNumber = 0,
            ::insertMatches
        )
    }

    /**
     * Empty results hide the whole section, and non-empty results are appended to the existing
     * adapter.
     */
    private fun insertMatches(matches: List<Match>) {
        when (matches.isEmpty()) {
            true -> {
                binding.title.visibility = View.GONE
                binding.matchesContainer.visibility = View.GONE
            }

            // The cast relies on setUpMatchesAdapter having installed a ChampMatchesAdapter.
            false ->
                (binding.matchesContainer.adapter as ChampMatchesAdapter).insertItems(matches)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeaderboardChampMatchResultsFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        binding.lifecycleOwner = this

        // The adapter must exist before the fetch starts, because insertMatches casts it.
        setUpMatchesAdapter()

        fetchMatches()

        return binding.root
    }

    private fun setUpMatchesAdapter() {
        binding.matchesContainer.apply {
            layoutManager = LinearLayoutManager(context)
            adapter =
                ChampMatchesAdapter(
                    homePlayer = viewModel.player!!,
                    champ = viewModel.champ!!,
                    actionItemClick = { viewModel.matchItemClick(it) }
                )
        }
    }
}
