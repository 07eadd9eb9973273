/*
 * Backs a player profile screen: it turns a Player into display text, fetches the player and their
 * official rating from the API, and sends friend-relationship requests. getPlayerInfo stores the
 * fetched player in currentPlayer, and the isEmpty flags, isNationalRating, getLevel and setFlag
 * all read that field, so they report missing data until a fetch succeeds. setDataOfPlayer fills
 * the text fields and urlPhoto, which setPictureWithCirclePattern then loads. Each request runs on
 * the io scheduler, delivers on the main thread and keeps its Subscription so a repeat call can
 * cancel the earlier one; relationship outcomes reach observers through actionTaken.
 */
package com.torrinia.android.player_search.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.events.sendEvent
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.OfficialRatingData
import com.torrinia.android.model.OfficialRatingResponse
import com.torrinia.android.model.Player
import com.torrinia.android.player_search.adapters.IPlayerResponse
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.profile.viewmodel.ObservableAbstractViewModel
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class PlayerProfileVM(application: Application) : ObservableAbstractViewModel(application) {
    /**
     * Display strings set only by setDataOfPlayer; they stay null until it runs.
     */
    var fullName: String? = null
        private set
    /**
     * Holds the string form of the player's photoUrl, read later by setPictureWithCirclePattern.
     */
    private var urlPhoto: String? = null
    var infoPlayer: String? = null
        private set
    var typeOfTrainer: String? = null
        private set
    var aboutPlayer: String? = null
        private set

    /**
     * Each request method unsubscribes the handle in its field before storing a new one, so a
     * repeated call drops the earlier in-flight result.
     */
    private var mAddPlayerSubscription: Subscription? = null
    private var mRemovePlayerSubscription: Subscription? = null
    private var mAcceptPlayerSubscription: Subscription? = null
    private var mCancelPlayerSubscription: Subscription? = null
    private var mGetFavoriteClubs: Subscription? = null

    private var getRatingSubscription: Subscription? = null

    /**
     * Replaced by getPlayerInfo on success; every derived property below treats a null player as
     * missing data.
     */
    var currentPlayer: Player? = null

    /**
     * Starts at none and is updated via postValue only when a relationship call succeeds; a failed
     * call leaves the previous value.
     */
    val actionTaken = MutableLiveData(RELATIONSHIP_ACTION.none)
    val showPlayerLoader = MutableLiveData(false)

    /**
     * Only the exact code "F" counts; a null player or gender gives false.
     */
    val isFemaleGender: Boolean
        get() = currentPlayer?.gender == "F"

    enum class RELATIONSHIP_ACTION {
        none,
        requested,
        accepted,
        removed,
        ignored,
    }

    val isEmptyAbout: Boolean
        get() = currentPlayer?.aboutMe.isNullOrBlank()

    val isEmptyGender: Boolean
        get() = currentPlayer?.gender.isNullOrBlank()

    /**
     * Fills only the display fields and does not touch currentPlayer, so the rating and flag
     * accessors are unaffected.
     */
    fun setDataOfPlayer(player: Player) {
        fullName = player.firstName + " " + player.lastName
        urlPhoto = player.photoUrl.toString()
        aboutPlayer = player.aboutMe
        infoPlayer = getAgeAndCity(player)
        typeOfTrainer = player.coachType
    }

    fun setPictureWithCirclePattern(fragment: PlayerProfileFragment) {
        // Requests the "thumb6" variant of the stored URL; Glide shows default_player while
        // loading and when the load fails.
        val smallImageUri = PhotoHelper.resolvePhotoUrl(urlPhoto, "thumb6")
        val options = RequestOptions()

        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is attached.
        Glide.with(fragment.requireContext())
            .load(smallImageUri)
            .apply(options.placeholder(R.drawable.default_player))
            .apply(options.error(R.drawable.default_player))
            .apply(RequestOptions.centerCropTransform())
            .into(fragment.binding.profileImageImageview)
    }

    /**
     * Skips null handles and ones that are already finished or cancelled.
     */
    private fun unsubscribe(subscription: Subscription?) {
        if (subscription != null &&
            subscription.isUnsubscribed.not()
        ) {
            subscription.unsubscribe()
        }
    }

    fun addFriend(buddy: String) {
        unsubscribe(mAddPlayerSubscription)
        mAddPlayerSubscription = TorriNiaApiClient.getApi().addFriendRx(buddy)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SubscriberAdapter<PlayerResponse>() {
                // Errors are ignored, so actionTaken keeps its previous value and observers get no
                // signal of failure.
                override fun onError(e: Throwable) {}
                override fun onNext(response: PlayerResponse) {
                    actionTaken.postValue(RELATIONSHIP_ACTION.requested)
                }
            })
    }

    fun acceptFriend(buddyId: String) {
        unsubscribe(mAcceptPlayerSubscription)
        mAcceptPlayerSubscription = TorriNiaApiClient.getApi().acceptFriendRx(buddyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onError(e: Throwable) {}
                override fun onNext(response: PlayerResponse) {
                    actionTaken.postValue(RELATIONSHIP_ACTION.accepted)
                }
            })
    }

    fun removeFriend(buddy: String) {
        unsubscribe(mRemovePlayerSubscription)
        mRemovePlayerSubscription = TorriNiaApiClient.getApi().removeFriendRx(buddy)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                // Unlike the other relationship calls, a failure here is logged before being
                // dropped.
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: PlayerResponse) {
                    actionTaken.postValue(RELATIONSHIP_ACTION.removed)
                }
            })
    }

    fun ignoreFriend(buddyId: String) {
        unsubscribe(mAcceptPlayerSubscription)
        mAcceptPlayerSubscription = TorriNiaApiClient.getApi().rejectFriendRx(buddyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onError(e: Throwable) {}
                override fun onNext(response: PlayerResponse) {
                    actionTaken.postValue(RELATIONSHIP_ACTION.ignored)
                }
            })
    }

    /**
     * On error currentPlayer keeps its previous value and only the callback is told.
     */
    fun getPlayerInfo(
        buddyId: String,
        callback: IPlayerResponse,
    ) {
        unsubscribe(mGetFavoriteClubs)

        mGetFavoriteClubs = TorriNiaApiClient.getApi().getPlayerByIdRx(buddyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onError(e: Throwable) {
                    callback.onError(e)
                }

                override fun onNext(response: PlayerResponse) {
                    // Stored before onSuccess so the callback already sees the new player through
                    // the accessors.
                    currentPlayer = response.data
                    callback.onSuccess(response)
                }
            })
    }

    val isEmptySport: Boolean
        get() = currentPlayer?.sport == null

    /**
     * True only when ITN is null or empty and country is null; an empty-string country counts as
     * present here, whereas isNationalRating and getLevel treat it as absent.
     */
    val isEmptyLevel: Boolean
        get() {
            return currentPlayer?.rating?.ITN.isNullOrEmpty() &&
                currentPlayer?.rating?.country == null
        }
    /**
     * True when a non-empty country is set but no officialRating is attached.
     */
    val isNationalRating: Boolean
        get() {
            val country = currentPlayer?.rating?.country

            return country.isNullOrEmpty().not() && currentPlayer?.rating?.officialRating == null
        }

    /**
     * With no country, ITN 5 and ITNName "Club" give "5 - Club"; with a country, ratingValue 12
     * and ITN 5 give "12 (5)".
     */
    fun getLevel(): String {
        val country = currentPlayer?.rating?.country
        if (country.isNullOrEmpty()) {
            return currentPlayer?.rating?.ITN.toString() + " - " + currentPlayer?.rating?.ITNName
        } else {
            return currentPlayer?.rating?.ratingValue.toString() + " (" + currentPlayer?.rating?.ITN + ")"
        }
    }

    /**
     * Only AT, CH and DE set a drawable; any other or null country leaves the image view's current
     * image as it was.
     */
    fun setFlag(fragment: PlayerProfileFragment) {
        val imageView = fragment.binding.flagImageview
        when (currentPlayer?.rating?.country) {
            "AT" -> imageView.setImageResource(R.drawable.flag_at)
            "CH" -> imageView.setImageResource(R.drawable.flag_ch)
            "DE" -> imageView.setImageResource(R.drawable.flag_de)
        }
    }

    /**
     * Joins the non-blank parts: age "30", city "Graz", country "AT" give "30 - Graz, AT"; with no
     * age it is "Graz, AT"; with only a country it is "AT"; with none it is empty.
     */
    private fun getAgeAndCity(player: Player): String {
        var data = ""
        if (!player.age.isNullOrBlank()) {
            data += player.age
        }
        if (!player.city.isNullOrBlank()) {
            if (data.isNotBlank()) {
                data += " - "
            }
            data += player.city
        }
        if (!player.country.isNullOrBlank()) {
            if (data.isNotBlank()) {
                data += ", "
            }
            data += player.country
        }
        return data
    }

    /**
     * Retrieve official rating
     */
    fun getOfficialRating(
        fed: String,
        userId: String,
        actionBack: (data: OfficialRatingData?) -> Unit,
    ) {
        // A repeat call cancels the previous rating request, so only the latest request reaches
        // its actionBack.
        unsubscribe(getRatingSubscription)
        getRatingSubscription =
            TorriNiaApiClient.getApi().getOfficialRating(fed, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<OfficialRatingResponse?>() {
                    override fun onNext(response: OfficialRatingResponse?) {
                        // The analytics event is sent only when a response arrives, before its
                        // data is passed on.
                        sendEvent("tennis_official_license", "check_rating_stats", "")
                        actionBack(response?.data)
                    }

                    override fun onError(e: Throwable) {
                        // Failures pass null, so actionBack cannot tell an error from a response
                        // with no data.
                        actionBack(null)
                    }
                })
    }
}
