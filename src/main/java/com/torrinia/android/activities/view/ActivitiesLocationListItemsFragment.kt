/*
 * Lets the user search for a city or club and pick one as a location, using an activity-scoped
 * view model shared with other screens. Text typed into the search input goes through an Rx chain
 * that waits for typing to pause and sends queries of two or more characters to the view model.
 * The view model's items value is observed and copied into the recycler adapter. Picking a row
 * writes the location into either the create options or the filter options, then leaves the
 * screen. The search subscription exists only between onCreateView and onDestroyView.
 */
package com.torrinia.android.activities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.torrinia.android.activities.adapters.CityOrClubAdapter
import com.torrinia.android.activities.model.Location
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesLocationListItemsBinding
import com.jakewharton.rxbinding.widget.RxTextView

import kotlinx.coroutines.launch

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ActivitiesLocationListItemsFragment : MainFeatureFragment() {
    private val activitiesViewModel: ActivitiesViewModel by activityViewModels()

    lateinit var binding: ActivitiesLocationListItemsBinding

    private var searchSubscription: Subscription? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activities_location_list_items,
            container,
            false,
        )

        // Without a lifecycle owner, data-bound expressions in the layout would not refresh when
        // observable view model values change.
        binding.lifecycleOwner = this

        binding.viewmodel = activitiesViewModel
        binding.fragment = this

        // These three setup calls all read binding, so they must run after it is assigned above.
        setUpBrowser()
        setUpCityAndClubContainer()
        subscribeToListOfResults()
        return binding.root
    }

    private fun setUpCityAndClubContainer() {
        val cityAndClubRecycler = binding.citiesClubRecycler
        val linearLayoutManager = LinearLayoutManager(cityAndClubRecycler.context)
        cityAndClubRecycler.layoutManager = linearLayoutManager

        // A row with no latitude is a club whose coordinates are fetched by clubId first, and
        // selection waits for that callback; requireNotNull throws if such a row also lacks a
        // clubId.
        cityAndClubRecycler.adapter = CityOrClubAdapter { loc ->
            if (loc.latitude == null) {
                val clubId = requireNotNull(loc.clubId)
                activitiesViewModel.getClubById(clubId) { club ->
                    loc.latitude = club.clubInfo.latitude.toDouble()
                    loc.longitude = club.clubInfo.longitude.toDouble()
                    setNewSelected(loc)
                }
            } else {
                setNewSelected(loc)
            }
        }
    }

    private fun setNewSelected(location: Location) {
        activitiesViewModel.run {
            // comingFromCreateAct decides whether the pick fills the create options or the search
            // filter.
            when {
                comingFromCreateAct -> {
                    this.createActOpts.location = location
                }

                else -> {
                    activitiesViewModel.filterOpts.location = location
                    // On the filter path, a location with a null name throws here instead of being
                    // stored.
                    activitiesViewModel.filterOpts.locationName = requireNotNull(location.name)
                }
            }

            // onBackPressed clears searchLoading and hides the keyboard before the screen closes;
            // the selected flag is set after that.
            onBackPressed()
            activitiesViewModel.searchCityOrClubSelected.value = true
        }
    }

    private fun subscribeToListOfResults() {
        activitiesViewModel.items.observe(viewLifecycleOwner) { results ->
            (binding.citiesClubRecycler.adapter as CityOrClubAdapter).run {
                // Each emission replaces the whole list, and a null result leaves the list empty.
                clearList()
                results?.let {
                    val list = results.toMutableList()
                    insertItems(list)
                }
            }
        }
    }

    // Debounced search: queries with more than one character trigger a city/club lookup.
    private fun setUpBrowser() = lifecycleScope.launch {
        searchSubscription = RxTextView.textChangeEvents(binding.searchInput).map {
            // This runs on every keystroke, before the debounce, so the empty-text flag updates at
            // once.
            activitiesViewModel.locationOpts.searchTextClean = it.text().isEmpty()

            it.text().toString()
        }
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // For example, after a pause on "a" the results are cleared, while "ab" marks
                // loading and goes on to the lookup.
                if (it.length > 1) {
                    activitiesViewModel.locationOpts.searchLoading = true
                } else {
                    // clear() changes the list in place without notifying observers, so the same
                    // list is assigned back to trigger the observer above.
                    activitiesViewModel.items.value?.clear()
                    activitiesViewModel.items.value = activitiesViewModel.items.value
                    activitiesViewModel.locationOpts.searchLoading = false
                    activitiesViewModel.locationOpts.emptyResult = false
                }
            }
            .observeOn(Schedulers.io())
            .filter { it.length > 1 }
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    // Runs on the io scheduler; the filter and distinctUntilChanged above mean
                    // a query of two or more characters is looked up when the text changes.
                    activitiesViewModel.getCityAndClubs(
                        it!!,
                        requireContext(),
                    )
                },
            )
    }

    fun clearOnClick() {
        // Clearing the text sends an empty change event, which sets searchTextClean and, after the
        // debounce, clears the results.
        binding.searchInput.text.clear()
    }

    override fun onDestroyView() {
        // Unsubscribing stops text events from reaching a binding whose view is destroyed, and a
        // new subscription is made on the next onCreateView.
        searchSubscription?.unsubscribe()
        searchSubscription = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        activitiesViewModel.items.removeObservers(this)
    }

    override fun onBackPressed() {
        activitiesViewModel.locationOpts.searchLoading = false

        removeKeyBoard()

        super.onBackPressed()
    }
}
