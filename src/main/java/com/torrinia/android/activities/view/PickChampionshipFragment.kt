/*
 * Lists championships so the user can pick one for an activity. The caller supplies the list, and
 * the fragment saves it in its state for re-creation. Once the view exists, the fragment hides the
 * host's action bar in favour of its own toolbar and builds a ChampAdapter. The adapter opens with
 * the current choice from the activities view model's selectedChampForActivity, and each pick is
 * written back to that same LiveData. Other screens that share the view model can read the choice
 * from there.
 */
package com.torrinia.android.activities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.activities.adapters.ChampAdapter
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ChampionshipListBinding

class PickChampionshipFragment: FeatureFragment() {

    lateinit var binding: ChampionshipListBinding
    /**
     * Must be assigned before the view is created, because onViewCreated reads it straight away.
     * It is also kept in the saved state, from which onCreate restores it when the system
     * re-creates the fragment.
     */
    lateinit var availableChamps: List<Championship>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the caller did not assign the list, it is read from the state that
        // onSaveInstanceState wrote.
        if (!::availableChamps.isInitialized) availableChamps = savedInstanceState!!.getParcelableArrayList("availableChamps")!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle takes an ArrayList, so the list is copied into one under the same key that
        // onCreate reads.
        outState.putParcelableArrayList("availableChamps", ArrayList(availableChamps))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChampionshipListBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        // Both run after the view exists, because they touch binding views.
        initRecyclerView(availableChamps)
    }

    private fun initRecyclerView(list: List<Championship>) {
        val model = (activity as MainActivity).activitiesViewModel
        binding.champList.apply {
            layoutManager = LinearLayoutManager(this@PickChampionshipFragment.context)
            // The adapter gets its own mutable copy, so changes it makes do not touch
            // availableChamps.
            adapter = ChampAdapter(model.selectedChampForActivity.value as Championship?, list.toMutableList(), {
                model.selectedChampForActivity.value = it
            })
        }
    }

    private fun setToolbar() {
        (activity as MainActivity).supportActionBar?.hide()

        binding.toolbar.apply {
            setTitleTextColor(ContextCompat.getColor(this.context, R.color.white))
            title = getString(R.string.player_req)
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

}
