/*
 * Shows a club search during game entry and applies the picked club to the game data taken from
 * the arguments. The base search fragment supplies the binding and the input field, and this class
 * plugs in its view model, a club adapter and a click handler. In edit mode, a pick writes the
 * updated game data into the arguments of the fragment tagged "game_overview_fragment_tag" and
 * pops the back stack. Otherwise, the view model handles the pick.
 */
package com.torrinia.android.game_entry.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.SearchFragment
import com.torrinia.android.game_entry.adapter.ClubAdapter
import com.torrinia.android.game_entry.model.BaseClubInfo
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.viewmodel.SearchClubViewModel
import com.torrinia.android.model.club.ClubInfo
import com.torrinia.torrinia.R

class SearchClubFragment : SearchFragment<BaseClubInfo>() {

    /**
     * Scoped to this fragment and also handed to the base class through initSearchViewModel.
     */
    private val searchClubViewModel by viewModels<SearchClubViewModel>()
    private var clubAdapter: ClubAdapter? = null

    companion object {
        const val SEARCH_CLUB_FRAGMENT_TAG = "search_fragment_tag"
        const val ARG_EDIT_CLUB = "edit_club"

        fun create(gameData: GameData, editClub: Boolean): SearchClubFragment {
            return SearchClubFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("game_data", gameData)
                    putBoolean(ARG_EDIT_CLUB, editClub)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchClubViewModel.hint.set(getString(R.string.club))
        clubAdapter = ClubAdapter()
        // Defaults to edit mode when the flag is missing, which is also the case after a pick has
        // removed it.
        val editClub = arguments!!.getBoolean(ARG_EDIT_CLUB, true)
        // A var because each click replaces it with a copy holding the chosen club.
        var gameData = arguments!!.getParcelable<GameData>("game_data")!!

        binding.layoutSkip.visibility = View.GONE

        // Registered on the adapter created above; if the adapter were null, no listener would be
        // set.
        setOnItemClickListener { clubInfo ->
            gameData = gameData.copy(club = clubInfo as ClubInfo)
            if (editClub) {
                arguments?.remove(ARG_EDIT_CLUB)
                activity!!.supportFragmentManager.findFragmentByTag(
                    "game_overview_fragment_tag"
                ).also {
                    // Replaces the overview fragment's whole argument bundle with only the new
                    // game data; nothing happens if no fragment has that tag.
                    it?.arguments =
                        Bundle().apply { putParcelable("game_data", gameData) }
                }
                hideKeyboard()
                activity!!.supportFragmentManager.popBackStack()
            } else {
                // Hands the host activity and the updated game data to the view model, which
                // decides the next step.
                searchClubViewModel.onClubClick(
                    activity as AppCompatActivity,
                    gameData
                )
            }
        }

        binding.searchRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchRecycler.adapter = clubAdapter
        // Connects the search input to the view model's autocomplete, which supplies the results
        // shown in the list.
        searchClubViewModel.subscribeClubAutoComplete(binding.searchInput)
    }

    override fun initSearchViewModel(): ObservableViewModel<*> = searchClubViewModel

    fun setOnItemClickListener(listener: (clubInfo: BaseClubInfo) -> Unit) {
        clubAdapter?.setOnItemClickListener(listener)
    }

}
