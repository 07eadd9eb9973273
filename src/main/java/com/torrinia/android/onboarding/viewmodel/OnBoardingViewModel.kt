/*
 * Holds onboarding choices in public mutable fields and runs four license requests against
 * TorriNiaApiClient.api. Each request method follows the same path: it hands its previous
 * Subscription to unSubscribe, then subscribes on the io scheduler and observes on the main
 * thread. The result reaches the caller only through the actionBack lambda it passed in. Each
 * request type has its own Subscription field, so the methods do not replace one another's pending
 * work, and onCleared passes all four fields to unSubscribe.
 */
package com.torrinia.android.onboarding.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log

import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.events.sendEvent
import com.torrinia.android.model.Player
import com.torrinia.android.model.ValidateLicenseData
import com.torrinia.android.model.ValidateLicenseResponse
import com.torrinia.android.model.ValidationRating
import com.torrinia.android.onboarding.model.Country
import com.torrinia.android.onboarding.model.Rating
import com.torrinia.android.onboarding.model.RatingsData
import com.torrinia.android.search.AutoCompleteAdapter
import com.torrinia.android.util.SubscriberAdapter

import retrofit2.HttpException

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * None of the methods here read or write the public fields below; callers set and read them
 * directly.
 */
class OnBoardingViewModel(application: Application) : ObservableViewModel<Any>(application) {
    var imageUri: Uri? = null
    var nationalSkillLevel: Country? = null
    var itnSkillLevel: Rating? = null
    var favoriteClub: AutoCompleteAdapter.AutoCompleteItem? = null
    var favoriteClubsExists: Boolean = false
    var ratings: RatingsData? = null
    var player: Player? = null

    /**
     * There is one field per request type, so calling one method again replaces only that method's
     * own earlier subscription.
     */
    private var validateLicenseSubscription: Subscription? = null
    private var addMappingLicenseSubscription: Subscription? = null
    private var removeMappingLicenseSubscription: Subscription? = null
    private var rawRatingSubscription: Subscription? = null

    /**
     * On success the callback receives the classification category, or an empty string if any
     * level of the response is null. On error it receives the HTTP status as text, such as "404",
     * or "400" for any non-HTTP failure.
     */
    fun validateLicense(fed: String, license: String, bday: String, actionBack: (String) -> Unit) {
        // Only the separators change, and the field order is kept: "12/05/1990" becomes
        // "12-05-1990".
        val rating = ValidationRating(license, bday.replace("/", "-"))
        // The old subscription is handed to unSubscribe before the field is overwritten, so the
        // reference is not lost.
        unSubscribe(validateLicenseSubscription)
        // Work is subscribed on Schedulers.io() and observed on the main thread, so actionBack
        // always runs on the main thread.
        validateLicenseSubscription = TorriNiaApiClient.api.validateLicense(fed, rating)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<ValidateLicenseResponse>() {
                    override fun onError(e: Throwable) {
                        if (e is HttpException) {
                            actionBack(e.code().toString())
                        } else
                            actionBack("400")
                    }

                    override fun onNext(response: ValidateLicenseResponse?) {
                        actionBack(response?.data?.rating?.classificationCategory.orEmpty())
                        // The analytics event carries the same value the callback just received,
                        // including the empty string.
                        sendEvent("tennis_official_license", "validate_license",response?.data?.rating?.classificationCategory.orEmpty())
                    }
                })

    }

    /**
     * The callback fires only on success and may receive null data. An error never reaches
     * actionBack.
     */
    fun addMappingLicense(fed: String, license: String, bday: String, actionBack: (ValidateLicenseData?) -> Unit) {
        val rating = ValidationRating(license, bday.replace("/", "-"))
        unSubscribe(addMappingLicenseSubscription)
        addMappingLicenseSubscription = TorriNiaApiClient.api.addLicense(fed, rating)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<ValidateLicenseResponse>() {
                    override fun onError(e: Throwable) {
                        Log.d("", "")
                    }

                    override fun onNext(response: ValidateLicenseResponse?) {
                        // The event is sent before the callback here. removeMappingLicense uses
                        // the opposite order.
                        sendEvent("tennis_official_license", "add_license","")
                        actionBack(response?.data)
                    }
                })

    }

    /**
     * Only the federation is sent; no license or birthday is needed to remove the mapping.
     */
    fun removeMappingLicense(fed: String, actionBack: (ValidateLicenseData?) -> Unit) {
        unSubscribe(removeMappingLicenseSubscription)
        removeMappingLicenseSubscription = TorriNiaApiClient.api.removeLicense(fed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<ValidateLicenseResponse>() {
                    override fun onError(e: Throwable) {
                        Log.d("", "")
                    }

                    override fun onNext(response: ValidateLicenseResponse?) {
                        actionBack(response?.data)
                        sendEvent("tennis_official_license", "remove_license","")
                    }
                })

    }

    /**
     * The callback receives the license number, or "" when it is absent. A failed request also
     * yields "", so both cases look the same to the caller.
     */
    fun getOfficialRatingRaw(fed: String,userId:String,actionBack: (String) -> Unit) {
        unSubscribe(rawRatingSubscription)
        rawRatingSubscription = TorriNiaApiClient.api.getOfficialRatingRaw(fed,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<ValidateLicenseResponse>() {
                    override fun onError(e: Throwable) {
                        // The callback runs before the error is logged.
                        actionBack("")
                        Timber.e(e)
                    }

                    override fun onNext(response: ValidateLicenseResponse?) {
                        actionBack(response?.data?.rating?.licenseNumber.orEmpty())
                    }
                })

    }

    /**
     * The subscription fields are passed to unSubscribe after the superclass cleanup has run.
     */
    override fun onCleared() {
        super.onCleared()
        unSubscribe(validateLicenseSubscription)
        unSubscribe(addMappingLicenseSubscription)
        unSubscribe(addMappingLicenseSubscription)
        unSubscribe(removeMappingLicenseSubscription)
        unSubscribe(rawRatingSubscription)
    }
}
