/*
 * Fetches championship, player, club, reservation, invite, watchlist and ad data for the
 * leaderboard screens through the API client, and hands the results back to callers. Every request
 * is an RxJava 1 chain that runs on the IO scheduler and delivers on the Android main thread.
 * Results come back in one of three ways: LiveData (playerMe), callback lambdas, or suspend
 * functions that wrap the chain in suspendCancellableCoroutine. The filter LiveData fields and
 * clubId are read when the player-list query is built, and playersSubscription keeps one
 * player-list request active at a time. Most failures are only logged with Timber, though some
 * calls report a success flag or null instead.
 */
package com.torrinia.android.leaderboard.viewmodel

import android.app.Application
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.NewGetClubResponse
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.api.reservation.GetReservationListResponse
import com.torrinia.android.feeds.model.AdsData
import com.torrinia.android.feeds.model.AdsResponse
import com.torrinia.android.leaderboard.model.ChampInvitation
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.leaderboard.model.ChampionshipResponse
import com.torrinia.android.leaderboard.model.Comparison
import com.torrinia.android.leaderboard.model.ComparisonResponse
import com.torrinia.android.leaderboard.model.InviteesResponse
import com.torrinia.android.leaderboard.model.LeadPlayerResponse
import com.torrinia.android.leaderboard.model.PlayerRank
import com.torrinia.android.leaderboard.model.apimodel.ApiResponseContext
import com.torrinia.android.leaderboard.model.apimodel.ChampContextResponse
import com.torrinia.android.leaderboard.model.apimodel.InviteBody
import com.torrinia.android.leaderboard.model.apimodel.SuggestedPlayersResponse
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Reservation
import com.torrinia.android.player_search.model.City
import com.torrinia.android.util.SubscriberAdapter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class LeaderboardViewModel(private val app: Application) : AndroidViewModel(app) {

    companion object {
        /**
         * Passed as the first argument of getChamps in getChampionships, together with 0.
         */
        const val N_CHAMPS_DISPLAYED = 5
    }

    var menuItem: MenuItem? = null

    /**
     * Held in the ViewModel so the selection survives configuration changes; nothing in this class
     * writes it.
     */
    val currentChamp = MutableLiveData<Championship?>()

    var startPlayerLoaded: PlayerRank? = null

    var firstPage: Int = 0
    var lastPage: Int = 0
    /**
     * Shared by getPlayersFromChampionship and getPlayersFromChallenge. Starting either one
     * cancels whatever player request is still pending from the other.
     */
    private var playersSubscription: Subscription? = null

    /**
     * Filled by getMyOwnProfile; stays null until that request delivers data.
     */
    val playerMe = MutableLiveData<Player?>()


    /**
     * Sent as a query argument of getChampPlayers; it stays null until setClubId is called.
     */
    private var clubId : String? = null

    fun setClubId(id : String?) {
        clubId = id
    }

    fun getMyOwnProfile() {
        // Looks up the signed-in user by the id kept in the application's userData. The
        // observeOn(mainThread) step matters because assigning LiveData.value is only allowed on
        // the main thread.
        TorriNiaApiClient.api.getPlayerByIdRx(TorriNiaApplication.userData.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onNext(playerResponse: PlayerResponse?) {
                    // A null response leaves playerMe unchanged rather than clearing it.
                    playerResponse?.let {
                        playerMe.value = it.data
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }

    fun getClubById(clubId: String, actionBack: ((response: com.torrinia.android.model.club.Club) -> Unit)) {
        // Converts the current epoch milliseconds to whole seconds as an Int; for example,
        // 1_500_000_000_000 ms becomes 1_500_000_000.
        TorriNiaApiClient.api.getNewClubByIdRx(clubId, (Date().time / 1e3.toLong()).toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<NewGetClubResponse>() {
                override fun onNext(clubResponse: NewGetClubResponse) {
                    // On error the callback is never invoked, so callers cannot rely on actionBack
                    // running.
                    actionBack(clubResponse.data)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }

    /**
     * Suspends until the first championship page arrives, then resumes with the response data.
     * Resumption happens on the main thread because of observeOn.
     */
    suspend fun getChampionships() = suspendCancellableCoroutine { continuation ->
        TorriNiaApiClient.api.getChamps(N_CHAMPS_DISPLAYED,0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ChampionshipResponse>() {
                override fun onNext(championshipResponse: ChampionshipResponse?) {
                    continuation.resume(
                        championshipResponse?.data!!)
                }

                override fun onError(e: Throwable?) {
                    // Resuming with the exception makes the suspended caller throw e; the error is
                    // logged only after that.
                    continuation.resumeWithException(e!!)
                    Timber.e(e)
                }
            })
    }

    /**
     * Returns true once any response arrives and false on error, so a failed invite never throws
     * to the caller.
     */
    suspend fun invitePlayerToChampionship(champId: String?, player: Player) = suspendCancellableCoroutine{
        continuation ->
        TorriNiaApiClient.api.invitePlayerToChamp(champId, InviteBody(player.userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SubscriberAdapter<DefaultResponse>(){
                override fun onNext(t: DefaultResponse) {
                    continuation.resume(true)
                }

                override fun onError(e : Throwable?){
                    continuation.resume(false)
                    Timber.e(e)
                }
            })
    }

    fun getChampionshipReservations(champId : String, actionBack: (reservations: MutableList<Reservation>) -> Unit){
        // Only the id and the last two arguments vary in meaning here; the response is turned into
        // a mutable list before being handed over.
        TorriNiaApiClient.api.getReservationListRx("", champId, 0, 100)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<GetReservationListResponse>(){
                override fun onNext(response: GetReservationListResponse?) {
                    val reservations = response?.data?.reservations?.toMutableList()

                    // A missing data or reservations field skips the callback entirely rather than
                    // passing an empty list.
                    if(reservations != null){
                        actionBack(reservations)
                    }
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e)
                }
            })
    }

    fun getChampionshipComparisons(champId : String, actionBack: (comparisons: List<Comparison>) -> Unit) {
        TorriNiaApiClient.api.getChampComparisons(champId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ComparisonResponse>() {
                override fun onNext(comparisonResponse: ComparisonResponse?) {
                    // The callback runs only when data is non-null; errors never reach actionBack.
                    comparisonResponse?.data?.let { actionBack(it) }
                }

                override fun onError(e: Throwable?) {
                    Log.d("","")
                }
            })

    }

    /**
     * These filters are read only when getPlayersFromChampionship builds its request, so changing
     * them does not refetch by itself. ageFrom defaults to 0 and ageTo to 100, which means no age
     * filter.
     */
    val cityFilterSelection = MutableLiveData<City?>(null)
    val gender = MutableLiveData<String?>(null)
    val ageFrom = MutableLiveData<Int? >(0)
    val ageTo = MutableLiveData<Int?>(100)


    fun getPlayersFromChampionship(
        champId: String, page: Int, pageSize: Int,
        hideMe: Boolean, sortField: String? = null,
        sortOrder: String? = null, tourFlag : Boolean = false,
        actionBack: (success: Boolean, leaguePlayerResponse: LeadPlayerResponse?) -> Unit
    ) {
        // A bound is sent only when it is narrower than the default: ageFrom must be above 0 and
        // ageTo below 100, otherwise that side is null.
        var age0 = if(ageFrom.value != null && ageFrom.value!! > 0) ageFrom.value else null
        var age1 = if(ageTo.value != null && ageTo.value!! < 100) ageTo.value else null

        // If only one bound is set, the other is filled in so the server always gets a pair. For
        // example, ageFrom 0 and ageTo 40 send 1..40, while ageFrom 25 and ageTo 100 send 25..100.
        // With both at their defaults, both stay null.
        if(age0 == null && age1 != null) age0 = 1
        if(age1 == null && age0 != null) age1 = 100

        // Cancelling the previous player request stops an older, slower response from reaching
        // actionBack after a newer one has been issued.
        unsubscribe(playersSubscription)

        playersSubscription = TorriNiaApiClient.api.getChampPlayers(
            champId, page, pageSize, hideMe,
            gender.value, cityFilterSelection.value?.longitude, cityFilterSelection.value?.latitude,
            age0, age1 ,sortField, sortOrder, clubId, tourFlag)
            .subscribeOn(Schedulers.io())
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<LeadPlayerResponse>() {
                override fun onNext(leaguePlayerResponse: LeadPlayerResponse?) {
                    // A successful call always reports true together with a non-null response,
                    // while failure reports false with null.
                    actionBack(true, leaguePlayerResponse!!)

                }

                override fun onError(e: Throwable?) {
                    Timber.e(e)
                    actionBack(false, null)
                }
            })
    }

    /**
     * Reports true on any response and false on error; failures are not logged.
     */
    fun cancelAutoCharge(champId: String, actionBack: (success: Boolean) -> Unit) {
        TorriNiaApiClient.api.cancelAutocharge(champId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<com.torrinia.android.api.DefaultResponse>() {
                override fun onNext(response: com.torrinia.android.api.DefaultResponse?) {
                    actionBack(true)
                }

                override fun onError(e: Throwable?) {
                    actionBack(false)
                }
            })
    }

    fun getPlayersFromChallenge(uuid: String, challengeId: String, page: Int, pageSize: Int, actionBack: (success: Boolean, leaguePlayerResponse: LeadPlayerResponse?) -> Unit) {
        // Uses the same playersSubscription slot as the championship player list, so the two
        // queries cancel each other.
        unsubscribe(playersSubscription)

        playersSubscription = TorriNiaApiClient.api.getPlayerFromChallenge(uuid, challengeId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<LeadPlayerResponse>() {
                override fun onNext(response: LeadPlayerResponse?) {
                    actionBack(true, response!!)
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e)
                    actionBack(false, null)
                }
            })
    }

    /**
     * Not read or written anywhere in this class.
     */
    var gapPage = 1

    fun getChampContext(champId: String, userId: String?, leagueId: String?, actionBack: (response: ApiResponseContext) -> Unit) {
        TorriNiaApiClient.api.getChampContext(champId, userId, leagueId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ChampContextResponse>() {
                override fun onNext(response: ChampContextResponse) {
                    // Unwraps the context object from the response data; on error only a log entry
                    // is written and the callback is skipped.
                    actionBack(response.data.context)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }

    fun getSuggestedPlayers(champId: String, page: Int, pageSize: Int, actionBack: (players: List<Player>) -> Unit){
        TorriNiaApiClient.api.getSuggestedPlayers(champId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<SuggestedPlayersResponse>(){
                override fun onNext(response: SuggestedPlayersResponse) {
                    // Errors are logged and the callback is not called, so the caller's list keeps
                    // its previous contents.
                    actionBack(response.data)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }


    fun getInvitees(
        champId: String,
        role: String?,
        page: Int,
        pageSize: Int,
        actionBack: (players: ChampInvitation?) -> Unit
    ) {

        TorriNiaApiClient.api.getInvitees(champId, role, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<InviteesResponse>() {
                override fun onNext(response: InviteesResponse) {
                    actionBack(response.data)
                }

                override fun onError(e: Throwable) {
                    // Unlike most calls here, a failure still invokes the callback, passing null
                    // so the caller can tell success from failure.
                    actionBack(null)

                }
            })
    }


    /**
     * Wraps the watchlist add as a suspend call that returns true on any response and false on
     * error, without throwing.
     */
    suspend fun addPlayerToWatchlist(userId: String, champId: String): Boolean {
        return suspendCancellableCoroutine<Boolean> {

            TorriNiaApiClient.api.addPlayerToWatchlist(userId, champId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                    override fun onNext(playersResponse: PlayersResponse) {
                        it.resume(true)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        it.resume(false)
                    }
                })
        }
    }


    /**
     * Mirrors addPlayerToWatchlist: true when a response arrives, false after the error has been
     * logged.
     */
    suspend fun removePlayerFromWatchlist(userId: String, champId: String): Boolean {
        return suspendCancellableCoroutine<Boolean> {

            TorriNiaApiClient.api.deletePlayerFromWatchlist(userId, champId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                    override fun onNext(playersResponse: PlayersResponse) {
                        it.resume(true)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)

                        it.resume(false)
                    }
                })

        }
    }


    fun getAds(champId: String, actionBack: (response: AdsData) -> Unit) {
        // Requests ads for the "mobile" placement of the given championship; the callback runs
        // only when data_ is non-null.
        TorriNiaApiClient.api.getAdsRx("mobile", champId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<AdsResponse>(){
                override fun onNext(adsResponse: AdsResponse?) {
                    adsResponse?.data_?.let { actionBack(it) }
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e)
                }

            })
    }

    /**
     * Accepts null and skips subscriptions that are already unsubscribed, so calling it twice on
     * the same subscription has no further effect.
     */
    fun unsubscribe(subscription: Subscription?) {
        subscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }
}
