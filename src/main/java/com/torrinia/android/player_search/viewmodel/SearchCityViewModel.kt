/*
 * Drives a city search box: text typed into an EditText becomes Google Places autocomplete
 * queries, and a chosen city is then resolved to coordinates through the app's API. Each change
 * updates the hint and clear button at once. After 300 ms of quiet, a distinct term either clears
 * the list (under two characters) or turns the spinner on and starts a Places query. Replies are
 * applied only if their term still equals latestTerm, so a slow answer to an older term cannot
 * overwrite newer results. getCityLocation fills in the passed City and publishes it through the
 * city LiveData, and failures end up in the error LiveData unless ErrorHelper handles them.
 */
package com.torrinia.android.player_search.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.widget.EditText

import androidx.lifecycle.MutableLiveData

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.CityInfoResponse
import com.torrinia.android.player_search.model.City
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import com.jakewharton.rxbinding.widget.RxTextView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SearchCityViewModel : ObservableViewModel<City> {
    /**
     * Holds the live text-watch chain so that a second call or onCleared can dispose of it,
     * instead of leaving two watchers firing requests.
     */
    private var cityAutoCompleteSubscription: Subscription? = null

    val error: MutableLiveData<String> = MutableLiveData()
    val city: MutableLiveData<City> = MutableLiveData()

    /**
     * True while the last debounced term was long enough to search, so the empty-result message
     * appears only after a real search and not after clearing.
     */
    private var textSearchable = false

    /**
     * Last debounced term, set on the main thread. Places callbacks compare their own term with
     * it. Example: if the reply for "Par" lands after "Paris" was sent, "Par" != "Paris" and that
     * reply is dropped.
     */
    private var latestTerm = ""

    constructor(application: Application) : super(application)

    override fun onCleared() {
        super.onCleared()
        unSubscribe(cityAutoCompleteSubscription)
    }

    /**
     * Posts only non-null messages, so a null from ErrorHelper.resolveErrorMessage leaves the
     * previous error value in place.
     */
    fun showResponseError(error: String?) {
        error?.let {
            this.error.value = error
        }
    }

    private var chosenCity: com.torrinia.android.onboarding.model.City? = null
    @SuppressLint("CheckResult")
    fun subscribeCityAutoComplete(searchInput: EditText) {
        // Any earlier chain is disposed of first, so binding again never stacks watchers on the
        // box.
        unSubscribe(cityAutoCompleteSubscription)

        // map runs for every raw change event before debounce, so the hint and clear button react
        // without waiting for the query.
        val subscriber = RxTextView.textChangeEvents(searchInput)
            .map {
                val cityName = it.text().toString()
                if (it.text().isEmpty()) {
                    // Emptying the box also forgets the previously chosen city.
                    chosenCity = null
                    hint.set(searchInput.context.getString(R.string.city))
                    clearTextVisible = false
                } else {
                    hint.set("")
                    clearTextVisible = true
                }
                cityName
            }
            .debounce(300, TimeUnit.MILLISECONDS)
            // A repeated term is dropped before it turns the spinner on.
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                latestTerm = it
                // Example: "P" clears the list and hides the spinner and empty message, while "Pa"
                // turns the spinner on and goes on to the query.
                if (it.length > 1) {
                    progressVisible = true
                    textSearchable = true
                } else {
                    clearResult()
                    textSearchable = false
                    emptyResultVisible = false
                    progressVisible = false
                }
            }
            .observeOn(Schedulers.io())
            .filter { it.length > 1 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Places setup and the shared MainActivity.placesClient are refreshed for every
                // term that reaches this point, before the request is built.
                Places.initializeWithNewPlacesApiEnabled(searchInput.context, TorriNiaApplication().gmapPlaces)
                MainActivity.placesClient = Places.createClient(searchInput.context)
                // Captured so that the listeners, which run later, can check it against
                // latestTerm.
                val term = it
                val autocompleteRequest = FindAutocompletePredictionsRequest.newInstance(it)
                MainActivity.placesClient.findAutocompletePredictions(autocompleteRequest)
                    .addOnSuccessListener {
                        if (term != latestTerm) return@addOnSuccessListener
                        progressVisible = false
                        val cities = it.autocompletePredictions
                        items = getCities(cities)
                        // The empty message shows only when a search was made and no predictions
                        // came back.
                        emptyResultVisible = textSearchable && items.isEmpty()
                        notifyChangeAll()
                    }
                    .addOnFailureListener {
                        if (term != latestTerm) return@addOnFailureListener
                        progressVisible = false
                        // A message is resolved and posted only when ErrorHelper.processError
                        // returns false.
                        if (!ErrorHelper.processError(it)) {
                            val error = ErrorHelper.resolveErrorMessage(it)
                            showResponseError(error)
                        }
                    }
            }

        cityAutoCompleteSubscription = subscriber
    }

    // clear result on main thread
    private fun clearResult() {
        items = ArrayList()
        notifyChangeAll()
    }

    /**
     * Maps each prediction to a City made of its unstyled primary text and its place id, in the
     * same order. An empty prediction list gives an empty result.
     */
    private fun getCities(autocompletePredictions: MutableList<AutocompletePrediction>): List<City> {
        val cities = ArrayList<City>()
        autocompletePredictions.forEach {
            val cityName = it.getPrimaryText(null).toString()
            val city = City(cityName, it.placeId)
            cities.add(city)
        }
        return cities
    }

    /**
     * Kept apart from the search chain so that a location lookup can be replaced without touching
     * autocomplete.
     */
    private var lonlatSubscription: Subscription? = null
    @SuppressLint("CheckResult")
    fun getCityLocation(city: City) {
        // A new choice cancels any pending lookup, so only the last selected city is published.
        unSubscribe(lonlatSubscription)
        lonlatSubscription = TorriNiaApiClient.api.getFromPlaceIdCacheRx(city.placeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<CityInfoResponse>() {
                override fun onNext(result: CityInfoResponse?) {
                    super.onNext(result)
                    // Missing fields fall back to 0.0 and an empty country code, so the city is
                    // still published. The passed City object is changed in place.
                    city.latitude = result?.data?.location?.latitude ?: 0.0
                    city.longitude = result?.data?.location?.longitude ?: 0.0
                    city.countryCode = result?.data?.location?.countryCode ?: ""
                    this@SearchCityViewModel.city.value = city
                }

                override fun onError(e: Throwable) {
                    // Hides the spinner, then posts the error under the same ErrorHelper rule as
                    // the search chain.
                    progressVisible = false
                    if (!ErrorHelper.processError(e)) {
                        val error = ErrorHelper.resolveErrorMessage(e)
                        showResponseError(error)
                    }
                }

            })
    }
}
