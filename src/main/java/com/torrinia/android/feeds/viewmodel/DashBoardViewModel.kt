/*
 * Fetches the data the dashboard shows: timeline feeds, single club posts, favourite clubs,
 * reservations, discover activities, ads, the current player and video stream URLs. Each request
 * goes through the app's Rx API client and is observed on the Android main thread, so callbacks
 * and LiveData updates arrive there. All requests except joinToActivity also subscribe on the IO
 * scheduler. Results go back through caller-supplied lambdas, except a single club post, which
 * goes to the singleClubPost LiveData. The two feed paths first read the user ID and a Stream
 * token and share one retry counter for 403 replies, while the video lookup is a suspend function
 * instead of a callback.
 */
package com.torrinia.android.feeds.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.ActivitiesResponse
import com.torrinia.android.activities.model.ActivityResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.NewClubListResponse
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.api.reservation.GetReservationListResponse
import com.torrinia.android.api.stream.GetTimeLineFeedsResponse
import com.torrinia.android.feeds.Stream
import com.torrinia.android.feeds.model.AdsData
import com.torrinia.android.feeds.model.AdsResponse
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.reservation.Reservation
import com.torrinia.android.model.videostreamings.AsportVideo
import com.torrinia.android.util.SubscriberAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import kotlin.coroutines.resume

class DashBoardViewModel : ViewModel() {
    companion object {
        /**
         * Page size for the timeline. The request offset is the page times this, so page 2 asks
         * for 10 items starting at offset 20.
         */
        const val LIMIT_NEWS_PER_PAGE = 10
    }

    var location: Location? = null
    /**
     * Counts 403 retries across both feed paths together, so a retry in one path uses up budget
     * the other path also checks against 3.
     */
    var retry: Int = 0
    /**
     * Holds the latest single club post. Only a non-null reply from getSingleStreamFeed updates
     * it.
     */
    val singleClubPost: MutableLiveData<GetTimeLineFeedsResponse> = MutableLiveData()

    /**
     * Runs only when the stored user has a userId. It then takes a token from the Stream singleton
     * and passes both to getStreamFeeds. A 403 retry also comes back through here, so getToken is
     * called again after the Stream instance was disposed.
     */
    fun getFeeds(page: Int, feedsAction: (GetTimeLineFeedsResponse?) -> Unit) {
        viewModelScope.launch {
            TorriNiaApplication.getUserData().userId?.let { userId ->
                Stream.getInstance().getToken().let { token ->
                    getStreamFeeds(token, userId, page, feedsAction)
                }
            }
        }
    }

    /**
     * Follows the same flow as getFeeds for one club post. Without a userId nothing is requested
     * and singleClubPost keeps its value.
     */
    fun getSingleFeed(clubPostId: String) {
        viewModelScope.launch {
            TorriNiaApplication.getUserData().userId?.let { userId ->
                Stream.getInstance().getToken().let { token ->
                    getSingleStreamFeed(token, userId, clubPostId)
                }
            }
        }
    }

    /**
     * Requests one page of the timeline with the given token and user ID. A successful reply
     * reaches feedsAction on the main thread.
     */
    fun getStreamFeeds(
        authorization: String,
        userId: String,
        page: Int,
        feedsAction: (GetTimeLineFeedsResponse?) -> Unit
    ) {
        viewModelScope.launch {
            TorriNiaApiClient.getApi().getUserTimelineFeedsRx(
                authorization,
                userId,
                LIMIT_NEWS_PER_PAGE,
                page * LIMIT_NEWS_PER_PAGE
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<GetTimeLineFeedsResponse>() {
                    override fun onNext(response: GetTimeLineFeedsResponse?) {
                        response?.results?.forEach { result ->
                            result.activities?.forEach { feed ->
                                feed?.actor
                            }
                        }
                        // feedsAction receives the reply as it came, so a null body reaches the
                        // caller as null.
                        feedsAction(response)
                    }

                    // Only a 403 leads to a retry. Other errors, and a 403 once the retries are
                    // used up, call feedsAction with null, as a missing body does.
                    override fun onError(e: Throwable?) {
                        if (e is HttpException) {
                            if (e.code() == 403 && retry < 3) {
                                Stream.getInstance().dispose()
                                getFeeds(page, feedsAction)
                                // The counter rises after the retry starts, and the check reads it
                                // when the next reply fails. Three 403s in a row are retried with
                                // retry at 0, 1 and 2, and a fourth, with retry at 3, falls
                                // through to feedsAction(null).
                                retry++
                                return
                            }
                        }
                        feedsAction(null)
                    }
                })
        }
    }

    /**
     * Asks for a single club post by ID with the given token and user ID. The result is published
     * through singleClubPost, not returned to the caller.
     */
    fun getSingleStreamFeed(
        authorization: String,
        userId: String,
        clubPostId: String
    ) {
        viewModelScope.launch {
            TorriNiaApiClient.getApi().getSingleClubPost(
                authorization,
                userId, 1, clubPostId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<GetTimeLineFeedsResponse>() {
                    override fun onNext(response: GetTimeLineFeedsResponse?) {
                        response?.let { singleClubPost.value = it }
                    }

                    // Uses the same 403 rule as the timeline. Any other failure, or a 403 after
                    // three retries, leaves singleClubPost unchanged and notifies no one.
                    override fun onError(e: Throwable?) {
                        if (e is HttpException) {
                            if (e.code() == 403 && retry < 3) {
                                Stream.getInstance().dispose()
                                getSingleFeed(clubPostId)
                                retry++
                            }
                        }
                    }
                })
        }
    }

    /**
     * actionBack runs only when the reply carries a club list, and errorFees runs only when the
     * request fails. A successful reply without clubs therefore triggers neither.
     */
    fun getFavoriteClubs(actionBack: (List<Club>) -> Unit, errorFees: () -> Unit) {
        TorriNiaApiClient.getApi().getFavoriteClubsRx(null, null, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<NewClubListResponse?>() {
                override fun onNext(response: NewClubListResponse?) {
                    response?.data?.clubs?.toMutableList()?.let(actionBack)
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e)
                    errorFees()
                }
            })
    }

    fun getUpcomingReservations(actionBack: (List<Reservation>) -> Unit) {
        TorriNiaApiClient.getApi().getReservationListRx(
            "",
            null,
            0,
            1000
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<GetReservationListResponse?>() {
                override fun onNext(response: GetReservationListResponse?) {
                    response?.data?.reservations?.toMutableList()?.let(actionBack)
                }

                // Failures are only logged, so actionBack is not called and the caller gets no
                // signal.
                override fun onError(e: Throwable?) {
                    Timber.e(e)
                }
            })

    }

    fun getDiscoverActivities(
        userId: String? = null,
        matchType: String,
        lat: Double? = null,
        lng: Double? = null,
        sport: String,
        activityType: String,
        activityId: String? = null,
        actionBack: (activities: ActivitiesResponse) -> Unit
    ) {
        TorriNiaApiClient.getApi()
            .getDiscoverActivitiesRx(
                userId,
                matchType,
                lng,
                lat,
                sport,
                activityType,
                activityId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivitiesResponse>() {
                override fun onError(e: Throwable?) {
                    ErrorHelper.resolveErrorMessage(e)
                }

                // actionBack runs only for a non-null reply. On error the exception goes to
                // ErrorHelper.resolveErrorMessage and the caller hears nothing.
                override fun onNext(response: ActivitiesResponse?) {
                    response?.let { actionBack(it) }
                }

            })
    }

    fun joinToActivity(actId: String, actionBack: () -> Unit) {
        TorriNiaApiClient.getApi().joinActivityRx(actId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivityResponse?>() {
                // Any onNext counts as success, even one with a null body. Failures are only
                // logged.
                override fun onNext(response: ActivityResponse?) {
                    actionBack()
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e)
                }
            })
    }

    fun getAds(actionBack: (data: AdsData) -> Unit) {
        TorriNiaApiClient.getApi().getAdsRx("mobile", null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<AdsResponse?>() {
                override fun onNext(response: AdsResponse?) {
                    // A null reply or a missing data_ becomes an empty AdsData with 0, so every
                    // successful request reaches actionBack.
                    actionBack(response?.data_ ?: AdsData(emptyList(), 0))
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e)
                }
            })
    }

    fun unsubscribe(subscription: Subscription?) {
        // Does nothing for a null or already unsubscribed subscription, so repeated calls on the
        // same one are harmless. getVideoAsport calls it when its coroutine is cancelled.
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    fun loadPlayer(actionBack: (p: Player) -> Unit) {
        TorriNiaApiClient.getApi()
            .getPlayerByIdRx(TorriNiaApplication.getUserData().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse?>() {
                // actionBack gets the player data only for a non-null reply. Errors are only
                // printed.
                override fun onNext(response: PlayerResponse?) {
                    response?.let {
                        actionBack(it.data)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    // Asport

    /**
     * Requests for different videos run side by side; a cancelled caller unsubscribes only its
     * own. The result is the HLS URL, and an empty string means the video had none or the request
     * failed, so callers must treat "" as no stream.
     */
    suspend fun getVideoAsport(videoId: Int) =
        suspendCancellableCoroutine<String> { continuation ->
            val subscription = TorriNiaApiClient.getApi()
                .getVideoAsport(videoId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<AsportVideo?>() {
                    override fun onNext(video: AsportVideo?) {
                        super.onNext(video)
                        continuation.resume(video?.hlsUrl ?: "")
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        continuation.resume("")
                    }
                })
            // The handler is registered after subscribe returns and captures only this call's
            // subscription. Cancelling the waiting coroutine unsubscribes that request, so its
            // callbacks no longer fire.
            continuation.invokeOnCancellation { unsubscribe(subscription) }
        }
}
