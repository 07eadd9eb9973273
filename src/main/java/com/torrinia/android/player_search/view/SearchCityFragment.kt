/*
 * Shows a city search list where a pick reaches the caller only after a location lookup. A tapped
 * row asks the activity-scoped view model for that city's location, and an observer on the view
 * model's city stream hands each new city to the listener the caller set. The error and city
 * observers are built once in onCreate, attached each time a view is made in onCreateView, and
 * detached in onDestroyView, so onCreate must run before any view exists. setOnItemClickListener
 * may create the adapter before any view exists, and onViewCreated then reuses it.
 */
package com.torrinia.android.player_search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.SearchFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.player_search.model.City
import com.torrinia.android.player_search.viewmodel.SearchCityViewModel
import com.torrinia.torrinia.R

class SearchCityFragment : SearchFragment<City>() {

    /**
     * Scoped to the host activity, so other screens of the same activity see the same city and
     * error values.
     */
    private val searchCityViewModel: SearchCityViewModel by activityViewModels()
    private var cityAdapter: CityAdapter? = null
    private lateinit var errorObserver: Observer<String>
    private lateinit var cityObserver: Observer<City>
    private var itemClickListener: ((City) -> Unit)? = null

    override fun initSearchViewModel(): ObservableViewModel<*> {
        return searchCityViewModel
    }

    /**
     * Can be called before the view exists. The caller's listener is stored rather than given to
     * the adapter, and only the city observer invokes it, once the view model publishes a city.
     */
    fun setOnItemClickListener(listener: (City) -> Unit) {
        if (cityAdapter == null) initAdapter()
        itemClickListener = listener
        cityAdapter?.setOnItemClickListener {
            searchCityViewModel.getCityLocation(it)
        }
        cityAdapter?.setEmptyDataListener {
            binding.emptyDataText.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun initAdapter() {
        cityAdapter = CityAdapter(R.layout.item_search_city)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        // Other hosts get no menu listener.
        if (activity is MainActivity) {
            val listener = activity
            setOnOpenMenuListener(listener)
        }

        errorObserver = createErrorObserver()
        cityObserver = createCityObserver()
    }

    private fun createErrorObserver(): Observer<String> {
        return Observer<String> { s -> showError(s) }
    }

    private fun createCityObserver(): Observer<City> {
        // The shared view model still holds the city of an earlier search screen: not a pick on this one.
        // A city already passed on is redelivered when the view is recreated, so it is skipped too.
        var earlier = searchCityViewModel.city.value
        return Observer<City> { city1 ->
            if (city1 !== earlier) {
                earlier = city1
                propagateCity(city1)
            }
        }
    }

    private fun propagateCity(city: City) {
        itemClickListener?.invoke(city)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        searchCityViewModel.error.reObserve(this, errorObserver)
        searchCityViewModel.city.reObserve(this, cityObserver)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An adapter made earlier by setOnItemClickListener is kept here, together with its click
        // and empty-data listeners.
        if(cityAdapter == null){
            cityAdapter = CityAdapter(R.layout.item_search_city)

        }
        binding.searchRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchRecycler.adapter = cityAdapter

        searchCityViewModel.subscribeCityAutoComplete(binding.searchInput)
        searchCityViewModel.hint.set(getString(R.string.city))
    }

    private fun removeObservers() {
        searchCityViewModel.error.removeObserver(errorObserver)
        searchCityViewModel.city.removeObserver(cityObserver)
    }

    companion object {

        fun create(): SearchCityFragment {
            return SearchCityFragment()
        }
    }
}
