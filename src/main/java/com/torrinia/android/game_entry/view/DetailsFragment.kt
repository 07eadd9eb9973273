/*
 * Lists a game's detail entries in a RecyclerView, taking them from the GameData in the fragment's
 * arguments, under a toolbar titled with the details string. Both the toolbar's back arrow and the
 * options home item hide the keyboard and pop one back stack entry. create is the way to put the
 * GameData under "game_data".
 */
package com.torrinia.android.game_entry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.BaseFragment
import com.torrinia.android.game_entry.adapter.GameDetailsAdapter
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.model.GameDetail
import com.torrinia.android.game_entry.viewmodel.DetailsViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentGameOverviewDetailsBinding

class DetailsFragment : BaseFragment() {
    private lateinit var binding: FragmentGameOverviewDetailsBinding

    private val detailsViewModel by viewModels<DetailsViewModel>()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Without this call onOptionsItemSelected would not be called for this fragment.
        setHasOptionsMenu(true)
        binding =
                FragmentGameOverviewDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = detailsViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        with(activity as AppCompatActivity) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            // The arrow goes back itself: as android.R.id.home it would reach the Games screen
            // beneath first, which opens the menu.
            toolbar.setNavigationOnClickListener {
                hideKeyboard()
                supportFragmentManager.popBackStack()
            }
            toolbar.title = getString(R.string.details)
        }

        // Without arguments the recycler gets no layout manager or adapter and stays empty; with
        // arguments, a missing "game_data" throws at the !!.
        val args = arguments
        if (args != null) {
            val gameData = args.getParcelable<GameData>("game_data")!!
            binding.gameDetailsRecycler.layoutManager = LinearLayoutManager(context)
            // When details is null the adapter is set to null, so no rows are shown.
            binding.gameDetailsRecycler.adapter = gameData.details?.let { GameDetailsAdapter(it as MutableList<GameDetail>) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Does the same as the toolbar arrow listener whenever a home item reaches this
            // fragment.
            android.R.id.home -> {
                hideKeyboard()
                activity!!.supportFragmentManager.popBackStack()
                true
            }
            else -> false
        }
    }

    companion object {
        const val GAME_DETAILS_FRAGMENT_TAG = "game_details_fragment_tag"

        fun create(gameData: GameData): DetailsFragment {
            val fragment = DetailsFragment()
            fragment.arguments = Bundle().apply { putParcelable("game_data", gameData) }
            return fragment
        }
    }
}
