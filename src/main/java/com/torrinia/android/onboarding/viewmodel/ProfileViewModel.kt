/*
 * Holds the state of a profile form: a city search driven by place autocomplete predictions, a
 * gender choice, a date of birth and a photo taken from the loaded player, and a continue button
 * that checks the city. Text changes in the city field pass through a debounced Rx chain into the
 * Places client, and its predictions land in cities. Item clicks and dropdown dismissal then
 * reconcile chosenCity with the text published through city. getProfileAndFavoriteClubs loads the
 * player and the favourite clubs together and hands the player to setProfilePlayer. The continue
 * button depends on connectionState, which stays null until monitorNetworkConnection reports, so
 * before that every click shows the connection error.
 */
package com.torrinia.android.onboarding.viewmodel

import android.app.Application
import android.content.Context
import android.net.NetworkInfo
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.NewClubListResponse
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.Player
import com.torrinia.android.onboarding.model.City
import com.torrinia.android.util.zipWithTimer
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

class ProfileViewModel(application: Application) : ObservableViewModel<Any>(application) {
    /**
     * Latest city predictions, posted from the Places success listener; dropdown positions passed
     * to onCityAutoCompleteItemClick index into this list.
     */
    val cities = MutableLiveData<List<City>>()
    val error = MutableLiveData<String>()
    /**
     * Text the city field should show; an empty string clears it, which happens in init and
     * whenever validation rejects free text.
     */
    val city = MutableLiveData<String>()
    /**
     * Set from a dropdown item click or from the loaded player's city, which carries an empty
     * place id; reset to null as soon as the field text becomes empty.
     */
    var chosenCity: City? = null
        private set
    /**
     * Becomes true only when a continue click passes city validation while connectionState is
     * true.
     */
    val profileSetSuccessfully = MutableLiveData<Boolean>()
    var playerImageUrl: String? = null
        private set
    private var cityAutoCompleteSubscription: Subscription? = null
    private var citySelectSubscription: Subscription? = null
    private var getProfileSubscription: Subscription? = null
    /**
     * Null until monitorNetworkConnection reports; any value other than true makes continue clicks
     * show the connection error.
     */
    val connectionState = MutableLiveData<Boolean>()
    var dateOfBirth: String? = null
        private set
    var player: Player? = null
        private set
    var playerClubsZipped: PlayerClubsZipped? = null
    private var getZippedDataSubscription: Subscription? = null
    private var formValidatorSubscription: Subscription? = null
    private var firstNameSubscription: Subscription? = null
    private var lastNameSubscription: Subscription? = null
    var showProgress: Boolean = false
    /**
     * Gender spinner position: 0 by default, 1 for "M" and 2 for "F" as mapped by
     * getGenderItemPos; onSelectGenderItem writes the raw spinner position back.
     */
    val genderItemPos = ObservableField<Int>()

    override fun onCleared() {
        super.onCleared()

        // Cancels the stored Rx 1 subscriptions so the click and text-change streams on the views
        // stop once the view model is cleared.
        unSubscribe(formValidatorSubscription)
        unSubscribe(firstNameSubscription)
        unSubscribe(lastNameSubscription)
        unSubscribe(cityAutoCompleteSubscription)
        unSubscribe(citySelectSubscription)
        unSubscribe(getProfileSubscription)

        // clear disposes the network monitors added in monitorNetworkConnection and leaves the set
        // reusable.
        compositeDisposable.clear()
    }
    /**
     * Holds the RxJava 2 disposables from the network monitor, which do not fit the Rx 1
     * Subscription fields.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Defaults give observers defined values before any load: gender position 0, empty city
        // text and not submitted.
        genderItemPos.set(0)
        city.value = ""
        profileSetSuccessfully.value = false
    }


    fun showResponseError(error: String?) {
        // A null message is dropped, so the previous error value stays as it is.
        if (error != null)
            this.error.value = error
    }

    /**
     * When false, the next debounced city text that reaches the filter is not searched; the filter
     * sets it back to true straight away, so a false value suppresses one item.
     */
    var isCityAutoCompleteChangeable: Boolean = true

    /* Subscribe on the button clicks. Checks the chosen city on each click. */
    fun setFormValidator(continueBtn: Button,
                         cityAutoComplete: AutoCompleteTextView) {
        // Drops any earlier click subscription so that calling this again does not handle each
        // click twice.
        unSubscribe(formValidatorSubscription)

        formValidatorSubscription = RxView.clicks(continueBtn)
            .map {
                // Validation runs on every click, even offline, so it can rewrite city before the
                // connection is checked.
                checkChosenCity(cityAutoComplete)
            }.subscribe(object : SubscriberAdapter<Boolean?>() {
                override fun onNext(t: Boolean?) {
                    // When connected but validation fails, nothing happens; when offline, the
                    // connection error is shown whatever the city.
                    if (connectionState.value == true) {
                        if (t != null && t)
                            profileSetSuccessfully.value = true
                    } else
                        error.value = getApplication<Application>().applicationContext.getString(R.string.check_internet_connection)
                }
            })
    }



    /**
     * Checks if [chosenCity] is not null, selects the name of it on [cityAutoComplete]
     * and passes form validation. Otherwise, clears the city and fails validation.
     */
    private fun checkChosenCity(cityAutoComplete: AutoCompleteTextView) : Boolean {
        // Free text typed without picking a suggestion fails and is cleared, e.g. text "Par" with
        // chosenCity null returns false and sets city to "". Empty text passes even when no city
        // is chosen.
        return if (cityAutoComplete.text.isNotEmpty() && chosenCity == null) {
            city.value = ""
            false
        } else {
            // Restores the chosen name if the field was edited after picking, e.g. chosen "Paris"
            // with field text "Pari" sets city to "Paris".
            if (chosenCity != null && cityAutoComplete.text.toString() != chosenCity!!.name) {
                city.value = chosenCity!!.name
            }
            true
        }
    }

    /* Subscribe on the city auto complete changes,
     * emit only distinct strings longer than one character. */
    fun subscribeCityAutoComplete(searchInput: AutoCompleteTextView) {
        unSubscribe(cityAutoCompleteSubscription)
        cityAutoCompleteSubscription = RxTextView.textChangeEvents(searchInput)
                .map { if (it.text().isEmpty()) chosenCity = null; it }
                    // Ignore first emitted item.
                    ?.skip(1)
                    ?.debounce(500, TimeUnit.MILLISECONDS)
                ?.map {
                    it.text().toString()
                }
                ?.filter {
                    // Queries need at least two characters, e.g. "P" is dropped and "Pa" passes;
                    // dropped items never reach distinctUntilChanged.
                    val result = it.length > 1 && isCityAutoCompleteChangeable
                    isCityAutoCompleteChangeable = true

                    return@filter result
                }
                ?.distinctUntilChanged()
                ?.observeOn(Schedulers.io())
                ?.subscribe {
                    // Places is initialised and a new client is stored in the shared
                    // MainActivity.placesClient on every query that gets this far.
                    Places.initializeWithNewPlacesApiEnabled(searchInput.context, TorriNiaApplication().gmapPlaces)

                    MainActivity.placesClient = Places.createClient(searchInput.context)

                    // Request built from the typed text alone, with no other options set.
                    val autocompleteSessionToken = FindAutocompletePredictionsRequest.newInstance(it)
                    val task = MainActivity.placesClient.findAutocompletePredictions(autocompleteSessionToken)

                    task.addOnSuccessListener { response ->
                        cities.postValue(getCities(response.autocompletePredictions))
                    }
                        .addOnFailureListener { exception: Exception ->
                            setProgressVisible(false)
                            // Only when processError returns false is the resolved message shown.
                            if (!ErrorHelper.processError(exception))
                                showResponseError(ErrorHelper.resolveErrorMessage(exception))
                        }
                }
    }

    /**
     * Maps autocomplete predictions to a list of cities.
     *
     * @param autocompletePredictions the [AutocompletePrediction] items.
     */
    private fun getCities(autocompletePredictions: MutableList<AutocompletePrediction>): List<City> {
        // Keeps the order of the predictions; an empty prediction list gives an empty city list.
        val cities = ArrayList<City>()
        // The primary text, with no highlight style, becomes the name, and the place id is kept
        // alongside it.
        autocompletePredictions.forEach { prediction ->
            cities.add(City(prediction.getPrimaryText(null).toString(), prediction.placeId))
        }

        return cities
    }

    fun getProfileAndFavoriteClubs(playerId: String) {
        // Set before the requests start and cleared in both onNext and onError.
        showProgress = true

        // Pairs one player response with one favourite clubs response.
        val zipPredicate = Func2<PlayerResponse, NewClubListResponse, PlayerClubsZipped> {
                profileResponse, favoriteClubsResponse ->
            getZippedData(profileResponse, favoriteClubsResponse)
        }

        /* Starts 2 parallel requests. Requests GET Profile and GET Favorite Clubs from the API.
        * Zip their responses to one item. */
        val playerObservable = TorriNiaApiClient.api.getPlayerByIdRx(playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // All four parameters are passed as null.
        val favoriteClubObservable = TorriNiaApiClient.api.getFavoriteClubsRx(null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // zip emits only once both requests have emitted; if either fails, the combined stream
        // errors and onError runs.
        val zippedResult =
                Observable.zip<PlayerResponse, NewClubListResponse, PlayerClubsZipped>(playerObservable, favoriteClubObservable, zipPredicate)

        // Unsubscribe.
        unSubscribe(getZippedDataSubscription)

        // Subscribe to the new subscription. The zipped request is
        // combined with a timer.
        getZippedDataSubscription = zippedResult.zipWithTimer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayerClubsZipped>() {
                    override fun onNext(t: PlayerClubsZipped?) {
                        // A null item still clears the progress flag without touching the profile.
                        t?.let { _t ->
                            playerClubsZipped = _t
                            // Bind the data from the API to UI.
                            setProfilePlayer(_t.playerResponse.data,
                                    _t.playerResponse.data.photoUrl)
                        }
                        showProgress = false
                    }

                    override fun onError(e: Throwable?) {
                        // e is asserted non-null; errors follow the same processError and
                        // resolveErrorMessage path as the autocomplete failures.
                        if (!ErrorHelper.processError(e!!))
                            showResponseError(ErrorHelper.resolveErrorMessage(e))
                        showProgress = false
                    }

                })
    }

    /**
     * Bind the data from the API response to the UI.
     *
     * @param player player model.
     * @param playerImageUrl image url link.
     */
    fun setProfilePlayer(player: Player, playerImageUrl: String?) {
        player.city?.let {
            // The player's city has no place id, so chosenCity gets an empty one; that is still
            // enough for checkChosenCity to pass.
            chosenCity = City(it, "")
        }
        player.gender?.let {
            genderItemPos.set(getGenderItemPos(it))
        }
        player.dob?.let {
            // Only strings longer than six characters are parsed as yyyy-MM-dd, e.g. "1990-05-12";
            // shorter ones leave dateOfBirth unchanged.
            if (it.length > 6) { // Discard not populated values..
                dateOfBirth =
                        DateHelper.getLocaleFormattedDate(DateHelper.getDateFromString(it, "yyyy-MM-dd"))
            }
        }
        this.player = player
        // A null URL keeps the earlier playerImageUrl rather than clearing it.
        playerImageUrl?.let { this.playerImageUrl = it }
        // One notification after all fields are set, so bound views refresh together.
        notifyChangeAll()
    }

    private fun getZippedData(profileResponse: PlayerResponse, favoriteClubs: NewClubListResponse):
            PlayerClubsZipped {
        return PlayerClubsZipped(profileResponse, favoriteClubs)
    }

    /**
     * Get gender item position.
     *
     * @param gender male or female.
     * @return position of gender.
     */
    private fun getGenderItemPos(gender: String) : Int {
        // Any other code, including lowercase "m" or "f", maps to position 0.
        return when (gender) {
            "M" -> {
                1
            }
            "F" -> {
                2
            }
            else -> 0
        }
    }

    fun onCityAutoCompleteDismiss(cityAutoComplete: AutoCompleteTextView) {
        // On dismissal with predictions loaded: one prediction and nothing chosen fills in its
        // name, e.g. [Paris] sets city to "Paris" while chosenCity stays null; a chosen city with
        // more than one typed character restores its name; several predictions and nothing chosen
        // clear the text. With no predictions, nothing changes.
        val autoCompleteCities = cities.value

        if (autoCompleteCities != null) {
            if (chosenCity == null && autoCompleteCities.size == 1) {
                city.value = autoCompleteCities[0].name
            } else if (chosenCity != null && cityAutoComplete.text.length > 1) {
                city.value = chosenCity!!.name
            } else if (chosenCity == null && autoCompleteCities.size > 1) {
                city.value = ""
            }
        }
    }

    fun onCityAutoCompleteItemClick(i: Int, cityAutoComplete: AutoCompleteTextView) {
        val autoCompleteCities = cities.value
        if (autoCompleteCities != null) {
            // i must match the list the dropdown shows; if no predictions are loaded, chosenCity
            // is unchanged but validation still runs.
            chosenCity = autoCompleteCities[i]
        }
        checkChosenCity(cityAutoComplete)
    }

    /**
     * Zipped response for Get Player By Id and Get Favorite Clubs
     */
    inner class PlayerClubsZipped(val playerResponse: PlayerResponse, val favClubsResponse: NewClubListResponse)

    fun onSelectGenderItem(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        /**
         * Only the position is used; the other adapter arguments are ignored.
         */
        genderItemPos.set(pos)
    }

    fun monitorNetworkConnection(context: Context) {
        // Uses RxJava 2, unlike the rest of the class, so its disposable goes into
        // compositeDisposable; each call adds one more monitor.
        ReactiveNetwork.observeNetworkConnectivity(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // non Blocking operation.
                .subscribe {
                    // Only CONNECTED counts as connected; connecting or any other state gives
                    // false.
                    connectionState.value = it.state() == NetworkInfo.State.CONNECTED
                }
                .let {
                    if (it != null) {
                        compositeDisposable.add(it)
                    }
                }

    }
}
