/*
 * Shows the ITN skill ratings in a list and stores the one the user picks. Ratings come from the
 * activity-scoped OnBoardingViewModel when it already holds a non-empty ITN list, and otherwise
 * from the fragment-scoped SkillLevelListViewModel, whose ratings and error observers are
 * registered in onCreate and removed in onDestroy. Every list goes through showRatings, which
 * caches it in the shared model and feeds the adapter. A tap saves the rating in the shared model
 * and pops this fragment off the back stack.
 */
package com.torrinia.android.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.onboarding.model.RatingsData
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.onboarding.viewmodel.SkillLevelListViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentSkillLevelListBinding

open class SkillLevelListFragment : BaseOnBoardingFragment() {

    companion object {

        /**
         * Passes the hosting activity to setOnStatusBarChangeColorListener, whose listener
         * onCreateView later asks for the dark status bar.
         */
        fun create(activity: OnBoardingActivity): SkillLevelListFragment =
            SkillLevelListFragment().apply {
                setOnStatusBarChangeColorListener(activity)
            }
    }

    lateinit var binding: FragmentSkillLevelListBinding
    private lateinit var errorObserver: Observer<String?>
    private lateinit var ratingsObserver: Observer<RatingsData>
    private lateinit var skillLevelListAdapter: SkillLevelListAdapter

    private val skillLevelListViewModel: SkillLevelListViewModel by viewModels()
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        errorObserver = createErrorObserver()
        skillLevelListViewModel.error.reObserve(this, errorObserver)

        ratingsObserver = createRatingsObserver()
        skillLevelListViewModel.ratings.reObserve(this, ratingsObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        statusBarChangeColorListener?.onSetDark()

        // container is forced non-null, so inflating this fragment without a parent view group
        // throws.
        binding = FragmentSkillLevelListBinding.inflate(inflater, container!!, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.itn_skill_level_title)
        binding.recyclerRatings.layoutManager = LinearLayoutManager(context)
        // The selected rating is written to the activity-scoped model, so it outlives this
        // fragment once popBackStack removes it.
        skillLevelListAdapter = SkillLevelListAdapter { itnRating ->
            onBoardingViewModel.itnSkillLevel = itnRating
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.recyclerRatings.adapter = skillLevelListAdapter
        // Reuses cached ratings only when the ITN entry and its ratings list are both present and
        // non-empty; an empty list falls through to a fetch.
        if (onBoardingViewModel.ratings!= null && onBoardingViewModel.ratings?.ITN != null
            && onBoardingViewModel.ratings?.ITN?.ratings != null
            && onBoardingViewModel.ratings?.ITN?.ratings!!.isNotEmpty()){
            showRatings(onBoardingViewModel.ratings!!)
        }else{
            skillLevelListViewModel.getRatings()
        }
        skillLevelListViewModel.getRatings()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.itn_skill_level_title)
    }

    /**
     * Whichever indicator call runs last wins; this one sets the clear icon over the back arrow
     * set in onViewCreated.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_white_24px)
    }

    override fun onDestroy() {
        super.onDestroy()
        skillLevelListViewModel.error.removeObserver(errorObserver)
        skillLevelListViewModel.ratings.removeObserver(ratingsObserver)
    }

    private fun createRatingsObserver(): Observer<RatingsData> = Observer {
        showRatings(it)
    }

    /**
     * Needs skillLevelListAdapter, which is assigned in onViewCreated. The list is shown in
     * reverse of the delivered order, so [a, b, c] appears as c, b, a.
     */
    private fun showRatings(it: RatingsData) {
        onBoardingViewModel.ratings = it
        skillLevelListAdapter.setData(it.ITN.ratings.reversed())
    }
}
