/*
 * Backs the player search screen: it accepts and rejects friend requests, loads the friend list,
 * favorite clubs and player searches by club or by city, and keeps a locally stored list of saved
 * cities. Each network request runs on the IO scheduler, and its result comes back on the main
 * thread through the caller's callback. Each kind of request keeps its own Subscription field, and
 * starting a new request of that kind cancels the pending one, so only the latest result of each
 * kind arrives. The UI sets currentCity, city searches write their results into it, and every city
 * change reloads the saved list into the cities LiveData.
 */
package com.torrinia.android.player_search.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.NewClubListResponse
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.model.club.Club
import com.torrinia.android.player_search.adapters.ICityResponse
import com.torrinia.android.player_search.adapters.IClubResponse
import com.torrinia.android.player_search.adapters.IPlayersResponse
import com.torrinia.android.player_search.model.City
import com.torrinia.android.util.SubscriberAdapter

import java.util.Date

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Survives configuration changes as an AndroidViewModel, so the subscriptions and LiveData below
 * belong to the ViewModel rather than to any one screen instance.
 */
class PlayersViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Replaced with a fresh copy each time getCities reads the database, so observers see the
     * whole list again after every add or remove.
     */
    var cities                          = MutableLiveData<MutableList<City>>(mutableListOf())
    /**
     * City whose players are searched; getPlayersInByCity writes the result count and search time
     * into it, and removeCity moves it to the first remaining city.
     */
    var currentCity: City?              = null
    var cityPageCurrent                 = 0
    var currentClub: Club?              = null
    var clubPageCurrent                 = 0

    val closeClubTab                    = MutableLiveData(false)
    val closeCityTab                    = MutableLiveData(false)
    val loadClubPlayers                 = MutableLiveData(false)
    val loadCityPlayers                 = MutableLiveData(false)
    val joinNetworkClub                 = MutableLiveData(false)
    val joinNetworkCity                 = MutableLiveData(false)
    val itIsFavTabCityClosed            = MutableLiveData(true)
    val itIsFavTabClubClosed            = MutableLiveData(true)
    val buddyChanges                    = MutableLiveData(false)

    /**
     * One handle per request kind, so a new request cancels only the earlier request of the same
     * kind and leaves requests of other kinds running.
     */
    private var getBuddiesSubscription: Subscription?               = null
    private var mAcceptPlayerSubscription: Subscription?            = null
    private var mRejectPlayerSubscription: Subscription?            = null
    private var favoriteClubsSubscription: Subscription?            = null
    private var playersInClubSubscription: Subscription?            = null
    private var nPlayerSubscription: Subscription?                  = null
    private var playersInCitySubscription: Subscription?            = null

    /**
     * Unsubscribes from an RX subscription if it is still active.
     */
    private fun unsubscribe(subscription: Subscription?) {
        // A null handle means this kind of request has never started, and one that is already
        // unsubscribed needs no second call.
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    /**
     * actionBack runs on success and on error alike, so the caller only learns that the request
     * ended, not whether it worked.
     */
    fun acceptFriend(buddyId: String, actionBack: () -> Unit) {
        // If accept is called twice in quick succession, the first call is cancelled and its
        // actionBack never runs.
        unsubscribe(mAcceptPlayerSubscription)
        mAcceptPlayerSubscription = TorriNiaApiClient.api.acceptFriendRx(buddyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onNext(response: PlayerResponse?) {
                    actionBack()
                }
                override fun onError(e: Throwable?) {
                    actionBack()
                }
            })
    }

    /**
     * Mirrors acceptFriend: one pending reject at a time, and actionBack runs whether the server
     * accepts the request or fails.
     */
    fun rejectFriend(buddyId: String, actionBack: () -> Unit) {
        unsubscribe(mRejectPlayerSubscription)
        mRejectPlayerSubscription = TorriNiaApiClient.api.rejectFriendRx(buddyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onNext(response: PlayerResponse?) {
                    actionBack()
                }
                override fun onError(e: Throwable?) {
                    actionBack()
                }
            })
    }

    /**
     * The defaults pass empty strings and page 0 through unchanged, and the last API argument is
     * always null.
     */
    fun getBuddyAndRequestList(
            page: Int = 0,
            pageSize: Int = 20,
            clubId: String = "",
            query: String = "",
            courtId: String = "",
            callback: IPlayersResponse
    ) {
        unsubscribe(getBuddiesSubscription)
        getBuddiesSubscription = TorriNiaApiClient.api.getFriendsRx(page, pageSize, clubId, query, courtId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                    override fun onNext(playersResponse: PlayersResponse?) {
                        // A null response or a null error is dropped, so in that case the callback
                        // hears nothing at all.
                        playersResponse?.let { callback.onSuccess(it) }
                    }

                    override fun onError(error: Throwable?) {
                        error?.let { callback.onError(it) }
                    }
                })
    }

    /**
     * The clubs reach the caller through callback.onSuccess on the main thread, and all four
     * filter arguments of the request are null.
     */
    fun getAllFavoriteClubs(callback: IClubResponse) : MutableList<Club> {
        var clubs: MutableList<Club> = mutableListOf()
        unsubscribe(favoriteClubsSubscription)
        favoriteClubsSubscription = TorriNiaApiClient.api.getFavoriteClubsRx(null, null, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SubscriberAdapter<NewClubListResponse>() {

                override fun onNext(clubListResponse: NewClubListResponse?) {
                    // If the response, its data or its clubs is null, neither onSuccess nor
                    // onError is called.
                    clubListResponse?.data?.clubs?.let { allClubs ->
                        clubs = allClubs.toMutableList().apply {
                            callback.onSuccess(this)
                        }
                    }
                }

                override fun onError(error: Throwable?) {
                    super.onError(error)
                    error?.let { callback.onError(it) }
                }
            })
        return clubs
    }

    /**
     * Age bounds of 0 and 100 count as no limit and are normalized before the request; the final
     * true argument is also passed by the city search.
     */
    fun getPlayersInClub(
        page: Int,
        pageSize: Int,
        query: String?,
        courtId: String?,
        minAge: Int,
        maxAge: Int,
        sortField: String?,
        sortOrder: String?,
        latitude: Double?,
        longitude: Double?,
        radius: Int?,
        callback: IPlayersResponse
    ) {
        // Either both bounds are sent or neither is. For example, minAge 0 and maxAge 40 give 1
        // and 40; minAge 18 and maxAge 100 give 18 and 100; minAge 0 and maxAge 100 give null and
        // null.
        val min      = if (minAge > 0)   minAge else null
        val max      = if (maxAge < 100) maxAge else null
        val ageMin   = if (min == null && max != null) 1 else min
        val ageMax   = if (max == null && ageMin != null) 100 else max

        unsubscribe(playersInClubSubscription)
        playersInClubSubscription = TorriNiaApiClient.api.findPlayerRx(
                page,
                pageSize,
                query,
                courtId,
                ageMin,
                ageMax,
                sortField,
                sortOrder,
                latitude,
                longitude,
                radius,
                true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                override fun onNext(response: PlayersResponse?) {
                    response?.let { callback.onSuccess(it) }
                }
                override fun onError(error: Throwable?) {
                    error?.let { callback.onError(it) }
                }
            })
    }

    /**
     * Asks for page 1 with a page size of 1, with the query as the only filter, and hands the
     * whole response to the callback.
     */
    fun getNumberOfPlayersInClub(query: String?, callback: IPlayersResponse) {
        unsubscribe(nPlayerSubscription)
        nPlayerSubscription = TorriNiaApiClient.api.findPlayerRx(1,1,query,null,null,null,null,null,null,null,null,null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                override fun onNext(response: PlayersResponse?) {
                    response?.let{callback.onSuccess(it)}
                }
                override fun onError(error: Throwable?) {
                    error?.let{callback.onError(it)}
                }
            })
    }

    /**
     * Uses the same age normalization as getPlayersInClub. On success it also records the result
     * on currentCity before calling back.
     */
    fun getPlayersInByCity(
        page: Int,
        pageSize: Int,
        query: String?,
        courtId: String?,
        minAge: Int,
        maxAge: Int,
        sortField: String?,
        sortOrder: String?,
        latitude: Double?,
        longitude: Double?,
        radius: Int?,
        callback: IPlayersResponse
    ) {
        val min      = if (minAge > 0)   minAge else null
        val max      = if (maxAge < 100) maxAge else null
        val ageMin   = if (min == null && max != null) 1 else min
        val ageMax   = if (max == null && ageMin != null) 100 else max

        unsubscribe(playersInCitySubscription)
        playersInCitySubscription = TorriNiaApiClient.api.findPlayerRx(
            page,
            pageSize,
            query,
            courtId,
            ageMin,
            ageMax,
            sortField,
            sortOrder,
            latitude,
            longitude,
            radius,
            true)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SubscriberAdapter<PlayersResponse>() {
            override fun onNext(response: PlayersResponse?) {
                response?.let{
                    // pageRows becomes the stored player count. searchDate is in whole seconds, so
                    // 1700000000123 ms becomes 1700000000.
                    currentCity?.playersCount = it.pageRows
                    currentCity?.searchDate   = Date().time / 1000
                    // The database write is queued on the IO scheduler and may not be finished
                    // when callback.onSuccess runs on the next line.
                    currentCity?.let{ c -> updateCity(c) }
                    callback.onSuccess(it)
                }
            }
            override fun onError(error: Throwable?) {
                error?.let { callback.onError(it) }
            }
        })
    }

    /**
     * Reads every saved city on the IO scheduler and delivers the result on the main thread. The
     * LiveData and the callback each get their own mutable copy, so changing one list does not
     * change the other.
     */
    fun getCities(callback: ICityResponse) {
        // If the database or its DAO is null, the callable yields null and onNext skips the
        // delivery.
        val raw = Observable.fromCallable{
             TorriNiaApplication
                .gcDatabase
                ?.searchCityDao()
                ?.getAll()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        // The subscription is not stored, so a later getCities call does not cancel an earlier
        // one.
        raw.subscribe(object: SubscriberAdapter<List<City>>() {
                override fun onNext(list: List<City>?) {
                    list?.let {
                        cities.value = it.toMutableList()
                        callback.onSuccess(it.toMutableList())
                    }
                }

                override fun onError(error: Throwable) {
                    callback.onError(error)
                }
            })
    }

    /**
     * Writes the city in the background and returns before the write is done; no result reaches
     * the caller.
     */
    fun updateCity(city: City) {
        Observable
            .just(city)
            .map{TorriNiaApplication.gcDatabase?.searchCityDao()?.update(it)}
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Inserts the city on the IO scheduler, then reloads all cities. The reload's onSuccess is
     * empty, so the new list reaches the UI only through the cities LiveData.
     */
    fun addCity(city: City) {
        Observable
            .just(city)
            .map{TorriNiaApplication.gcDatabase?.searchCityDao()?.insert(it)}
            .subscribeOn(Schedulers.io())
            .subscribe{
                // This runs on the IO thread after the insert, and getCities moves its own
                // delivery back to the main thread.
                getCities( object : ICityResponse {
                    override fun onError(error: Throwable) {
                        Timber.e(error)
                    }
                    override fun onSuccess(list: List<City>) { }
                })
            }
    }

    /**
     * Deletes the city, reloads the list, and only then calls reloadCity, on the main thread.
     */
    fun removeCity(city: City, reloadCity: () -> Unit) {
        Observable
            .just(city)
            .map{TorriNiaApplication.gcDatabase?.searchCityDao()?.delete(it)}
            .subscribeOn(Schedulers.io())
            .subscribe{
                getCities( object : ICityResponse {
                    override fun onError(error: Throwable) {
                        // If the reload fails, the error is only logged: currentCity keeps the
                        // removed city and reloadCity is not called.
                        Timber.e(error)
                    }
                    override fun onSuccess(list: List<City>) {
                        // The first remaining city, or null if none is left, becomes the current one
                        // before reloadCity runs.
                        currentCity = list.firstOrNull()
                        reloadCity()
                    }
                })
            }
    }
}
