/*
 * Lists championships and, on a tap, makes the tapped one current in the activity-scoped
 * LeaderboardViewModel, then closes after a short pause. create fills the list and also saves it
 * in the arguments. onViewCreated restores the list from there when it is empty, builds the
 * recycler and the toolbar, and hands the list to the adapter.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.leaderboard.adapter.ChampsAdapter
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardSelectionFragmentBinding
import io.customer.sdk.CustomerIO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChampionshipSelectionFragment : MainFeatureFragment() {

    lateinit var binding: LeaderboardSelectionFragmentBinding
    /**
     * Filled by create, which also puts the list in the arguments; a fragment recreated by the
     * system fills it from there.
     */
    val listOfChamps = mutableListOf<Championship>()
    /**
     * Shared with the host activity, so other screens there see the selection.
     */
    val leaderboardViewModel: LeaderboardViewModel by activityViewModels()

    companion object {
        fun create(list: List<Championship>): ChampionshipSelectionFragment {
            val fragment = ChampionshipSelectionFragment()
            fragment.listOfChamps.addAll(list)
            // A recreated fragment reads this copy back in onViewCreated.
            fragment.arguments = Bundle().apply { putParcelableArrayList("champs", ArrayList(list)) }
            // Tracked on every create call, whether or not the fragment is ever shown.
            CustomerIO.instance().track("screen_championship_details")
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LeaderboardSelectionFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment made without create has no arguments, so requireArguments throws.
        if (listOfChamps.isEmpty()) listOfChamps.addAll(requireArguments().getParcelableArrayList<Championship>("champs")!!)
        initChampRecycler()
        initToolbar()
        (binding.chamContainer.adapter as ChampsAdapter).addChampionship(listOfChamps)
    }

    private fun initToolbar() {
        binding.toolbar.run {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_24dp)
            setNavigationOnClickListener { onBackPressed() }
            title = getString(R.string.gcl_championships)
        }
        binding.appbar.elevation = 0f
        // When the listener is null, nobody is told that the app bar is flat.
        mOnAppBarSetListener?.onElevationSet(false)
    }

    private fun initChampRecycler() = binding.chamContainer.run {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = ChampsAdapter { this@ChampionshipSelectionFragment.clickOnChampionship(it) }
    }

    fun clickOnChampionship(champ: Championship) {
        leaderboardViewModel.currentChamp.value = champ
        // Short pause so the selection is visible before closing
        lifecycleScope.launch {
            // If the fragment is destroyed during this wait, lifecycleScope cancels the coroutine
            // and onBackPressed is skipped.
            delay(250)
            onBackPressed()
        }
    }


}
