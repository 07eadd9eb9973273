/*
 * Holds the state behind profile editing, password changing and settings screens, and sends their
 * changes to the backend API through RxJava requests that run on the io scheduler and deliver
 * results on the main thread. The current profile lives in mPlayer, and most save paths go through
 * saveProfileChanges, which sends the whole Player and replaces mPlayer with the server's copy.
 * City entry uses a debounced text stream that queries Places autocomplete into cities. A form
 * validator, fired when the edit view detaches, then copies the chosen place into the player.
 * Password typing feeds passwordStrengthValidator, which keeps a progress value and color that
 * persist between calls. Views observe either the LiveData fields or the changes announced by
 * notifyChangeAll.
 */
package com.torrinia.android.profile.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.material.snackbar.Snackbar
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.api.utilities.GetCountriesResponse
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.events.sendEvent
import com.torrinia.android.fcm.GcFcmInstanceIDService
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.Newsletter
import com.torrinia.android.model.OfficialRatingData
import com.torrinia.android.model.OfficialRatingResponse
import com.torrinia.android.model.PayloadPrivacySettings
import com.torrinia.android.model.Player
import com.torrinia.android.onboarding.model.City
import com.torrinia.android.onboarding.model.PasswordStrength
import com.torrinia.android.api.auth.ChangePasswordRequestBody
import com.torrinia.android.profile.ChangePasswordFragment
import com.torrinia.android.profile.EditProfileFragment
import com.torrinia.android.profile.ISaveChanges
import com.torrinia.android.profile.SettingsActivity
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

import java.io.File
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import android.os.Handler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Must live on the main thread for its LiveData writes through value, so every Rx chain here that
 * touches state observes on AndroidSchedulers.mainThread.
 */
class MyProfileViewModel(application: Application): ObservableAbstractViewModel(application) {

    /**
     * Kept so that calling the same operation again first cancels the previous request, and so
     * that onCleared can dispose of them.
     */
    private var mChangePasswordSubscription: Subscription? = null
    private var mEditPlayerSubscription: Subscription? = null
    private var mGetCountriesSubscription: Subscription? = null
    private var formValidatorSubscription: Subscription? = null
    private var cityAutoCompleteSubscription: Subscription? = null
    /**
     * Starts with a placeholder so observers never see null before getNewsletterLink returns.
     */
    val newsletter = MutableLiveData<Newsletter>().apply {
        this.value = Newsletter(false, "")
    }
    var mApplication: Application = application
    /**
     * Set by callers; onSaveChangesAction reads it to decide whether a save is needed, and clears
     * it before saving.
     */
    var haveBeenChanges = false
    /**
     * Lets a caller suppress exactly one autocomplete query, for example when setting the text in
     * code; the filter in subscribeCityAutoComplete sets it back to true after each check.
     */
    private var isCityAutoCompleteChangeable: Boolean = true
    var dateOfBirth: Date? = null
    /**
     * Label shown for the current strength; starts as the "use eight characters" text until
     * passwordStrengthValidator runs.
     */
    private var passwordStrength = application.applicationContext.getString(R.string.password_use_eight_characters)
    private var passwordProgress: Int = 0
    /**
     * Length seen on the previous validator call; comparing against it tells whether the user
     * typed or deleted a character.
     */
    private var lastPasswordLength: Int = 0
    /**
     * When true, checkChosenCity leaves the player untouched and returns false;
     * onCancelChangesEditProfile sets it so discarded edits are not written back on detach.
     */
    private var backClicked: Boolean = false
    var day: Int = 0
    var month: Int = 0
    var year: Int = 0
    /**
     * Spinner index for gender: 0 means none, 1 means "M", 2 means "F", as mapped by getGender and
     * getGenderItemPos.
     */
    val genderItemPos = ObservableField<Int>()


    /**
     * Live Data Var
     */
    val mPlayer = MutableLiveData<Player>()

    /**
     * True while a save or photo upload is running; every path that ends such work resets it to
     * false.
     */
    val isSavingChanges = MutableLiveData<Boolean>().apply { this.value=false }

    val emailHasBeenVerified = MutableLiveData<Boolean>()

    val oldPassWord = MutableLiveData<String>().apply { this.value = ""  }

    val newPassWord = MutableLiveData<String>().apply { this.value = ""  }

    val renewPassWord = MutableLiveData<String>().apply { this.value = "" }

    /**
     * Disabled while a password change is running; re-enabled on a handled error or 1900 ms after
     * success.
     */
    val enablePasswordButton = MutableLiveData<Boolean>().apply { this.value = true }

    /**
     * Written as a side effect of getLevel, so it is only current after getLevel has been called.
     */
    val isFlagVisible = MutableLiveData<Boolean>().apply { this.value = false }

    /**
     * Receives at most six autocomplete results per query, posted from the Places success
     * listener.
     */
    val cities = MutableLiveData<MutableList<City>>()

    val city = MutableLiveData<String>().apply { this.value = "" }

    /**
     * Set by picking an autocomplete item and cleared when the city input becomes empty; its
     * placeId becomes the player's locationIdentifier.
     */
    private var chosenCity: City? = null

    val profileSetSuccessfully = MutableLiveData<Boolean>()

    val reservationEmailSwitch = MutableLiveData<Boolean>()

    val reservationPushSwitch = MutableLiveData<Boolean>()

    val chatEmailSwitch = MutableLiveData<Boolean>()

    val chatPushSwitch = MutableLiveData<Boolean>()

    val buddyEmailSwitch = MutableLiveData<Boolean>()

    val buddyPushSwitch = MutableLiveData<Boolean>()

    val activitiesEmailSwitch = MutableLiveData<Boolean>()

    val activitiesPushSwitch = MutableLiveData<Boolean>()

    val gameEmailSwitch = MutableLiveData<Boolean>()

    val gamePushSwitch = MutableLiveData<Boolean>()

    val membershipEmailSwitch = MutableLiveData<Boolean>()

    val membershipPushSwitch = MutableLiveData<Boolean>()

    /**
     * Must be assigned by the view before onCityAutoCompleteDismiss can clear it, or lateinit
     * access throws.
     */
    lateinit var cityAdapter: ArrayAdapter<String>

    /**
     * ARGB color for the strength bar, recomputed from passwordProgress on each validator call; 0
     * until then.
     */
    private var colorStrength = 0x00000000

    /**
     * Line such as "30 - Lyon, France", built in getCountriesAndBirthday from myAge, the player's
     * city and the matched country label.
     */
    var infoLocationPlusAge: String = ""

    var myCountry: String? = ""

    var myAge: String? = ""

    /**
     * Sets the same defaults as the field initializers again and puts the gender spinner on
     * "none".
     */
    init {
        isSavingChanges.value = false
        oldPassWord.value = ""
        newPassWord.value = ""
        renewPassWord.value = ""
        enablePasswordButton.value = true
        city.value = ""
        colorStrength = 0x00000000
        genderItemPos.set(0)
    }


    /*** Getters ***/

    fun getChosenCity(): City? {
        return this.chosenCity
    }

    fun setCityAutoCompleteChangeable(isCityAutoCompleteChangeable: Boolean) {
        this.isCityAutoCompleteChangeable = isCityAutoCompleteChangeable
    }

    fun getPasswordProgress(): Int {
        return passwordProgress
    }

    fun getColorStrength(): Int {
        return colorStrength
    }

    fun setBackClicked(backClicked: Boolean) {
        this.backClicked = backClicked
    }

    fun getFullName(): String {
        // Missing names become empty strings, so with no player this returns a single space.
        return (mPlayer.value?.firstName ?: "") + " " + (mPlayer.value?.lastName ?: "")
    }

    fun getLevel(): String {
        // Two formats: with no rating country it shows the ITN and its name, for example "5 -
        // Name"; with a country it shows the rating value followed by the ITN in parentheses, for
        // example "3.5 (5)".
        var level = ""
        if (mPlayer.value?.rating?.country.isNullOrEmpty()) {
            isFlagVisible.value = false
            level = "${mPlayer.value?.rating?.ITN} - ${mPlayer.value?.rating?.ITNName}"
        } else {
            // The flag shows only for a country-based rating that has no official rating attached.
            isFlagVisible.value = mPlayer.value?.rating?.officialRating == null
            level = "${mPlayer.value?.rating?.ratingValue} (${mPlayer.value?.rating?.ITN})"
        }
        return level
    }

    fun isEmptyLevel(): Boolean {
        // Empty only when both the ITN and the rating country are null or empty.
        return ((mPlayer.value?.rating?.ITN.isNullOrEmpty()) && (mPlayer.value?.rating?.country.isNullOrEmpty()))
    }

    fun isUserLoggedIn() = TorriNiaApplication.getUserData().isUserLoggedIn

    fun isOfficialRating(): Boolean{
        // Requires an official rating object and a non-empty level by the rule of isEmptyLevel.
        return ((mPlayer.value?.rating?.officialRating != null) && !isEmptyLevel())
    }


    /*** Methods ***/

    override fun onCleared() {
        super.onCleared()

        // map is used here only to call unsubscribe on each tracked subscription; nulls and
        // subscriptions that are already finished are skipped.
        arrayOf(
                this.mGetCountriesSubscription,
                this.mEditPlayerSubscription,
                this.mChangePasswordSubscription,
                this.formValidatorSubscription,
                this.cityAutoCompleteSubscription
        ).map { this.unsubscribe(it) }
    }

    private fun unsubscribe(s: Subscription?) {
        if (s != null && !s.isUnsubscribed) {
            s.unsubscribe()
        }
    }

    fun getCountriesAndBirthday() {
        // Runs first so that myAge is filled in before the country response builds
        // infoLocationPlusAge.
        calculateDateOfBirthday()
        this.unsubscribe(this.mGetCountriesSubscription)
        this.mGetCountriesSubscription = TorriNiaApiClient.getApi()
            .getCountriesRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<GetCountriesResponse>(){
                override fun onNext(response: GetCountriesResponse?) {
                    response?.let {
                        // Scans for the entry whose countryCode equals the player's country; on no
                        // match both myCountry and infoLocationPlusAge keep their old values.
                        for(c in it.data) {
                            if(mPlayer.value?.country.equals(c.countryCode)) {
                                myCountry = c.label

                                // A blank city drops the location, so the line holds only the age,
                                // for example "30".
                                infoLocationPlusAge = if (mPlayer.value?.city.isNullOrBlank())
                                    myAge.toString()
                                else {
                                    "$myAge - ${mPlayer.value?.city}" + ", " + "${myCountry}"
                                }
                                break
                            }
                        }
                        // Called for any non-null response, match or not, so bound views reread
                        // the getters.
                        notifyChangeAll()
                    }
                }
                override fun onError(e: Throwable) {
                    ErrorHelper.resolveErrorMessage(e)
                }
            })
    }

    fun onSavePasswordClick(fragment: ChangePasswordFragment) {
        // Disables the button before the request so a second tap cannot start a parallel change.
        enablePasswordButton.value = false
        this.unsubscribe(this.mChangePasswordSubscription)
        notifyChangeAll()
        closeKeyboard(fragment)
        this.mChangePasswordSubscription = TorriNiaApiClient.getApi()
                .changePasswordRx(object : ChangePasswordRequestBody(oldPassWord.value, newPassWord.value, renewPassWord.value) {

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // processError returning true means the error was dealt with elsewhere; in
                        // that case no snackbar is shown and the button stays disabled.
                        if(!ErrorHelper.processError(e)) {
                            val snackBar = Snackbar.make((fragment.activity as SettingsActivity).coordinatorLayout, ErrorHelper.resolveErrorMessage(e), Snackbar.LENGTH_SHORT)
                            snackBar.view.setBackgroundColor(ContextCompat.getColor((fragment.activity as SettingsActivity).applicationContext, R.color.red))
                            snackBar.show()
                            enablePasswordButton.value = true
                        }
                    }

                    override fun onNext(response: DefaultResponse?) {
                        super.onNext(response)
                        // commit writes the new password to preferences synchronously before the
                        // success message is shown.
                        PreferencesSingleton.getInstance(mApplication).mSPrefsEditor.putString(PreferencesSingleton.PASSWORD, newPassWord.value).commit()
                        val snackBar = Snackbar.make((fragment.activity as SettingsActivity).coordinatorLayout, mApplication.getString(R.string.message_password_is_changed), Snackbar.LENGTH_SHORT)
                        snackBar.view.setBackgroundColor(ContextCompat.getColor((fragment.activity as SettingsActivity).applicationContext, R.color.green))
                        snackBar.show()

                        // The delay lets the snackbar show before the screen pops; the button is
                        // re-enabled and views refreshed only after the pop.
                        Handler().postDelayed({
                            onBackButtonClick(fragment)
                            enablePasswordButton.value = true
                            notifyChangeAll()
                        }, 1900)
                    }

                })
    }

    fun saveProfileChanges(callback: ISaveChanges) {
        // Puts the picked place's id on the player before the whole player object is sent.
        this.chosenCity?.let {
            mPlayer.value?.locationIdentifier  = it.placeId
        }

        // Cancels any earlier save so that only the latest response replaces mPlayer or reaches a
        // callback.
        this.unsubscribe(this.mEditPlayerSubscription)
        this.mEditPlayerSubscription = TorriNiaApiClient.getApi()
            .editPlayerRx(mPlayer.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onNext(response: PlayerResponse?) {
                    super.onNext(response)
                    // The server's copy replaces the local player; a null response sets mPlayer to
                    // null before onSuccess runs.
                    mPlayer.value = response?.data
                    callback.onSuccess()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onError(e)
                }

            })
    }

    /**
     * actionBack runs only on success; on error the screen stays as it is.
     */
    fun savePrivacySettings(actionBack: () -> Unit) {
        TorriNiaApiClient.getApi()
            .savePrivacySettingsRx(PayloadPrivacySettings(mPlayer.value?.privacySettings))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SubscriberAdapter<PlayerResponse>() {
                override fun onNext(response: PlayerResponse?) {
                    super.onNext(response)
                    mPlayer.value = response?.data
                    actionBack()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    fun unsubscribeNotifications() {
        TorriNiaApiClient.getApi()
            .unsubscribeForPushNotificationsRx(GcFcmInstanceIDService.sToken, "android", GcFcmInstanceIDService.sDeviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>(){})
    }

    fun verifyEmail() {
        TorriNiaApiClient.getApi()
            .verifyEmail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: DefaultResponse?) {
                    // Set to true on any successful response; errors are only logged, so observers
                    // see no change after a failure.
                    emailHasBeenVerified.value = true
                }

            })
    }

    fun loadPlayer(fragment: EditProfileFragment) {
        TorriNiaApiClient.getApi()
            .getPlayerByIdRx(TorriNiaApplication.getUserData().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                    isSavingChanges.value = false
                    fragment.hideLoader()
                }

                override fun onNext(response: PlayerResponse?) {
                    response?.let {
                        this@MyProfileViewModel.mPlayer.value = it.data
                        (fragment.activity as MainActivity).mNavigationCoverView.setProfilePhoto(MainActivity.profileImage)
                        // Leaves the edit screen only after the fresh player has been stored.
                        onBackButtonClick(fragment)
                        isSavingChanges.value = false
                        MainActivity.profileImage = null
                    }
                }

            })
    }

    fun setFormValidator(view: View, cityAutoComplete: AutoCompleteTextView) {
        this.unsubscribe(this.formValidatorSubscription)
        // Runs the city check once, when the form view leaves the window, so leaving the edit
        // screen is what applies the city choice.
        this.formValidatorSubscription = RxView.detaches(view)
                .map { checkChosenCity(cityAutoComplete) }
                .subscribe(object : SubscriberAdapter<Boolean>() {
                    override fun onNext(isValid: Boolean?) {
                        isValid?.let {
                            if (it) {
                                profileSetSuccessfully.value = true
                                // The id written here may be null when no city was chosen, such as
                                // when the input was empty.
                                if (mPlayer.value != null) mPlayer.value?.locationIdentifier = getChosenCity()?.placeId

                                getChosenCity()?.name?.let {
                                    // Keeps only the part before the first comma, so "Lyon,
                                    // France" becomes "Lyon".
                                    mPlayer.value?.city = it.split(",")[0]
                                }
                            }
                        }
                    }
                })
    }

    private fun uploadPhotoProfile(fragment: EditProfileFragment, file: File) {
        // Sends the file as a multipart part named "photo" with a wildcard image media type.
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("photo", file.name, requestFile)

        TorriNiaApiClient.getApi().uploadUserImageRx(body).enqueue(object : Callback<DefaultResponse> {
            override fun onResponse(call: Call<DefaultResponse>?, response: Response<DefaultResponse>?) {
                // Retrofit calls onResponse for any HTTP reply, including error status codes, and
                // each one leads here to reload the player.
                loadPlayer(fragment)
            }

            // Reached only when no response arrives; it clears the pending image so a later save
            // does not upload it again.
            override fun onFailure(call: Call<DefaultResponse>?, t: Throwable?) {
                val snackBar = Snackbar.make((fragment.activity as MainActivity).mRootLayout, mApplication.getString(R.string.profile_name_error), Snackbar.LENGTH_SHORT)
                snackBar.view.setBackgroundColor(ContextCompat.getColor((fragment.activity as MainActivity).applicationContext, R.color.red))
                snackBar.show()
                isSavingChanges.value = false
                fragment.hideLoader()
                MainActivity.profileImage = null
            }
        })
    }

    fun subscribeCityAutoComplete(searchInput: AutoCompleteTextView) {
        this.unsubscribe(this.cityAutoCompleteSubscription)
        // Each text change in the city field can trigger at most one Places query, after the
        // checks below.
        this.cityAutoCompleteSubscription = RxTextView.textChangeEvents(searchInput)
                .map {
                    val text = it.text()
                    if (text.isEmpty()) {
                        // Clearing the field clears the chosen city right away, before debouncing,
                        // so a later save does not keep the old place.
                        chosenCity = null
                    }
                    it
                }.skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .map {
                    it.text().toString()
                }.filter {
                    var shouldLaunch = false
                    // Needs at least two characters; the flag is read and then set back to true,
                    // so a suppression covers only this one check.
                    shouldLaunch = it.length > 1 && isCityAutoCompleteChangeable
                    isCityAutoCompleteChangeable = true
                    shouldLaunch
                }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Places is initialized and a new client is created for each query, and the
                    // client is also stored on MainActivity.
                    Places.initializeWithNewPlacesApiEnabled(searchInput.context, TorriNiaApplication().gmapPlaces)
                    val placesClient = Places.createClient(searchInput.context)
                    MainActivity.placesClient = placesClient

                    val predictionsRequest = FindAutocompletePredictionsRequest.newInstance(it)

                    placesClient.findAutocompletePredictions(predictionsRequest)
                        .addOnSuccessListener { response ->
                            cities.postValue(getCities(response.autocompletePredictions).take(6).toMutableList())

                        }.addOnFailureListener { exception: Exception ->
                            Timber.e(exception)
                        }
                }
    }


    /*** EventHanders ***/

    fun onBackButtonClick(fragment: Fragment) {
        closeKeyboard(fragment)
        // Pops the top back stack entry; with no fragment manager the keyboard is still hidden and
        // nothing else happens.
        fragment.fragmentManager?.popBackStack()
    }

    fun onSaveProfileChangesClick(fragment: EditProfileFragment) {
        fragment.showLoader()
        closeKeyboard(fragment)
        isSavingChanges.value = true

        // Cuts a free-typed city at its first comma before sending, so "Lyon, France" is stored as
        // "Lyon".
        mPlayer.value?.apply {
            city?.let {
                if (it.contains(",")) {
                    this.city = it.split(",")[0]
                }
            }
        }
        run {
            // The player's dob is replaced only when a date was picked here, formatted as
            // yyyy-MM-dd.
            dateOfBirth?.let {
                mPlayer.value?.dob = DateHelper.getStringDate(it, "yyyy-MM-dd")
            }

            saveProfileChanges(object: ISaveChanges{
                override fun onSuccess() {
                    // A pending photo is uploaded only after the profile itself has saved; the
                    // upload path then reloads the player and leaves the screen.
                    MainActivity.profileImage?.let {
                        uploadPhotoProfile(fragment, it)
                    } ?: run {
                        onBackButtonClick(fragment)
                        isSavingChanges.value = false
                        fragment.hideLoader()
                    }
                }

                override fun onError(e: Throwable) {
                    val snackBar = Snackbar.make((fragment.activity as MainActivity).mRootLayout, mApplication.getString(R.string.profile_name_error), Snackbar.LENGTH_SHORT)
                    snackBar.view.setBackgroundColor(ContextCompat.getColor((fragment.activity as MainActivity).applicationContext, R.color.red))
                    snackBar.show()
                    isSavingChanges.value = false
                    fragment.hideLoader()
                }
            })
        }
    }

    fun onSaveChangesAction(actionBack: () -> Unit) {
        // Without changes the action runs at once and no request is made.
        if (haveBeenChanges) {
            isSavingChanges.value = true
            // Cleared before the request, so a second call while it runs does not start another
            // save.
            haveBeenChanges = false
            saveProfileChanges(object : ISaveChanges {
                // Success and failure both end the same way; errors are not shown here.
                override fun onSuccess() {
                    isSavingChanges.value = false
                    actionBack()
                }

                override fun onError(e: Throwable) {
                    isSavingChanges.value = false
                    actionBack()
                }
            })
        } else {
            actionBack()

        }
    }

    fun onSaveSkillsClick(actionBack: () -> Unit) {
        isSavingChanges.value = true
        // Both outcomes refresh bound views and run the action, so a failed save still closes the
        // screen.
        saveProfileChanges(object : ISaveChanges {
            override fun onSuccess() {
                notifyChangeAll()
                isSavingChanges.value = false
                actionBack()

            }

            override fun onError(e: Throwable) {
                notifyChangeAll()
                isSavingChanges.value = false
                actionBack()

            }
        })
    }

    fun onSwitchPlayerNetworkClick(fragment: Fragment, isChecked: Boolean) {
        // Saves only on a real change, so repeated events with the same state make no request.
        if (mPlayer.value?.useNetwork != isChecked) {
            mPlayer.value?.useNetwork = isChecked
            saveProfileChanges(object: ISaveChanges{
                override fun onSuccess() {}

                override fun onError(e: Throwable) {
                        val snackBar = Snackbar.make((fragment.activity as SettingsActivity).coordinatorLayout, ErrorHelper.resolveErrorMessage(e), Snackbar.LENGTH_SHORT)
                        snackBar.view.setBackgroundColor(ContextCompat.getColor((fragment.activity as SettingsActivity).applicationContext, R.color.red))
                        snackBar.show()
                    }
            })
        }
    }

    fun onCancelChangesEditProfile(fragment: EditProfileFragment) {
        // Copies back each field the edit fragment saved on entry, undoing local edits to the
        // shared player object.
        mPlayer.value?.apply {
            firstName = fragment.temporalFirstName
            lastName = fragment.temporalLastName
            email = fragment.temporalEmail
            emailValid = fragment.temporalEmailValid
            gender = fragment.temporalGender
            dob = fragment.temporalDob
            aboutMe = fragment.temporalAboutMe
            photoUrl = fragment.temporalPhotoUrl
            city = fragment.temporalCity
            locationIdentifier = fragment.temporalLocation
        }

        myAge = fragment.temporalAge
        myCountry = fragment.temporalCountry
        MainActivity.profileImage = null
        // Makes the detach validator in checkChosenCity skip, so the restored values are not
        // overwritten by the chosen city.
        backClicked = true

        onBackButtonClick(fragment)
    }

    fun onCityAutoCompleteItemClick(location: Int, cityAutoComplete: AutoCompleteTextView) {
        // location is the index of the tapped row in the current cities list; if the list is null
        // the chosen city does not change.
        cities.value?.let{ list ->
            chosenCity = list[location]
        }
        // Applies the choice to the player at once instead of waiting for the view to detach.
        checkChosenCity(cityAutoComplete)
    }


    /*** Listeners ***/

    private fun calculateDateOfBirthday() {
        try {
            mPlayer.value?.dob?.let {
                // Expects dob as yyyy-MM-dd; a parse failure lands in the catch below and myAge
                // keeps its old value.
                val birthday = LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

                val today = LocalDate.now()

                // Counts whole years only, so a birthday one day short of the 24th anniversary
                // gives 23.
                val period = Period.between(birthday, today)

                myAge = period.years.toString()
            }

        } catch (e: Exception) {
            Log.d("age format incorrect", e.toString())
        }
    }

    fun setImageProfileAndApplyCircleMask(view: ImageView, path: Any) {
        Glide.with(view.context)
            .load(path)
            .apply(RequestOptions().placeholder(R.drawable.default_player))
            .apply(RequestOptions().error(R.drawable.default_player))
            .apply(RequestOptions.centerCropTransform())
            .into(view)
        notifyChangeAll()
    }

    fun onCityAutoCompleteDismiss(cityAutoComplete: AutoCompleteTextView) {
        if (cities.value != null) {
            // Keeps the text only when a city was picked and the input has more than one
            // character; otherwise the suggestions are cleared.
            if (chosenCity == null || cityAutoComplete.text.length <= 1) {
                cityAdapter.clear()
            } else {
                // Shows the full name of the picked place, commas included, in the bound city
                // field.
                city.value = chosenCity!!.name
            }
        }
    }


    /*** Utils ***/

    fun closeKeyboard(fragment: Fragment) {
        val imm = mApplication.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment's window token; if the fragment has no view the token is null.
        imm.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
    }

    private fun checkChosenCity(searchInput: AutoCompleteTextView): Boolean {
        var result = false

        // With back clicked nothing is changed and false is returned; otherwise the result is
        // always true.
        if (!backClicked) {
            if (chosenCity != null) {
                // Only a name with a comma is cut down to its first part; a name without one
                // leaves the player's city as it was.
                if(chosenCity!!.name?.contains(",")!!) {
                    mPlayer.value?.apply {
                        this.city = chosenCity!!.name?.split(",")!![0]
                    }
                }
                this.mPlayer.value?.apply {
                    locationIdentifier = chosenCity!!.placeId
                }
                result = true
            } else {
                // With no city picked, both an empty field and typed text clear the city, location
                // identifier and country.
                if (searchInput.text.isEmpty()) {
                    city.value = ""
                    mPlayer.value?.city = ""
                    mPlayer.value?.locationIdentifier = ""
                    mPlayer.value?.country = ""
                    result = true
                } else {
                    //Reset
                    city.value = ""
                    mPlayer.value?.city = ""
                    mPlayer.value?.locationIdentifier = ""
                    mPlayer.value?.country = ""
                    result = true
                }
            }
            result = true
        }

        return result
    }

    private fun getCities(list: MutableList<AutocompletePrediction>): MutableList<City> {
        val cities = mutableListOf<City>()

        list.forEach {
            // Takes only the primary text of each prediction, with no styling, paired with its
            // place id.
            val name =  it.getPrimaryText(null).toString()
            val placeId = it.placeId

            cities.add(City(name, placeId))
        }

        return cities
    }


    fun passwordStrengthValidator(password: String) {
        // Patterns are tried from strongest to too short and the first match wins, so a password
        // matching several takes the strongest.
        when {
            Regex(PasswordStrength.VERY_STRONG.pattern).matches(password) -> {
                with(PasswordStrength.VERY_STRONG) {
                    // Entering a stronger band lifts progress to at least that band's start value.
                    if (passwordProgress < progressStart) {
                        passwordProgress = progressStart
                    }
                    if (passwordProgress > progressStart && password.length < lastPasswordLength) {
                        // Each call moves progress by one eighth of the band; with a start of 34
                        // and an end of 66 that is 32 / 8 = 4 per typed or deleted character.
                        passwordProgress -= (progressEnd - progressStart)/8
                    } else if (passwordProgress < progressEnd && password.length > lastPasswordLength) {
                        passwordProgress += (progressEnd - progressStart)/8
                    }
                }
                passwordStrength = mApplication.applicationContext.getString(PasswordStrength.VERY_STRONG.stringRes)
            }

            Regex(PasswordStrength.STRONG.pattern).matches(password) -> {
                with(PasswordStrength.STRONG) {
                    if (passwordProgress < progressStart) {
                        passwordProgress = progressStart
                    }
                    if (passwordProgress > progressStart && password.length < lastPasswordLength) {
                        passwordProgress -= (progressEnd - progressStart)/8
                    } else if (passwordProgress < progressEnd && password.length > lastPasswordLength) {
                        passwordProgress += (progressEnd - progressStart)/8
                    }
                }
                passwordStrength = mApplication.applicationContext.getString(PasswordStrength.STRONG.stringRes)
            }

            Regex(PasswordStrength.WEAK.pattern).matches(password) -> {
                with(PasswordStrength.WEAK) {
                    if (passwordProgress < progressStart) {
                        passwordProgress = progressStart
                    }
                    if (passwordProgress > progressStart && password.length < lastPasswordLength) {
                        passwordProgress -= (progressEnd - progressStart)/8
                    } else if (passwordProgress < progressEnd && password.length > lastPasswordLength) {
                        passwordProgress += (progressEnd - progressStart)/8
                    }
                }
                passwordStrength = mApplication.applicationContext.getString(PasswordStrength.WEAK.stringRes)
            }

            Regex(PasswordStrength.TOO_SHORT.pattern).matches(password) -> {
                // Too-short passwords set progress from their length; with a band of 0 to 33 the
                // step is 4, so five characters give 20.
                passwordProgress = with(PasswordStrength.TOO_SHORT) {
                    (progressEnd - progressStart)/8 * password.length
                }
                passwordStrength = mApplication.applicationContext.getString(PasswordStrength.TOO_SHORT.stringRes)
            }

            else -> {
                // Any text that matches no pattern resets progress to 0 and shows the
                // eight-characters hint.
                passwordProgress = 0
                passwordStrength = mApplication.applicationContext.getString(PasswordStrength.USE_EIGHT_CHAR.stringRes)
            }
        }

        with(passwordProgress) {
            // Progress 1 to 33, 34 to 66 and 67 to 100 each map to a fixed color, and anything
            // else, including 0, gets a fourth one.
            colorStrength = when (this) {
                in 1..33 -> Color.parseColor("#e74c3c")
                in 34..66 -> Color.parseColor("#fdc01c")
                in 67..100 -> Color.parseColor("#7ed321")
                else -> Color.parseColor("#334447")
            }
        }

        // Stored last so that the next call can compare against this length.
        lastPasswordLength = password.length
        notifyChangeAll()
    }

    fun saveNotificationSettings() {
        // Sends the whole player, notification settings included, without the city handling of
        // saveProfileChanges; errors only go to the base subscriber.
        TorriNiaApiClient.getApi().editPlayerRx(mPlayer.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: PlayerResponse?) {
                    super.onNext(response)
                    mPlayer.value = response?.data
                }

            })
    }

    fun getNewsletterLink() {
        TorriNiaApiClient.getApi().getNewsletter()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<Newsletter>() {
                override fun onNext(data: Newsletter?) {
                    // Replaces the placeholder newsletter with the server's one.
                    newsletter.value = data!!
                }

            })
    }

    fun getOfficialRating(fed: String, userId: String, actionBack: (OfficialRatingData?) -> Unit) {
        // fed and userId are passed as they are; the callback gets the rating data, or null after
        // any error.
        TorriNiaApiClient.getApi().getOfficialRating(fed, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<OfficialRatingResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                    actionBack(null)
                }

                override fun onNext(response: OfficialRatingResponse?) {
                    actionBack(response?.data)
                    // The analytics event is sent only after the callback has run and only on
                    // success.
                    sendEvent("tennis_official_license", "check_rating_stats", "")
                }
            })
    }

    //handle item selection
    fun onSelectGenderItem(adapterView: AdapterView<*>?, view: View?, pos: Int, l: Long) {
        // Keeps the spinner index and the player's gender in step; index 0 clears the gender to
        // null.
        genderItemPos.set(pos)
        mPlayer.value?.apply {
            gender= getGender(pos)
        }
    }

    fun getGenderItemPos(gender : String?): Int {
       // Inverse of getGender: "M" gives 1, "F" gives 2, and null or any other value gives 0.
       return when(gender) {
            "M" ->
                 1
            "F" ->
                 2
            else -> 0
        }
    }

    fun getGender(pos : Int): String? {
        return when(pos) {
            1 ->
                "M"
            2 ->
               "F"
            else -> {
                null
            }
        }
    }

    fun deleteAccount(actionBack: () -> Unit) {
        // actionBack runs only after the server confirms deletion; errors are logged and nothing
        // else happens.
        TorriNiaApiClient.getApi().deleteGCAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: DefaultResponse?) {
                    actionBack()
                }
            })
    }
}
