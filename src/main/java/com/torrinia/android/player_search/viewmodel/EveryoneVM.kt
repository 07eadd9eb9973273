/*
 * Keeps a list of saved search cities from the local database and runs player searches through the
 * API client. getPlayersInByCity cancels any earlier search, queries on the io scheduler and
 * handles the result on the main thread. On success it stores the row count and a timestamp in
 * currentCity and saves that city through updateCity. addCity and removeCity write to the database
 * off the main thread, then reload the list through getCities, which replaces cities and calls
 * notifyChangeAll. currentCity sits in the companion object, so all instances share one selection.
 */
package com.torrinia.android.player_search.viewmodel

import android.app.Application

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.player_search.adapters.ICityResponse
import com.torrinia.android.player_search.adapters.IPlayersResponse
import com.torrinia.android.player_search.model.City
import com.torrinia.android.profile.viewmodel.ObservableAbstractViewModel
import com.torrinia.android.util.SubscriberAdapter

import java.util.Date

import timber.log.Timber

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class EveryoneVM(application: Application) :
    ObservableAbstractViewModel(application) {
    var cities: MutableList<City> = mutableListOf()
    /**
     * Holds the running search so the next call can cancel it before starting a new one.
     */
    private var friendsSubscription: Subscription? = null
    private fun unsubscribeGetPlayersCity() {
        if (friendsSubscription != null && !friendsSubscription!!.isUnsubscribed) {
            friendsSubscription!!.unsubscribe()
        }
    }

    var cityPageCurrent = 0

    fun getPlayersInByCity(
        current: Int,
        limit: Int,
        clubId: String?,
        query: String?,
        ageFrom: Int,
        ageTo: Int,
        gend: String?,
        skill: String?,
        lon: Double?,
        lat: Double?,
        range: Int?,
        callback: IPlayersResponse
    ) {
        // Ages at the range limits mean "no bound"; if only one bound is set, the other gets its limit
        var ageFrom: Int? = if (ageFrom > 0) ageFrom else null
        // Example: ageFrom 0 and ageTo 30 give null and 30, then ageFrom becomes 1, so the range
        // sent is 1 to 30. ageFrom 0 and ageTo 100 leave both null, so no age filter is sent.
        var ageTo: Int? = if (ageTo < 100) ageTo else null
        if (ageFrom == null && ageTo != null) {
            ageFrom = 1
        }
        if (ageTo == null && ageFrom != null) {
            ageTo = 100
        }
        // Cancelling first keeps a slower, older response from arriving after a newer one and
        // overwriting the counts stored in currentCity.
        unsubscribeGetPlayersCity()
        friendsSubscription = TorriNiaApiClient.getApi().findPlayerRx(
            current, limit, clubId, query, ageFrom, ageTo, gend, skill, lon, lat, range, null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                override fun onNext(playersResponse: PlayersResponse) {
                    currentCity?.let { it.playersCount = playersResponse.pageRows }
                    // Stores Unix time in seconds: the millisecond clock is divided by 1000 with
                    // integer division, so 1500 ms becomes 1.
                    currentCity?.let { it.searchDate = (Date().time.div(1000)) }
                    currentCity?.let { updateCity(it) }
                    callback.onSuccess(playersResponse)
                }

                override fun onError(e: Throwable) {
                    callback.onError(e)
                }
            })
    }

    fun getCities(callback: ICityResponse) {
        Observable.fromCallable {
            TorriNiaApplication.gcDatabase.searchCityDao().getAll()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SubscriberAdapter<List<City>?>() {
                override fun onNext(citiesResponse: List<City>?) {
                    citiesResponse?.let {
                        // Two separate copies are made, so the list the callback gets is not the
                        // same object as cities.
                        cities = it.toMutableList()
                        notifyChangeAll()
                        callback.onSuccess(it.toMutableList())
                    }
                }

                override fun onError(e: Throwable) {
                    callback.onError(e)
                }
            })
    }

    fun updateCity(city: City) {
        city.let {
            Observable.just(it)
                .map {
                    // The DAO call runs inside map so that it executes on the io scheduler once
                    // subscribed; the caller gets no result and no error back.
                    TorriNiaApplication.gcDatabase.searchCityDao().update(city)
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    fun addCity(city: City) {
        city.let {
            Observable.just(it)
                .map {
                    TorriNiaApplication.gcDatabase.searchCityDao().insert(city)
                }
                .subscribeOn(Schedulers.io())
                .subscribe(object : Action1<Unit> {
                    // Runs after the insert finishes and reloads the list; the empty onSuccess is
                    // fine because getCities itself updates cities and notifies observers.
                    override fun call(unit: Unit?) {
                        getCities(object : ICityResponse {
                            override fun onSuccess(response: List<City>) {

                            }

                            override fun onError(e: Throwable) {
                                Timber.e(e)
                            }
                        })
                    }
                })
        }
    }

    fun removeCity(city: City, reloadCity: () -> Unit) {
        city.let {
            Observable.just(it)
                .map {
                    TorriNiaApplication.gcDatabase.searchCityDao().delete(city)
                }
                .subscribeOn(Schedulers.io())
                .subscribe(object : Action1<Unit> {
                    override fun call(unit: Unit?) {
                        getCities(object : ICityResponse {
                            override fun onSuccess(response: List<City>) {
                                // After a delete, the first remaining city becomes current, or
                                // null when none are left. reloadCity then runs on the main
                                // thread.
                                currentCity = response.firstOrNull()
                                reloadCity()
                            }

                            override fun onError(e: Throwable) {
                                Timber.e(e)
                            }
                        })
                    }
                })
        }
    }

    companion object {
        /**
         * Shared by every instance. getPlayersInByCity reads and updates it, and removeCity
         * replaces it.
         */
        var currentCity: City? = null
    }
}
