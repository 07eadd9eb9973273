/*
 * Runs the activities filter panel. Its filter state lives in the host MainActivity's
 * activitiesViewModel, and the fragment casts its activity to MainActivity throughout, so it must
 * be hosted there. When the sliding panel collapses, it rebuilds a horizontal strip of summary
 * chips from the selected match, activity and sport types. When the panel opens, it snapshots the
 * options so that edits left unapplied can be restored on the next collapse. Apply and reset mark
 * the changes saved, close the panel and trigger a match reload. On view creation it also starts a
 * SimpleLocation and fills in a missing latitude or longitude from it.
 */
package com.torrinia.android.activities.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.torrinia.android.activities.adapters.FilterOptionsAdapter
import com.torrinia.android.activities.utils.FilterOptions
import com.torrinia.android.activities.utils.getMultipleActivityMatchString
import com.torrinia.android.activities.utils.getMultipleActivitySportString
import com.torrinia.android.activities.utils.getMultipleActivityTypeString
import com.torrinia.android.clubs.MainActivity
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesBottomFilterBinding
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import im.delight.android.location.SimpleLocation

class BottomFilterFragment : Fragment() {
    lateinit var binding: ActivitiesBottomFilterBinding
    /**
     * Created in initGeoLoc; getGeoLocation starts its updates only when permissions allow, and
     * onDestroyView ends them.
     */
    private var location: SimpleLocation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer touches binding, which is not yet inflated here; this works because
        // LiveData observed with this fragment as owner only delivers once the fragment is
        // started, after onCreateView.
        createObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivitiesBottomFilterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // initGeoLoc has to run before checkCoordinatesAreNull, because getGeoLocation
        // dereferences location with !! and would throw if it were still null.
        initGeoLoc()
        checkCoordinatesAreNull()
        binding.viewmodel = (activity as MainActivity).activitiesViewModel
        binding.fragment = this
        setOnClickListeners()
        return binding.root
    }

    /**
     * Writes into the shared filterOpts.location in place, and only when either coordinate is
     * null, so coordinates already set are kept.
     */
    private fun checkCoordinatesAreNull() {
        val filterOptions = (activity as MainActivity).activitiesViewModel.filterOpts
        val location = filterOptions.location
        if (location.latitude == null || location.longitude == null) {
            val latLngLoc = getGeoLocation()
            location.latitude = latLngLoc.latitude
            location.longitude = latLngLoc.longitude
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        collapseItems()
    }

    private fun initRecyclerView() {
        binding.filterContainer.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Tapping a chip asks the view model to open the sliding panel.
            adapter = FilterOptionsAdapter {
                (activity as MainActivity).activitiesViewModel.openSlidingPanelAction
                    .invoke()
            }
            // insertFilterItemsOnContainer fills the adapter and also returns the visibility the
            // strip should take.
            visibility = insertFilterItemsOnContainer()
        }
    }

    private fun initGeoLoc() {
        location = SimpleLocation(activity)
        // Only opens the settings screen; nothing here waits for the user to enable location.
        if (location?.hasLocationEnabled() == false) SimpleLocation.openSettings(activity)
    }

    private fun getGeoLocation(): LatLng {
        // Updates begin only when both coarse and fine permissions are granted, but the
        // coordinates below are read right away in either case.
        if (ContextCompat.checkSelfPermission(
                activity as Activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity as Activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            location?.beginUpdates()
        }
        return LatLng(location!!.latitude, location!!.longitude)
    }

    /**
     * Maps each panel state to the chip strip's visibility. A null state throws at the !!
     * operator.
     */
    private fun createObservers() {
        (activity as MainActivity).activitiesViewModel.panelState
            .observe(this, { panelState ->
                binding.filterContainer.visibility =
                    when (panelState!!) {
                        // On collapse, unapplied edits are restored first, then all sections are
                        // folded and the chips are rebuilt from the resulting options.
                        SlidingUpPanelLayout.PanelState.COLLAPSED -> {
                            checkIfChangesMustBeSaved()
                            collapseItems()
                            binding.reset.visibility = View.GONE
                            insertFilterItemsOnContainer()
                        }
                        SlidingUpPanelLayout.PanelState.ANCHORED, SlidingUpPanelLayout.PanelState.EXPANDED -> {
                            // Passes the two option sets in the reverse order of
                            // checkIfChangesMustBeSaved, so opening the panel and collapsing it
                            // form a snapshot and restore pair.
                            FilterOptions.cloneFilterOptions(
                                (activity as MainActivity).activitiesViewModel.temporalFilterOptions,
                                (activity as MainActivity).activitiesViewModel.filterOpts
                            )
                            (activity as MainActivity).activitiesViewModel.filterOpts
                                .checkResetButton()
                            View.GONE
                        }
                        else -> {
                            // Any other state empties the strip and recentres the header.
                            binding.headFilterClose.gravity = Gravity.CENTER
                            (binding.filterContainer.adapter as FilterOptionsAdapter).clearList()
                            binding.reset.visibility = View.GONE
                            View.GONE
                        }
                    }
            })
    }

    /**
     * Resets filterOpts around the view model's current location, then follows the same
     * save-and-close path as apply, but without updating notifications.
     */
    fun resetOnClick() {
        (activity as MainActivity).activitiesViewModel
            .filterOpts
            .resetValues(
                (activity as MainActivity).activitiesViewModel.location
            )
        setFilterParametersAPICall()
    }

    /**
     * If the panel closed without apply or reset, the options are rolled back. Otherwise the saved
     * flag is consumed here, so the following collapse rolls back again unless changes are saved
     * anew.
     */
    private fun checkIfChangesMustBeSaved() {
        val vm = (activity as MainActivity).activitiesViewModel
        if (!vm.isChangesSaved) {
            FilterOptions.cloneFilterOptions(vm.filterOpts, vm.temporalFilterOptions)
        } else {
            vm.isChangesSaved = false
        }
    }

    /**
     * Each group adds at most one chip: match types when 1 to 2 are selected, and activity or
     * sport types when 1 to 3 are. For example, match {5} with no other selections gives one chip,
     * VISIBLE and LEFT gravity. With all three groups empty, the result is GONE and CENTER
     * gravity.
     */
    private fun insertFilterItemsOnContainer(): Int {
        val vm = (activity as MainActivity).activitiesViewModel
        (binding.filterContainer.adapter as FilterOptionsAdapter).clearList()
        binding.headFilterClose.gravity = Gravity.CENTER
        var visibility =
            if ((activity as MainActivity).activitiesViewModel.filterOpts.matchTypeFilter.size in 1..2) {
                (binding.filterContainer.adapter as FilterOptionsAdapter)
                    .insertItems(getStringFromList(vm.filterOpts.matchTypeFilter))
                binding.headFilterClose.gravity = Gravity.LEFT
                View.VISIBLE
            } else {
                View.GONE
            }
        if ((activity as MainActivity).activitiesViewModel.filterOpts.actTypeFilter.size in 1..3) {
            (binding.filterContainer.adapter as FilterOptionsAdapter)
                .insertItems(getStringFromList(vm.filterOpts.actTypeFilter))
            binding.headFilterClose.gravity = Gravity.LEFT
            visibility = View.VISIBLE
        }
        if ((activity as MainActivity).activitiesViewModel.filterOpts.sportTypeFilter.size in 1..3) {
            (binding.filterContainer.adapter as FilterOptionsAdapter)
                .insertItems(getStringFromList(vm.filterOpts.sportTypeFilter))
            binding.headFilterClose.gravity = Gravity.LEFT
            visibility = View.VISIBLE
        }
        return visibility
    }

    /**
     * Sorted codes are mapped to labels and joined with ", ". For example, {5, 1} becomes the
     * badminton label followed by ", " and the doubles label. Codes outside 0 to 9 fall back to
     * sparring.
     */
    private fun getStringFromList(selectedTypes: Set<Int>): String =
        when {
            // The empty set is caught here, which keeps the reduce below from running on an empty
            // list.
            selectedTypes.size == 0 ||
                (selectedTypes.size == 3 && selectedTypes.contains(4)) ||
                (selectedTypes.size == 4 && selectedTypes.contains(7)) ||
                (selectedTypes.size == 4 && selectedTypes.contains(0)) ->
                getString(R.string.any)
            else -> {
                selectedTypes.sorted().map {
                    when (it) {
                        0 -> getString(R.string.tennis)
                        1 -> getString(R.string.badminton)
                        2 -> getString(R.string.squash)
                        3 -> getString(R.string.padel)
                        4 -> getString(R.string.singles)
                        5 -> getString(R.string.doubles)
                        6 -> getString(R.string.social)
                        7 -> getString(R.string.friendly)
                        8 -> getString(R.string.competitive)
                        9 -> getString(R.string.clinic)
                        else -> getString(R.string.sparring)
                    }
                }.mapIndexed { index, name ->
                    var string = ""
                    string += name
                    // The mapped list has one entry per selected code, so comparing against
                    // selectedTypes.size marks the last label, which gets no trailing separator.
                    if (index != selectedTypes.size - 1) string += ", "
                    string
                }.reduce { acc, name -> acc + name }
            }
        }

    /**
     * Each toggle reads the section's current state, folds every section, and then sets the chosen
     * one to the negation of that state, so at most one section is open. A null state stays null.
     */
    fun onItemsClick(opt: String) =
        when (opt) {
            "location" -> {
                (activity as MainActivity).activitiesViewModel.comingFromCreateAct = false
                // The flag is cleared before navigating, so the location screen is entered in its
                // filter role.
                goToLocationFragment()
                collapseItems()
            }
            "sport" -> {
                val actualValue =
                    (activity as MainActivity).activitiesViewModel.isFilterSportTypeExpanded
                        .value
                collapseItems()
                (activity as MainActivity).activitiesViewModel.isFilterSportTypeExpanded.value =
                    actualValue?.let {
                        !it
                    }
                actualValue
            }
            "activity" -> {
                val actualValue =
                    (activity as MainActivity).activitiesViewModel.isFilterActivityTypeExpanded
                        .value
                collapseItems()
                (activity as MainActivity).activitiesViewModel.isFilterActivityTypeExpanded.value =
                    actualValue?.let {
                        !it
                    }
                actualValue
            }
            "match" -> {
                val actualValue =
                    (activity as MainActivity).activitiesViewModel.isFilterMatchTypeExpanded
                        .value
                collapseItems()
                (activity as MainActivity).activitiesViewModel.isFilterMatchTypeExpanded.value =
                    actualValue?.let {
                        !it
                    }
                actualValue
            }
            else -> {
                collapseItems()
            }
        }

    private fun goToLocationFragment() {
        // add and addToBackStack keep this fragment underneath, and back returns to it.
        activity!!.supportFragmentManager.beginTransaction().add(
            R.id.fragment_container,
            ActivitiesLocationFragment()
        ).addToBackStack(null).commit()
    }

    /**
     * The collapsed rows use the same formatting as the chips, including the "any" label.
     */
    private fun setCollapsedLabelText() {
        val vm = (activity as MainActivity).activitiesViewModel
        binding.optName2.text = getStringFromList(
            vm.filterOpts.sportTypeFilter
        )
        binding.optName3.text = getStringFromList(
            vm.filterOpts.matchTypeFilter
        )
        binding.optName4.text = getStringFromList(
            vm.filterOpts.actTypeFilter
        )
    }

    private fun collapseItems() {
        val vm = (activity as MainActivity).activitiesViewModel
        vm.isFilterSportTypeExpanded.value = false
        vm.isFilterMatchTypeExpanded.value = false
        vm.isFilterActivityTypeExpanded.value = false
        // Labels are refreshed here because every toggle and every collapse goes through this
        // method.
        setCollapsedLabelText()
    }

    private fun setOnClickListeners() {
        binding.applyButton.setOnClickListener {
            // Notification settings are synced from the current options before the panel closes.
            checkFilterToNotifications()
            setFilterParametersAPICall()
        }
        binding.filterContainer.setOnClickListener {
            (activity as MainActivity).activitiesViewModel.openSlidingPanelAction.invoke()
        }
    }

    private fun checkFilterToNotifications() {
        val vm = (activity as MainActivity).activitiesViewModel
        // With newsNotifications set, the current filter is sent with its location and type
        // strings. Otherwise any stored filter is deleted.
        if (vm.filterOpts.newsNotifications) {
            vm.putFilterToAct(
                vm.filterOpts.location.clubId,
                getMultipleActivityMatchString(vm.filterOpts.matchTypeFilter),
                vm.filterOpts.location.longitude,
                vm.filterOpts.location.latitude,
                getMultipleActivitySportString(vm.filterOpts.sportTypeFilter),
                getMultipleActivityTypeString(vm.filterOpts.actTypeFilter)
            )
        } else {
            vm.deleteFilterToAct()
        }
    }

    private fun setFilterParametersAPICall() {
        val vm = (activity as MainActivity).activitiesViewModel
        // Must be set before closing: the collapse it triggers reaches checkIfChangesMustBeSaved,
        // which otherwise would roll these edits back.
        vm.isChangesSaved = true
        vm.closeSlidingPanelAction.invoke()
        vm.reloadMatches.invoke()
    }

    override fun onPause() {
        // Chips are rebuilt in onResume while the panel is collapsed, so clearing them here loses nothing.
        super.onPause()
        (binding.filterContainer.adapter as FilterOptionsAdapter).clearList()
    }

    override fun onResume() {
        super.onResume()
        // In other panel states, the observer in createObservers decides the strip's contents.
        if ((activity as MainActivity).activitiesViewModel.panelState.value == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.filterContainer.visibility = insertFilterItemsOnContainer()
        }
    }

    override fun onDestroyView() {
        // Stops any updates begun in getGeoLocation before the view goes away.
        location?.endUpdates()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).activitiesViewModel.panelState.removeObservers(activity as LifecycleOwner)
    }
}
