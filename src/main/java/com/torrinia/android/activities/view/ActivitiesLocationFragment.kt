/*
 * Lets the user pick a location for the activities feature and writes it into the shared
 * activities view model, then goes back. There are four sources: a list of favorite clubs, the
 * player's home city, the device's current position, and a search screen opened on top. The club
 * and home choices check comingFromCreateAct to decide whether createActOpts or filterOpts
 * receives the Location, while the around-me choice writes only to filterOpts. Both view models
 * come from the host activity cast to MainActivity. The fragment closes itself when the search
 * screen raises searchCityOrClubSelected.
 */
package com.torrinia.android.activities.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.torrinia.android.activities.adapters.FavoriteClubAdapter
import com.torrinia.android.activities.model.Location
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesLocationFragmentBinding
import java.util.Calendar

class ActivitiesLocationFragment: MainFeatureFragment() {

    lateinit var binding: ActivitiesLocationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the setup calls below, because they write into its views.
        // The layout gets this fragment as a variable so its buttons can call onClickSearch,
        // onClickHome and onClickAround.
        binding = DataBindingUtil.inflate(inflater, R.layout.activities_location_fragment, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        binding.viewmodel = (activity as MainActivity).activitiesViewModel
        binding.fragment = this
        checkIfItemSelectedFromBrowser()
        initUserData()
        return binding.root
    }

    private fun checkIfItemSelectedFromBrowser() {
        (activity as MainActivity).activitiesViewModel.searchCityOrClubSelected.observe(this) {
            // The flag is reset to false before closing. LiveData hands its last value to each new
            // observer, so a leftover true would close the next instance of this screen as soon as
            // it observes.
            if (it) {
                (activity as MainActivity).activitiesViewModel.searchCityOrClubSelected.value =
                    false
                onBackPressed()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 14 is the request code passed in onClickAround. The location is fetched only when fine
        // location is now granted; a denial leaves the screen as it is.
        if (requestCode == 14 && canAccessLocation()) getMyLocation()
    }

    private fun initUserData() {
        setUserData()
        initFavoriteClubsContainer()
        // An empty listener makes the view clickable, so taps on it are consumed instead of
        // reaching views underneath.
        binding.fragmentContainer.setOnClickListener {}
    }

    private fun initFavoriteClubsContainer() {
        val activitiesViewModel = (activity as MainActivity).activitiesViewModel
        activitiesViewModel.getAllFavoriteClubs {
            // The favorites section is shown only when there is at least one club; with zero clubs
            // it is GONE.
            binding.favLayout.visibility = if (it.data.clubs.isEmpty()) View.GONE else View.VISIBLE
            binding.favoriteClubsRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                // Tapping a club builds a Location from its id, coordinates, name and time zone.
                // In the create flow the club object is also kept as locationClub; in the filter
                // flow the club name is kept as locationName.
                adapter = FavoriteClubAdapter(it.data.clubs){club ->
                    if(activitiesViewModel.comingFromCreateAct){
                        activitiesViewModel.createActOpts.location = (
                            Location(
                                club.clubInfo.clubId,
                                club.clubInfo.latitude.toDouble(),
                                club.clubInfo.longitude.toDouble(),
                                club.clubInfo.name,
                                timeZone = club.clubInfo.timeZone
                            )
                        )
                        activitiesViewModel.createActOpts.locationClub = club
                    }else{
                        activitiesViewModel.filterOpts.location = (
                            Location(
                                club.clubInfo.clubId,
                                club.clubInfo.latitude.toDouble(),
                                club.clubInfo.longitude.toDouble(),
                                club.clubInfo.name,
                                timeZone = club.clubInfo.timeZone
                            )
                        )
                        activitiesViewModel.filterOpts.locationName = (
                            club.clubInfo.name
                        )
                    }
                    // Both branches close the screen once the choice is stored.
                    onBackPressed()
                }
            }
        }
    }

    private fun setUserData() {
        // The city alone is shown right away, further down. When getCountryName delivers the
        // country, its callback appends it and sets the text again, so "Lyon" becomes "Lyon,
        // France".
        var cityText: String? = (activity as MainActivity).mMainViewModel.player.value?.city
        (activity as MainActivity).mMainViewModel.player.value?.country?.let {
            (activity as MainActivity).activitiesViewModel.getCountryName(it) {
                cityText += ", $it"
                binding.homeCity.text = cityText
            }
        }
        binding.homeCity.text = cityText

        // The home rows are hidden when no player is loaded or the player's city is blank.
        if ((activity as MainActivity).mMainViewModel.player.value == null ||
            (activity as MainActivity).mMainViewModel.player.value?.city.isNullOrBlank() == true
        ) {
            binding.home1.visibility = View.GONE
            binding.home2.visibility = View.GONE
        } else {
            binding.home1.visibility = View.VISIBLE
            binding.home2.visibility = View.VISIBLE
        }
    }

    fun onClickSearch() {
        with(requireActivity().supportFragmentManager.beginTransaction()) {
            // The search screen is added, not swapped in, and goes on the back stack. This
            // fragment stays alive underneath and can see the selection flag when search finishes.
            add(R.id.fragment_container, ActivitiesLocationListItemsFragment(), null)
            addToBackStack(null)
            commit()
        }
    }

    fun onClickHome() {
        val mainActivity = activity as MainActivity
        // Requires a loaded player with a country. Does nothing otherwise.
        mainActivity.activitiesViewModel.getCountryName(
            mainActivity.mMainViewModel.player.value?.country ?: return
        ) {
            // The home Location has no club id. Its name is "city, country", and its time zone is
            // the device's default zone display name.
            if (mainActivity.activitiesViewModel.comingFromCreateAct) {
                mainActivity.activitiesViewModel.createActOpts.location = (
                    Location(
                        latitude = mainActivity.mMainViewModel.player.value?.latitude?.toDouble(),
                        longitude = mainActivity.mMainViewModel.player.value?.longitude?.toDouble(),
                        name = "${mainActivity.mMainViewModel.player.value?.city}, $it",
                        timeZone = Calendar.getInstance().timeZone.displayName
                    )
                )
            } else {
                mainActivity.activitiesViewModel.filterOpts.location = (
                    Location(
                        latitude = mainActivity.mMainViewModel.player.value?.latitude?.toDouble(),
                        longitude = mainActivity.mMainViewModel.player.value?.longitude?.toDouble(),
                        name = "${mainActivity.mMainViewModel.player.value?.city}, $it",
                        timeZone = Calendar.getInstance().timeZone.displayName
                    )
                )
                mainActivity.activitiesViewModel.filterOpts.locationName = ("${mainActivity.mMainViewModel.player.value?.city}, $it")
            }
            // This calls the activity's back handling directly, not this fragment's override.
            mainActivity.onBackPressed()
        }
    }

    private fun canAccessLocation() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    private fun hasPermission(perm: String) =
        ContextCompat.checkSelfPermission(requireContext(), perm) ==
                PackageManager.PERMISSION_GRANTED

    fun onClickAround() {
        // Without permission, the request goes out with code 14, and the answer comes back through
        // onRequestPermissionsResult.
        if (canAccessLocation()) {
            getMyLocation()
        } else {
            requestPermissions(MainActivity.LOCATION_PERMS, 14)
        }
    }

    private fun getMyLocation() {
        val mainActivity = activity as MainActivity
        // The view model reads a position through the fused location client, and the callback gets
        // its coordinates. Whatever comingFromCreateAct is, the result goes only into filterOpts,
        // labelled with the localized around-me string.
        mainActivity.activitiesViewModel.getMyOwnLocation(
            LocationServices.getFusedLocationProviderClient(requireContext())
        ) {
            mainActivity.activitiesViewModel.filterOpts.location = (
                Location(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    name = mainActivity.getString(R.string.activities_around_me),
                    timeZone = Calendar.getInstance().timeZone.displayName
                )
            )
            mainActivity.activitiesViewModel.filterOpts.locationName = (
                mainActivity.getString(R.string.activities_around_me)
            )
            mainActivity.onBackPressed()
        }
    }

    override fun onDestroy() {
        // This drops the observer registered in checkIfItemSelectedFromBrowser, which used this
        // fragment as its lifecycle owner.
        super.onDestroy()
        (activity as MainActivity).activitiesViewModel.searchCityOrClubSelected.removeObservers(
            this
        )
    }

    override fun onBackPressed() {
        // After the base back handling, the soft keyboard is hidden.
        super.onBackPressed()
        removeKeyBoard()
    }
}
