/*
 * Onboarding step where the player picks a favourite sport from four buttons. onCreateView binds
 * the layout to a fragment-scoped FavoriteSportViewModel and passes its scroll view to the base
 * class. A tap writes the sport onto the player held in the activity-scoped OnBoardingViewModel.
 * It then replaces this screen with the club step, or with the skill-level step when favourite
 * clubs already exist.
 */
package com.torrinia.android.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.torrinia.android.onboarding.viewmodel.FavoriteSportViewModel
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.search.SportEnum
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentFavoriteSportBinding
import java.util.Locale

class FavoriteSportFragment: BaseOnBoardingFragment() {

    private lateinit var binding: FragmentFavoriteSportBinding

    /**
     * Scoped to this fragment, so it is discarded along with this screen.
     */
    private val favoriteSportViewModel: FavoriteSportViewModel by viewModels()
    /**
     * Shared with the activity, so the chosen sport is still there after this fragment is replaced
     * by the next step.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentFavoriteSportBinding.inflate(inflater, container, false).apply {
            viewModel = favoriteSportViewModel
        }

        // Gives the base class field rootScrollView this layout's scroll view.
        rootScrollView = binding.rootScrollView

        // Without a lifecycle owner, LiveData used in the layout's binding expressions is not
        // observed and the views would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24px)
        (activity as AppCompatActivity).supportActionBar!!.setTitle("")

        // Each button sends its own enum value, so all four go through the same save-and-navigate
        // path.
        binding.btnBadminton.setOnClickListener { onSportSelected(SportEnum.BADMINTON) }
        binding.btnTennis.setOnClickListener { onSportSelected(SportEnum.TENNIS) }
        binding.btnPadel.setOnClickListener { onSportSelected(SportEnum.PADEL) }
        binding.btnSquash.setOnClickListener { onSportSelected(SportEnum.SQUASH) }
    }

    private fun onSportSelected(se: SportEnum) {
        // If player is null, the sport is not recorded but navigation still happens. Locale.ROOT
        // keeps the lowercasing the same on every device locale, for example Turkish, where "I"
        // would otherwise lower to a dotless i.
        onBoardingViewModel.player?.sport = se.dbStringName.lowercase(Locale.ROOT)

        // For example, a player with no favourite clubs yet goes to FavoriteClubFragment;
        // otherwise club selection is skipped and SkillLevelFragment follows.
        if (!onBoardingViewModel.favoriteClubsExists) {
            replaceFragment(
                activity as AppCompatActivity,
                FavoriteClubFragment.create(activity as OnBoardingActivity)
            )
        } else {
            replaceFragment(
                activity as AppCompatActivity,
                SkillLevelFragment.create(activity as OnBoardingActivity)
            )
        }
    }

    companion object {
        fun create(): FavoriteSportFragment {
            return FavoriteSportFragment()
        }
    }
}
