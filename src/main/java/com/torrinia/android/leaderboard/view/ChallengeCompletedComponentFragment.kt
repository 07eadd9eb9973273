/*
 * Shows, in a vertical list, the completed challenges held by the activity-scoped
 * ChallengeCompletedComponentViewModel. onCreateView builds the adapter first and then fills it
 * synchronously from viewModel.getChallenges(), so the adapter exists before insertChallenges
 * casts it. With no challenges, the title and list are hidden instead of showing an empty list.
 */
package com.torrinia.android.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.leaderboard.adapter.ChallengeCompletedAdapter
import com.torrinia.android.leaderboard.model.Challenge
import com.torrinia.android.leaderboard.viewmodel.ChallengeCompletedComponentViewModel
import com.torrinia.torrinia.databinding.LeaderboardChampCompletedChallengesFragmentBinding

class ChallengeCompletedComponentFragment : MainFeatureFragment() {

    /**
     * Scoped to the activity, so this fragment reads the same instance as the activity's other
     * fragments.
     */
    val viewModel: ChallengeCompletedComponentViewModel by activityViewModels()
    lateinit var binding: LeaderboardChampCompletedChallengesFragmentBinding

    /** fragment functions **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment receive options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeaderboardChampCompletedChallengesFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ChallengeCompletedComponentFragment
        }
        setUpChallengesAdapter()
        fetchChallenges()
        return binding.root
    }

    private fun setUpChallengesAdapter() {
        binding.challengesContainer.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ChallengeCompletedAdapter()
        }
    }

    private fun fetchChallenges() {
        // Read once per view creation; later changes in the view model are not shown until the
        // view is inflated again.
        insertChallenges(viewModel.getChallenges())
    }

    /** private functions **/

    private fun insertChallenges(data: List<Challenge>) {
        // Both views stay hidden for the life of this binding, since nothing sets them visible
        // again.
        if (data.isEmpty()) {
            binding.title.visibility = View.GONE
            binding.challengesContainer.visibility = View.GONE
        } else {
            (binding.challengesContainer.adapter as ChallengeCompletedAdapter).insertItems(data)
        }
    }

}
