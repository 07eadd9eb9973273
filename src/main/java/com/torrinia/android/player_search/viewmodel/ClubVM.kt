/*
 * Loads favourite clubs and players of a club from the TorriNia API through RxJava and delivers
 * results to caller callbacks on the Android main thread. Each request kind has its own
 * Subscription field, and starting a request cancels the still-live previous one of that kind, so
 * only the newest reply of each kind reaches its callback. The player search and the player-count
 * request use separate fields and do not cancel each other. The companion's currentClub is one
 * value shared by every instance.
 */
package com.torrinia.android.player_search.viewmodel

import android.app.Application

import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.NewClubListResponse
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.model.club.Club
import com.torrinia.android.player_search.adapters.IClubResponse
import com.torrinia.android.player_search.adapters.IPlayersResponse
import com.torrinia.android.profile.viewmodel.ObservableAbstractViewModel
import com.torrinia.android.util.SubscriberAdapter

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClubVM(application: Application) : ObservableAbstractViewModel(application) {

    private var friendsSubscription: Subscription? = null
    private var nPlayerSubscription: Subscription? = null

    private var favoriteClubsSubscription: Subscription? = null

    var clubPageCurrent: Int = 0

    companion object {
        /**
         * Lives on the companion, so it outlives any single view model and is shared by all ClubVM
         * instances; nothing here sets or clears it.
         */
        var currentClub: Club? = null
    }

    private fun unsubscribeFavoriteClubsSubscription() {
        if (favoriteClubsSubscription != null && !favoriteClubsSubscription!!.isUnsubscribed)
            favoriteClubsSubscription?.unsubscribe()
    }

    private fun unsubscribeGetPlayersClub() {
        if (friendsSubscription != null && !friendsSubscription!!.isUnsubscribed)
            friendsSubscription?.unsubscribe()
    }

    private fun unsubscribeNumPlayers() {
        if (nPlayerSubscription != null && !nPlayerSubscription!!.isUnsubscribed)
            nPlayerSubscription?.unsubscribe()
    }

    /**
     * The request is asynchronous, so this returns at once, before the reply arrives; callers get
     * the clubs through callback.onSuccess. If the response, its data or its clubs are null,
     * onNext makes no callback at all.
     */
    fun getAllFavoriteClubs(callback: IClubResponse): List<Club> {
        var clubList: MutableList<Club> = arrayListOf()
        unsubscribeFavoriteClubsSubscription()

        favoriteClubsSubscription = TorriNiaApiClient.getApi().getFavoriteClubsRx(null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<NewClubListResponse>() {
                    override fun onNext(t: NewClubListResponse?) {
                        val clubs = t?.data?.clubs
                        if (clubs != null) {
                            clubList = clubs.toMutableList()
                            callback.onSuccess(clubList)
                        }
                    }

                    // super.onError runs first, then the callback gets the same Throwable.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback.onError(e)
                    }
                })
        return clubList
    }


    fun getPlayersInClub(current: Int, limit: Int, clubId: String?,
                         query: String?, ageFrom: Int, ageTo: Int,
                         gend: String?, skill: String?,
                         lon: Double?, lat: Double?, range: Int?,
                         callback: IPlayersResponse) {
        // A bound at the edge, ageFrom of 0 or below or ageTo of 100 or above, means no limit and
        // becomes null.
        var ageF: Int? = if (ageFrom > 0) ageFrom else null
        var ageT: Int? = if (ageTo < 100) ageTo else null

        // When only one bound is set, the other is filled to close the range. ageFrom 0 with ageTo
        // 40 gives 1..40, and ageFrom 18 with ageTo 100 gives 18..100. 0 with 100 sends no age
        // filter.
        if (ageF == null && ageT != null)
            ageF = 1
        if (ageT == null && ageF != null)
            ageT = 100

        unsubscribeGetPlayersClub()

        friendsSubscription = TorriNiaApiClient.getApi().findPlayerRx(current, limit, clubId, query, ageF, ageT, gend, skill, lon, lat, range, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                    override fun onNext(response: PlayersResponse) {
                        callback.onSuccess(response)
                    }

                    override fun onError(e: Throwable) {
                        callback.onError(e)
                    }
                })

    }

    /**
     * Requests current 1 with limit 1, filtered only by clubId, and passes the whole
     * PlayersResponse to callback. It uses its own subscription, so it never cancels a running
     * getPlayersInClub search.
     */
    fun getNumberOfPlayersInClub(clubId: String?, callback: IPlayersResponse) {
        unsubscribeNumPlayers()

        nPlayerSubscription = TorriNiaApiClient.getApi().findPlayerRx(1, 1, clubId, null, null, null, null, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                    override fun onNext(response: PlayersResponse) {
                        callback.onSuccess(response)
                    }

                    override fun onError(e: Throwable) {
                        callback.onError(e)
                    }
                })
    }
}
