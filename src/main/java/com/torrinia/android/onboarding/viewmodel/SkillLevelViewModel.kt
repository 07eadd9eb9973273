/*
 * Drives the onboarding save step and the avatar upload, reporting results through LiveData
 * fields. updateUserData fires the player edit and the onboarding update, plus a favorite-club add
 * when a club id is given, and zips them so one combined result arrives only after every request
 * emits. That success triggers authenticate, which refreshes the auth token and stores the new
 * tokens before userUpdateSuccess turns true. Each Rx chain is held in its own Subscription field
 * and disposed before that field is reassigned, so repeated calls replace the earlier request.
 * setFlag suspends the caller until the flag request answers.
 */
package com.torrinia.android.onboarding.viewmodel

import android.accounts.AccountManager
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import androidapp.torrinia.com.torrinia.models.user.UserPicture

import androidx.lifecycle.MutableLiveData

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.GcAuthenticator
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.FavoriteResponse
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.Auth
import com.torrinia.android.model.Player
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.android.util.zipWithTimer
import com.torrinia.torrinia.R

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

import kotlin.coroutines.suspendCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class SkillLevelViewModel(application: Application) : ObservableViewModel<Any>(application) {

    /**
     * One field per request kind, so each new call can cancel the previous request of the same
     * kind before storing its own.
     */
    private var getZippedDataSubscription: Subscription? = null
    private var editPlayerSubscription: Subscription? = null
    private var refreshTokenSubscription: Subscription? = null
    private var uploadUserImageSubscription: Subscription? = null
    private var flagSuscription: Subscription? = null

    /**
     * Carries user-facing error text; showResponseError sets it directly on the main thread, while
     * showError posts it.
     */
    val error = MutableLiveData<String>()
    /**
     * False after any failed request or token step; true only once the token refresh has finished,
     * not when the profile edit alone succeeds.
     */
    val userUpdateSuccess = MutableLiveData<Boolean>()
    val uploadPhotoSuccess = MutableLiveData<Boolean>()


    /**
     * Disposes pending requests so their callbacks do not update LiveData after the view model is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        unSubscribe(getZippedDataSubscription)
        unSubscribe(editPlayerSubscription)
        unSubscribe(uploadUserImageSubscription)
    }

    /**
     * A null message is ignored, so the previous error value stays.
     */
    fun showResponseError(message: String?) {
        message?.let { error.value = it }
    }

    /**
     * The club request is built and zipped only when clubId is non-null; otherwise only the edit
     * and onboarding requests are zipped.
     */
    fun updateUserData(player: Player, clubId: String?) {
        val editPlayerObs = TorriNiaApiClient.api.editPlayerRx(player)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val updateObboardingObs = TorriNiaApiClient.api.updateOnBoardingRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        if (clubId != null) {
            val addClubObs = TorriNiaApiClient.api.addFavoriteClubRx(clubId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            subscribeZippedData(editPlayerObs, addClubObs, updateObboardingObs)
        } else {
            subscribeEditPlayer(editPlayerObs, updateObboardingObs)
        }

    }

    private fun subscribeEditPlayer(
        editPlayerObs: Observable<PlayerResponse>,
        updateObboardingObs: Observable<DefaultResponse>
    ) {
        // zip emits once both sources emit, and an error from either goes straight to onError.
        val observable =
                Observable.zip(editPlayerObs, updateObboardingObs) { edit, update ->
                    getProfileZippedData(edit, update)
                }

        unSubscribe(editPlayerSubscription)
        editPlayerSubscription = observable.zipWithTimer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<ProfileZippedData>() {
                    override fun onError(e: Throwable?) {
                        // The message and the false result are published only when
                        // ErrorHelper.processError returns false.
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e))
                            userUpdateSuccess.value = false
                        }
                    }

                    override fun onNext(playerResponse: ProfileZippedData) {
                        // The zipped value is not read; reaching onNext only signals that both
                        // requests succeeded.
                        authenticate()
                    }
                })
    }

    /**
     * If the authenticator is missing or yields no refresh body, nothing is sent and
     * userUpdateSuccess keeps its value.
     */
    fun authenticate() {
        val refreshTokenRequestBody =
                TorriNiaApiClient.gcAuthenticator?.createRefreshRequestBody()

        refreshTokenRequestBody?.let {
            unSubscribe(refreshTokenSubscription)
            refreshTokenSubscription =
                    TorriNiaApiClient.authApi.refreshAuthTokenObservableRx(it)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SubscriberAdapter<Auth>() {
                                override fun onError(e: Throwable?) {
                                    if (!ErrorHelper.processError(e)) {
                                        showResponseError(ErrorHelper.resolveErrorMessage(e))
                                        userUpdateSuccess.value = false
                                    }
                                }

                                override fun onNext(authResponse: Auth) {
                                    // When the stored user has no auth object, the token storage
                                    // is skipped, but userUpdateSuccess is still set to true
                                    // below.
                                    TorriNiaApplication.getUserData().mAuth?.run {
                                        accessToken = authResponse.accessToken
                                        refreshToken = authResponse.refreshToken
                                        // Updating the interceptor's token makes later API calls
                                        // send the new access token.
                                        TorriNiaApiClient.sAuthRequestInterceptorK?.run {
                                            this.mToken =
                                                    authResponse.accessToken
                                        }
                                        AccountManager.get(getApplication<Application>().applicationContext).setAuthToken(
                                            TorriNiaApplication.getUserData().account,
                                            PreferencesSingleton.getLastAccountType(getApplication<Application>().applicationContext),
                                            authResponse.accessToken
                                        )
                                        try {
                                            // The refresh token arrives Base64 encoded; it is
                                            // decoded, encrypted with GcAuthenticator and encoded
                                            // again before it is saved to preferences.
                                            val refreshToken: String = Base64.encodeToString(
                                                GcAuthenticator.encrypt(
                                                    getApplication<Application>().applicationContext,
                                                    ByteArray(16) { it.toByte() },
                                                    Base64.decode(
                                                        authResponse.refreshToken,
                                                        Base64.NO_WRAP
                                                    )
                                                ), Base64.NO_WRAP
                                            )
                                            PreferencesSingleton.putRefreshToken(
                                                getApplication<Application>().applicationContext,
                                                refreshToken
                                            )

                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            userUpdateSuccess.value = false
                                            // Returning here keeps the true result below from
                                            // overwriting the false just set.
                                            return

                                        }
                                    }
                                    userUpdateSuccess.value = true
                                }
                            })
        }
    }

    private fun getProfileZippedData(
        playerResponse: PlayerResponse,
        addClubResponse: DefaultResponse
    ): ProfileZippedData {
        return ProfileZippedData(playerResponse, addClubResponse)
    }

    private fun subscribeZippedData(
        editPlayerObs: Observable<PlayerResponse>,
        addClubObs: Observable<FavoriteResponse>,
        updateOnBoardingObs: Observable<DefaultResponse>
    ) {
        // Same as the two-way case: one emission after all three requests emit, or an error from
        // any of them.
        val observable =
            Observable.zip(editPlayerObs, addClubObs, updateOnBoardingObs
            ) { edit, addClub, newUser ->
                getZippedData(edit, addClub, newUser)
            }

        unSubscribe(getZippedDataSubscription)
        getZippedDataSubscription = observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<UserZippedData>() {
                    override fun onError(e: Throwable?) {
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e))
                            userUpdateSuccess.value = false
                        }
                    }


                    override fun onNext(zippedData: UserZippedData) {
                        // Like the profile path, a complete save then continues with the token
                        // refresh.
                        authenticate()
                    }

                })
    }


    private fun getZippedData(
        playerResponse: PlayerResponse,
        addClubResponse: FavoriteResponse,
        newUserResponse: DefaultResponse
    ): UserZippedData {
        return UserZippedData(playerResponse, addClubResponse, newUserResponse)
    }


    /*Upload avatar*/


    private fun getProfileImageFile(imageUri: Uri): File? {
        // Asks the content provider for the file-system path column of the image.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = getApplication<Application>().applicationContext.contentResolver.query(
            imageUri,
            proj,
            null,
            null,
            null
        )
        // use closes the cursor; path is null when the query returns no cursor, no row, or no such
        // column.
        val path = cursor?.use {
            val index = it.getColumnIndex(proj[0])
            if (it.moveToFirst() && index >= 0) it.getString(index) else null
        }
        if (path == null) {
            showError(getApplication<Application>().applicationContext.getString(R.string.error))
            return null
        }
        // The path is turned back into a file URI so UserPicture reads the image from disk.
        val uri = Uri.fromFile(File(path))

        try {
            val picture = UserPicture(uri, getApplication<Application>().applicationContext.contentResolver)
            val bitmap = picture.bitmap
            val directory =
                getApplication<Application>().applicationContext.applicationContext.filesDir
            // Names the copy with the current time in milliseconds, e.g. 1700000000000.png, so
            // successive uploads get distinct names.
            val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
            val imageFile = File(directory, fileName)
            val fos = FileOutputStream(imageFile)
            // A null bitmap throws here and is reported by the generic Exception branch; PNG is
            // lossless, so the quality argument of 100 has no effect.
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush();
            fos.close();
            // The bitmap is recycled only after the stream is closed, since compress must finish
            // first.
            bitmap.recycle()
            return imageFile
        } catch (e: OutOfMemoryError) {
            // Decoding a very large image can run out of memory, which is reported with a separate
            // message.
            showError(getApplication<Application>().applicationContext.getString(R.string.image_too_large))
        } catch (e: Exception) {
            showError(getApplication<Application>().applicationContext.getString(R.string.error))
        }

        return null
    }

    /**
     * Re-encodes the chosen image into app storage and sends it as a multipart upload; the result
     * lands in uploadPhotoSuccess.
     */
    fun uploadPhoto(imageUri: Uri) {
        // The error has already been shown when no file could be created
        val profileImage: File = getProfileImageFile(imageUri) ?: return
        // The server receives the file under the form field named "photo", with the generated file
        // name.
        val body = MultipartBody.Part.createFormData(
            "photo",
            profileImage.name,
            RequestBody.create(
                "image/*".toMediaTypeOrNull(),
                profileImage
            )
        )
        // This is a plain Retrofit call rather than an Rx chain, so it is not held in a
        // subscription and is not cancelled in onCleared.
        TorriNiaApiClient.api.uploadUserImageRx(body)
            .enqueue(object : Callback<DefaultResponse> {
                override fun onFailure(
                    call: Call<DefaultResponse>,
                    t: Throwable
                ) {
                    // Network or conversion failures report false and are logged.
                    uploadPhotoSuccess.value = false
                    Timber.e(t)
                }

                override fun onResponse(
                    call: Call<DefaultResponse>,
                    response: Response<DefaultResponse>
                ) {
                    // isSuccessful is true only for 2xx codes, so any other HTTP status reports
                    // false.
                    uploadPhotoSuccess.value = response.isSuccessful
                }

            })
    }

    /**
     * postValue is used because the image steps may run off the main thread.
     */
    private fun showError(error: String) {
        this.error.postValue(error)
    }


    /**
     * Holds the zip result only to give zip a single value; its fields are never read.
     */
    inner class ProfileZippedData(
        private val playerResponse: PlayerResponse,
        private val updateOnBoardingResponse: DefaultResponse
    )

    inner class UserZippedData(
        private val playerResponse: PlayerResponse,
        private val addClubResponse: FavoriteResponse,
        private val updateOnBoardingResponse: DefaultResponse
    )

    /**
     * Suspends until SetFlagSubscriber resumes it: true after a response, false after an error.
     */
    suspend fun setFlag(): Boolean = suspendCoroutine {
        unsubscribe(flagSuscription)
        flagSuscription =
            TorriNiaApiClient.api.setFlag("showOnboarding", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SetFlagSubscriber(it))

    }

    /**
     * Skips null or already disposed subscriptions.
     */
    private fun unsubscribe(subscription: Subscription?) {
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }
}
