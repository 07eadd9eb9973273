/*
 * Backs the activity screens: the lists, create and edit, location search, player invites and
 * championship choice. Each request method calls TorriNiaApiClient.api, mostly subscribes on the
 * io scheduler, observes on the main thread and passes the result to the caller's callback. On
 * failure the callback is not called; the error is only logged or given to ErrorHelper. The first
 * init block starts loading the ratings and the player, so nationalRatings and player stay unset
 * until those responses arrive. Screen state lives in MutableLiveData flags and in option objects
 * obtained from getMySingletonInstance.
 */
package com.torrinia.android.activities.viewmodel

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.model.ActivityResponse
import com.torrinia.android.activities.model.ActivitiesResponse
import com.torrinia.android.activities.model.Link
import com.torrinia.android.activities.model.Location
import com.torrinia.android.activities.utils.CreateActivityOptions
import com.torrinia.android.activities.utils.FilterOptions
import com.torrinia.android.activities.utils.LocationOptions
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.AutoCompleteResponse
import com.torrinia.android.api.club.NewClubListResponse
import com.torrinia.android.api.club.NewGetClubResponse
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.api.player.RatingsResponse
import com.torrinia.android.api.utilities.GetCountriesResponse
import com.torrinia.android.events.sendEvent
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.leaderboard.model.ChampionshipResponse
import com.torrinia.android.model.Player
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.onboarding.model.NationalRating
import com.torrinia.android.util.SubscriberAdapter
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import io.customer.sdk.CustomerIO

import java.util.Date

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class ActivitiesViewModel(private val app: Application) : AndroidViewModel(app) {

    //Activities Screen
    var isFirstTime: Boolean
    /**
     * Selected tab index; this class only stores it.
     */
    var tabPosition: Int = 0

    var comingFromCreateAct: Boolean = false
    /**
     * These three cursors are nullable strings, the same type as the `next` arguments of
     * getJoinedActivities and getDiscoverActivities. Nothing in this class reads or writes them.
     */
    var joinedPastNext: String? = null
    var joinedFutureNext: String? = null
    var discoverNext: String? = null
    /**
     * Set only when the getRatings response arrives. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nationalRatings: List<NationalRating>
    val selectedChampForActivity: MutableLiveData<Championship> = MutableLiveData()
    var myGenderOnly: Boolean = false

    /**
     * Set only by a successful loadPlayer response, so it stays unset if that request fails.
     */
    lateinit var player: Player

    /**
     * Runs before the properties declared further down are initialized. This is harmless because
     * getRatings and loadPlayer only write nationalRatings and player, in callbacks that are
     * delivered later on the main thread. isFirstTime has no initializer, so it must be assigned
     * here.
     */
    init {
        getRatings()
        loadPlayer()
        isFirstTime = true
    }

    /**
     * Passes null for all four query arguments. onError calls the SubscriberAdapter default before
     * logging, and a null response never reaches the callback.
     */
    fun getAllFavoriteClubs (actionBack: (NewClubListResponse) -> Unit) {
        TorriNiaApiClient.api.getFavoriteClubsRx(null, null, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<NewClubListResponse>() {
                override fun onNext(response: NewClubListResponse?) {
                    response?.let { actionBack(it) }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Timber.e(e)
                }
            })
    }


    /**
     * Loads the whole country list and returns the label whose countryCode equals the argument
     * exactly.
     */
    fun getCountryName(countryCode: String, actionBack: (String) -> Unit) {
        TorriNiaApiClient.api.getCountriesRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<GetCountriesResponse>() {
                override fun onError(e: Throwable?) {
                    ErrorHelper.resolveErrorMessage(e)
                }

                override fun onNext(response: GetCountriesResponse?) {
                    // This is null when the response, its data or a matching entry is missing. The
                    // `!!` on the next line then throws inside onNext instead of calling back.
                    val name = response?.data?.firstOrNull { it.countryCode.equals(countryCode) }?.label
                    actionBack(name!!)
                }
            })
    }

    /**
     * The nullable search, latitude and longitude are passed through unchanged, and so is `next`.
     * A null response skips the callback.
     */
    fun getDiscoverActivities(
        search: String?,
        matchType: String,
        latitude: Double?,
        longitude: Double?,
        sport: String,
        activityType: String,
        next: String?,
        actionBack: (ActivitiesResponse) -> Unit
    ) {
        TorriNiaApiClient.api.getDiscoverActivitiesRx(
            search,
            matchType,
            latitude,
            longitude,
            sport,
            activityType,
            next
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivitiesResponse>() {
                override fun onError(e: Throwable?) {
                    ErrorHelper.resolveErrorMessage(e)
                }

                override fun onNext(response: ActivitiesResponse?) {
                    response?.let { actionBack(it) }
                }
            })
    }

    /**
     * beforeAfter and the page cursor `next` go straight to the API. Only non-null responses reach
     * actionBack.
     */
    fun getJoinedActivities(
        beforeAfter: String,
        next: String?,
        actionBack: (ActivitiesResponse) -> Unit
    ) {
        TorriNiaApiClient.api.getJoinedActivitiesRx(beforeAfter, next)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivitiesResponse>() {
                override fun onError(e: Throwable?) {
                    ErrorHelper.resolveErrorMessage(e)
                }

                override fun onNext(response: ActivitiesResponse?) {
                    response?.let { actionBack(it) }
                }
            })
    }

    /**
     * Unlike the other requests, there is no subscribeOn here, so the scheduler is whatever the
     * API observable uses by default. The response body is ignored; only its arrival triggers
     * actionBack.
     */
    fun joinToActivity(actId: String, actionBack: () -> Unit) {
        TorriNiaApiClient.api.joinActivityRx(actId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivityResponse>() {
                override fun onNext(response: ActivityResponse?) {
                    actionBack()
                }

                override fun onError(e: Throwable?) {
                    Timber.e(e)
                }
            })
    }

    //Create Activity Screen

    var isChangesSaved: Boolean = false
    /**
     * These callbacks are lateinit. The screen must assign them before anything invokes them, or
     * they throw UninitializedPropertyAccessException.
     */
    lateinit var openSlidingPanelAction: () -> Unit
    lateinit var closeSlidingPanelAction: () -> Unit
    lateinit var reloadMatches: () -> Unit

    /**
     * Declared but never assigned in this class.
     */
    private var changesEditTextSubscription: Subscription? = null

    /**
     * This is the activity model Location, not android.location.Location. Nothing here assigns it.
     */
    lateinit var location: Location
    val searchCityOrClubSelected: MutableLiveData<Boolean>

    val joinItemSelectedPos: MutableLiveData<Int>
    val discoverItemSelectedPos: MutableLiveData<Int>
    /**
     * These two lists start empty and are only held here. This class never fills them.
     */
    val discoverList = mutableListOf<ActivityGC>()
    val joinList = mutableListOf<ActivityGC>()
    val panelState: MutableLiveData<SlidingUpPanelLayout.PanelState> = MutableLiveData()
    var isAgeReqExpanded: MutableLiveData<Boolean>
    var isSkillReqExpanded: MutableLiveData<Boolean>
    var onlyHasToReload = false
    /**
     * Default age range 1..100 and skill range 1..13. They are plain fields with no bounds checks
     * here.
     */
    var currentMinAge = 1
    var currentMaxAge = 100
    var currentMinSkill = 1
    var currentMaxSkill = 13

    val isFilterSportTypeExpanded: MutableLiveData<Boolean>
    val isFilterActivityTypeExpanded: MutableLiveData<Boolean>
    val isFilterMatchTypeExpanded: MutableLiveData<Boolean>
    /**
     * Obtained from getMySingletonInstance rather than constructed. By contrast,
     * temporalFilterOptions on the next line is a fresh FilterOptions for each ViewModel.
     */
    val filterOpts = FilterOptions.getMySingletonInstance()
    val temporalFilterOptions = FilterOptions()

    val isCreateActSportTypeExpanded: MutableLiveData<Boolean>
    val isCreateActDateExpanded: MutableLiveData<Boolean>
    val isCreateActTimeExpanded: MutableLiveData<Boolean>
    val isCreateActMatchTypeExpanded: MutableLiveData<Boolean>
    val isCreateActActivityTypeExpanded: MutableLiveData<Boolean>
    val isCreateActPrivacyTypeExpanded: MutableLiveData<Boolean>
    val createActOpts = CreateActivityOptions.getMySingletonInstance()
    val locationOpts = LocationOptions.getMySingletonInstance()
    /**
     * Filled by getCityAndClubs. The Boolean is true for a Geocoder Address and false for an
     * autocomplete entry from the API.
     */
    val items: MutableLiveData<MutableList<Pair<Boolean, Any>>> = MutableLiveData(mutableListOf())

    /**
     * Must come after the declarations above, because these vals have no initializers and Kotlin
     * runs initializers and init blocks in declaration order. Every flag starts false and both
     * selected positions start at 0.
     */
    init {
        isAgeReqExpanded = MutableLiveData(false)
        isSkillReqExpanded = MutableLiveData(false)

        isFilterSportTypeExpanded = MutableLiveData(false)
        isFilterActivityTypeExpanded = MutableLiveData(false)
        isFilterMatchTypeExpanded = MutableLiveData(false)

        isCreateActSportTypeExpanded = MutableLiveData(false)
        isCreateActDateExpanded = MutableLiveData(false)
        isCreateActTimeExpanded = MutableLiveData(false)
        isCreateActMatchTypeExpanded = MutableLiveData(false)
        isCreateActActivityTypeExpanded = MutableLiveData(false)
        isCreateActPrivacyTypeExpanded = MutableLiveData(false)

        searchCityOrClubSelected = MutableLiveData(false)

        joinItemSelectedPos = MutableLiveData(0)
        discoverItemSelectedPos = MutableLiveData(0)
    }

    /**
     * Sends the current filter to the server. The empty SubscriberAdapter means the response and
     * any error get only its default handling.
     */
    fun putFilterToAct(
        search: String?,
        multipleActivityMatchString: String,
        latitude: Double?,
        longitude: Double?,
        multipleActivitySportString: String,
        multipleActivityTypeString: String
    ) {
        TorriNiaApiClient.api.putActivityFilterRx(
            search, multipleActivityMatchString, latitude, longitude, multipleActivitySportString, multipleActivityTypeString
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {})
    }

    /**
     * Fire-and-forget, like putFilterToAct: no callback and no custom error handling.
     */
    fun deleteFilterToAct() {
        TorriNiaApiClient.api.deleteActivityFilterRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {})
    }

    fun getClubById(clubId: String, actionBack: (Club) -> Unit) {
        // The second argument is the current time in whole seconds. Milliseconds are divided by
        // 1000, so 5,999 ms becomes 5, and the result is then narrowed to Int.
        TorriNiaApiClient.api.getNewClubByIdRx(clubId, (Date().time/1000).toInt()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<NewGetClubResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: NewGetClubResponse) {
                    actionBack(response.data)
                }
            })
    }

    /**
     * Called from init. Each success replaces nationalRatings, and a failure only logs, leaving it
     * unset on first load.
     */
    fun getRatings() {
        TorriNiaApiClient.api.getRatingsRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<RatingsResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: RatingsResponse) {
                    nationalRatings = response.data.nationalRatings
                }
            })
    }

    /**
     * Looks up the signed-in user through TorriNiaApplication.userData.userId.
     */
    fun loadPlayer() {
        TorriNiaApiClient.api.getPlayerByIdRx(TorriNiaApplication.userData.userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(response: PlayerResponse?) {
                    response?.let {
                        player = it.data
                    }
                }
            })
    }

    /**
     * lastLocation can succeed with null when the device has no cached fix. In that case the
     * callback is not called, and there is no failure listener.
     */
    fun getMyOwnLocation(fusedLocation: FusedLocationProviderClient, actionBack: (android.location.Location) -> Unit) {
        fusedLocation.lastLocation.addOnSuccessListener { location: android.location.Location? ->
            location?.let { actionBack(it) }
        }
    }

    /**
     * Runs the API autocomplete request and a single-result Geocoder lookup for the same term.
     * Geocoder results come first in the merged list.
     */
    fun getCityAndClubs(term: String, context: Context) {
        // Captured by both lambdas. It is written on the io thread in doOnNext and read on the
        // main thread in onNext, after observeOn has handed the item over.
        var list: List<Address>? = null
        TorriNiaApiClient.api.autocompleteSearchRx(0, 10, term)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // Runs before observeOn, so the blocking Geocoder call stays off the main thread.
                // Any exception becomes a null list, so only API results are shown.
                list = try {
                    Geocoder(context).getFromLocationName(term, 1)
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<AutoCompleteResponse>() {
                override fun onError(e: Throwable) {
                    // Cleared on both paths so the loading state ends whether the request succeeds
                    // or fails.
                    locationOpts.searchLoading = false
                    ErrorHelper.resolveErrorMessage(e)
                    Timber.e(e)
                }

                override fun onNext(response: AutoCompleteResponse) {
                    locationOpts.searchLoading = false
                    val tempList = mutableListOf<Pair<Boolean, Any>>()
                    //Geocoder
                    list?.forEach {
                        tempList.add(Pair(true, it))
                    }
                    response.data.forEach {
                        tempList.add(Pair(false, it))
                    }
                    // Replaces the whole list instead of appending, so each search discards the
                    // previous results. For example, 1 address plus 3 API entries gives 4 items
                    // with flags true, false, false, false.
                    items.value = tempList
                    // items.value was just set to a non-null list, so the `!!` cannot fail here.
                    // emptyResult is true only when both sources returned nothing.
                    locationOpts.emptyResult = items.value?.isEmpty()!!
                }
            })
    }


    /**
     * Posts a new activity. The analytics event is sent only when the activity already carries an
     * activityId, and actionBack runs either way.
     */
    fun createActivityGC (activity: ActivityGC, actionBack: () -> Unit) {
        TorriNiaApiClient.api.createActivityRx(activity).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: DefaultResponse) {
                    activity.activityId?.let {
                        CustomerIO.instance().track("screen_activity_editor",
                            mapOf("activity_id" to it)
                        )
                    }
                    actionBack()
                }
            })
    }

    /**
     * Uses activity.activityId as the path id and sends the whole object as the body. It tracks
     * the same event name as createActivityGC.
     */
    fun editActivityGC (activity: ActivityGC, actionBack: () -> Unit) {
        TorriNiaApiClient.api.editActivityRx(activity.activityId, activity).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: DefaultResponse) {
                    activity.activityId?.let {
                        CustomerIO.instance().track("screen_activity_editor",
                            mapOf("activity_id" to it)
                        )
                    }
                    actionBack()
                }
            })
    }

    /**
     * Records the owner_canceled_activity event before calling back.
     */
    fun cancelActivityGC (id: String, actionBack: () -> Unit) {
        TorriNiaApiClient.api.cancelActivityRx(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: DefaultResponse) {
                    sendEvent("activities", "owner_canceled_activity", id)
                    actionBack()
                }
            })
    }

    /**
     * The returned ActivityGC is ignored. markActivityOff below follows the same pattern with
     * gameOffActivityRx.
     */
    fun markActivityOn (id: String, actionBack: () -> Unit) {
        TorriNiaApiClient.api.gameOnActivityRx(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivityGC>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: ActivityGC) {
                    actionBack()
                }
            })
    }

    fun markActivityOff (id: String, actionBack: () -> Unit) {
        TorriNiaApiClient.api.gameOffActivityRx(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivityGC>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: ActivityGC) {
                    actionBack()
                }
            })
    }

    /**
     * Only a response arriving triggers actionBack; its contents are not read.
     */
    fun leaveActivity (id: String, actionBack: () -> Unit) {
        TorriNiaApiClient.api.leaveActivityRx(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivityResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: ActivityResponse) {
                    actionBack()
                }
            })
    }

    /**
     * Removes the player given by playerId from activity id, and calls back without data.
     */
    fun removePlayerActivity (id: String, playerId: String, actionBack: () -> Unit) {
        TorriNiaApiClient.api.removePlayerFromActivityRx(id, playerId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: DefaultResponse) {
                    actionBack()
                }
            })
    }

    /**
     * Unwraps response.data before handing it to the caller.
     */
    fun findActivityByID (id: String, actionBack: (ActivityGC) -> Unit) {
        TorriNiaApiClient.api.getActivityByIdRx(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivityResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: ActivityResponse) {
                    actionBack(response.data)
                }
            })
    }

    /**
     * The activity_shared event is sent before the Link reaches the caller, so it is recorded even
     * if the callback fails.
     */
    fun shareActivityLink (id: String, actionBack: (Link) -> Unit) {
        TorriNiaApiClient.api.getActivityLinkRx(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<Link>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: Link) {
                    sendEvent("activities", "activity_shared", id)
                    actionBack(response)
                }
            })
    }

    //Selected Player

    fun getBuddyAndRequestList (actionBack: (List<Player>) -> Unit) {
        // The first page of results is requested with the fixed arguments 0 and 20, and every
        // filter argument is null. The whole data list is handed over unchanged.
        TorriNiaApiClient.api.getFriendsRx(
            0, 20, null, null, null,
            null
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                override fun onNext(response: PlayersResponse) {
                    val buddiesList = response.data
                    actionBack(buddiesList)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }

    /**
     * Tracks the invite under the activity id only after the server accepts it.
     */
    fun invitePlayerToAct (id: String, playerId: String, actionBack: () -> Unit) {
        TorriNiaApiClient.api.invitePlayerToActivityRx(id, playerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: DefaultResponse) {
                    CustomerIO.instance().track("screen_activity_player_invite",
                        mapOf("activity_id" to id)
                    )
                    actionBack()
                }
            })
    }

    /**
     * Suspends until the first response and resumes on the main thread with only championships
     * that are available, opted into, not past, and whose type is exactly "championship" (the
     * match is case-sensitive). A failed request or a null list resumes with an empty list.
     */
    suspend fun getChampionshipsAvailable(): List<Championship>  = suspendCancellableCoroutine<List<Championship>> {
        // The response is mapped to its data list before the thread switch, so onNext receives
        // only the championships.
        val champs = TorriNiaApiClient.api.getChamps(25, 0)
        champs
            .map { response: ChampionshipResponse -> response.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<List<Championship>>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // The coroutine resumes with an empty list here, so the caller's suspension
                    // still ends after a failure.
                    it.resume(listOf())
                }

                override fun onNext(championships: List<Championship>?) {
                    if (championships == null) {
                        it.resume(listOf())
                        return
                    }
                    // Inside filter, `it` is the Championship being tested. Once filter returns,
                    // `it` on the resume line again refers to the continuation.
                    championships?.let { champList ->
                        val mChamps = champList.filter {
                            it.available && it.optedIn && !it.isPastChamp() && it.championshipType.equals("championship", ignoreCase = false)
                        }
                        it.resume(mChamps)
                    }
                }
            })
    }

    /**
     * Fifteen Int constants numbered 0 to 14. They are grouped as four sports, two match types,
     * five activity types, three privacy choices and one location option. Each value is distinct,
     * so any one of them identifies a single choice.
     */
    companion object {
        const val TENNIS_STRING = 0
        const val BADMINTON_STRING = 1
        const val SQUASH_STRING = 2
        const val PADEL_STRING = 3

        const val SINGLES_STRING = 4
        const val DOUBLES_STRING = 5

        const val SOCIAL_STRING = 6
        const val FRIENDLY_STRING = 7
        const val COMPETITIVE_STRING = 8
        const val CLINIC_STRING = 9
        const val SPARRING_STRING = 10

        const val EVERYONE_STRING = 11
        const val BUDDIES_STRING = 12
        const val CLUBMEMBERS_STRING = 13

        const val LOCATION_AROUND_ME = 14
    }

}
