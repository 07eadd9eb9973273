/*
 * Loads rating systems from the API and turns national ratings into country entries for a picker.
 * getRatings keeps one request in flight at a time and publishes either the response data to
 * ratings or a message to error. getCountries is a separate conversion that callers run on that
 * data. It produces a placeholder entry first, then one entry per country with a flag drawable, a
 * localized name, and rating codes and ITN values kept in parallel lists.
 */
package com.torrinia.android.onboarding.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.RatingsResponse
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.onboarding.model.Country
import com.torrinia.android.onboarding.model.NationalRating
import com.torrinia.android.onboarding.model.RatingsData
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R

import java.util.ArrayList
import java.util.Locale

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SkillLevelListViewModel(application: Application) : ObservableViewModel<Any>(application) {
    val ratings = MutableLiveData<RatingsData>()
    val error = MutableLiveData<String>()
    private var getRatingsSubscription: Subscription? = null
    /**
     * Resources read once from the application and used for the optional rating label.
     */
    private val reSource = application.resources

    override fun onCleared() {
        super.onCleared()
        // Stops a pending ratings request so its result is not delivered after the view model is
        // cleared.
        unSubscribe(getRatingsSubscription)
    }

    fun showResponseError(error: String?) {
        // A null message is dropped, so the previous error value stays as it is.
        if (error != null)
            this.error.value = error
    }

    fun getRatings() {
        // Cancels any earlier request, so only the latest call can update ratings.
        unSubscribe(getRatingsSubscription)
        getRatingsSubscription = TorriNiaApiClient.api.getRatingsRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<RatingsResponse>() {
                    override fun onNext(t: RatingsResponse) {
                        // Only the data part of the response is published.
                        ratings.value = t.data
                    }

                    override fun onError(e: Throwable) {
                        // Only when processError returns false is the resolved message shown.
                        if (!ErrorHelper.processError(e))
                            showResponseError(ErrorHelper.resolveErrorMessage(e))
                    }
                })
    }

    fun getCountries(nationalRatings: MutableList<NationalRating>): List<Country> {
        val countries = ArrayList<Country>()
        val selectCountryText = getApplication<Application>().applicationContext
                .getString(R.string.select_country)
        // Placeholder first entry with no code and no flag, holding the ITN header and the rating
        // label, so a real country never sits at index 0.
        countries.add(Country(null, selectCountryText, null,
                listOf("ITN Rating"),
                listOf(getApplication<Application>().applicationContext
                        .getString(R.string.rating)), null))

        nationalRatings.forEach { rating ->
            val countryLocale = Locale("", rating.countryCode)
            // Looks up a drawable named flag_ plus the lowercase code, e.g. "FR" becomes flag_fr;
            // getIdentifier returns 0 when no such drawable exists, which gives a null flag.
            val resourceId = getApplication<Application>().applicationContext.resources
                    .getIdentifier("flag_" + rating.countryCode.lowercase(Locale.ROOT), "drawable",
                        getApplication<Application>().applicationContext.applicationInfo.packageName)
            val flagIcon = if (resourceId == 0) null else getApplication<Application>().applicationContext
                    .getDrawable(resourceId)
            // Both lists begin with a header entry and stay aligned by index: position n+1 holds
            // the nth rating's code in one list and its ITN value in the other.
            val skillLevels = ArrayList<String>()
            val itnList = ArrayList<String>()
            val optRating = reSource.getString(R.string.opt_rating)
            skillLevels.add(optRating)
            itnList.add("ITN Rating")
            rating.ratings.forEach {
                skillLevels.add(it.ratingCode)
                itnList.add(it.ITN)
            }
            countries.add(Country(rating.countryCode,
                    countryLocale.displayName,
                    flagIcon,
                    itnList, skillLevels, null))
        }
        return countries
    }
}
