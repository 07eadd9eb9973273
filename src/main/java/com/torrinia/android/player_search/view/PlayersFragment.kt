package com.torrinia.android.player_search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.torrinia.android.BaseFragment
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.player_search.viewmodel.PlayersViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentPlayersBinding

/**
 * Players screen: tabs for everyone (players in my cities), my clubs and buddies, a search by name
 * and a filter panel. The filters are kept in the companion, where the tabs read them.
 */
class PlayersFragment : MainFeatureFragment() {

    lateinit var binding: FragmentPlayersBinding
    private val playersViewModel: PlayersViewModel by activityViewModels()

    companion object {
        /**
         * True while a filter change reloads the tabs, so they restart from the first page.
         */
        var changesInSearch = false

        /**
         * Container id of the shown PlayersFragment, for the tabs to find it.
         */
        var fragmentID: Int = 0

        /**
         * null means no filter: any gender, any skill, ages 0 to 100.
         */
        var genderSelection: String? = null
        var skillSelection: String? = null
        var minAgeFiltered = 0
        var maxAgeFiltered = 100
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayersBinding.inflate(inflater, container, false)
        fragmentID = id
        mOnAppBarSetListener?.onHideBar()
        setToolbar()
        setTabs()
        return binding.root
    }

    private fun setToolbar() {
        with(binding.toolbar) {
            title = getString(R.string.menu_search_player)
            setNavigationIcon(R.drawable.ic_menu_white_24px)
            setNavigationOnClickListener { mOnOpenMenuListener?.onOpenMenu() }
            inflateMenu(R.menu.menu_invite_search)
            menu.add(R.string.filter).setIcon(R.drawable.icon_16_filter)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.search_players) showSearchPlayer() else toggleFilter()
                true
            }
        }
    }

    private fun setTabs() {
        val titles = listOf(R.string.everyone, R.string.favorite_clubs, R.string.activities_buddies)
        binding.playersViewpager.offscreenPageLimit = titles.size - 1
        binding.playersViewpager.adapter = object : FragmentStatePagerAdapter(childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment = when (position) {
                0 -> EveryoneFragment()
                1 -> ClubFragment()
                else -> BuddiesFragment()
            }

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        binding.playersTabs.setupWithViewPager(binding.playersViewpager)
        // An open favourites list closes when the user moves to another tab.
        binding.playersViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                playersViewModel.closeCityTab.value = true
                playersViewModel.closeClubTab.value = true
            }
        })
    }

    private fun showSearchPlayer() {
        val searchPlayerFragment = SearchPlayerFragment.create()
        searchPlayerFragment.setOnItemClickListener { player ->
            val profile = PlayerProfileFragment.create(player)
            profile.mOnAppBarSetListener = mOnAppBarSetListener
            profile.mOnOpenMenuListener = mOnOpenMenuListener
            BaseFragment.addFragmentFullScreen(activity as AppCompatActivity, profile)
        }
        searchPlayerFragment.setOnBackClickListener { parentFragmentManager.popBackStack() }
        BaseFragment.addFragmentFullScreen(activity as AppCompatActivity, searchPlayerFragment)
    }

    /**
     * The filter panel is the included filter layout, the parent of its close button.
     */
    private fun filterPanel(): View? = binding.root.findViewById<View>(R.id.close_filter)?.parent as View?

    private fun toggleFilter() {
        val filter = filterPanel() ?: return
        if (filter.visibility == View.VISIBLE) {
            filter.visibility = View.GONE
            return
        }
        // Each segment shows the filter in force.
        with(filter) {
            findViewById<View>(R.id.button_male).isSelected = genderSelection == "M"
            findViewById<View>(R.id.button_female).isSelected = genderSelection == "F"
            findViewById<View>(R.id.button_both).isSelected = genderSelection == null
            findViewById<View>(R.id.button_any).isSelected = skillSelection == null
            findViewById<View>(R.id.button_similar).isSelected = skillSelection == "similar"
            findViewById<View>(R.id.button_better).isSelected = skillSelection == "better"
            findViewById<View>(R.id.button_coach).isSelected = skillSelection == "coach"
            findViewById<TextView>(R.id.min_age).text = minAgeFiltered.toString()
            findViewById<TextView>(R.id.max_age).text = maxAgeFiltered.toString()
            // The age bar shows its range in the two age texts, which closing the panel takes.
            with(findViewById<CrystalRangeSeekbar>(R.id.seekbar_filter)) {
                setMinValue(0f).setMaxValue(100f).setMinStartValue(minAgeFiltered.toFloat()).setMaxStartValue(maxAgeFiltered.toFloat()).apply()
                setOnRangeSeekbarFinalValueListener { min, max ->
                    filter.findViewById<TextView>(R.id.min_age).text = min.toInt().toString()
                    filter.findViewById<TextView>(R.id.max_age).text = max.toInt().toString()
                }
            }
            findViewById<View>(R.id.close_filter).setOnClickListener { applyFilter(this) }
            visibility = View.VISIBLE
        }
    }

    /**
     * Closing the panel takes the selected segments and ages as the new filters and reloads the players
     * from the first page.
     */
    private fun applyFilter(filter: View) {
        fun selected(id: Int) = filter.findViewById<View>(id).isSelected
        genderSelection = when {
            selected(R.id.button_male) -> "M"
            selected(R.id.button_female) -> "F"
            else -> null
        }
        skillSelection = when {
            selected(R.id.button_similar) -> "similar"
            selected(R.id.button_better) -> "better"
            selected(R.id.button_coach) -> "coach"
            else -> null
        }
        minAgeFiltered = filter.findViewById<TextView>(R.id.min_age).text.toString().toInt()
        maxAgeFiltered = filter.findViewById<TextView>(R.id.max_age).text.toString().toInt()
        filter.visibility = View.GONE
        changesInSearch = true
        playersViewModel.loadCityPlayers.value = true
        playersViewModel.loadClubPlayers.value = true
        changesInSearch = false
    }

    /**
     * Joins the player network from either tab: both tabs then show their players.
     */
    fun activatePlayers() {
        playersViewModel.joinNetworkCity.value = true
        playersViewModel.joinNetworkClub.value = true
    }
}
