/*
 * Saves a game entered on screen: it checks the entry, turns GameData into a MatchPayload,
 * compresses any chosen photo and either creates a new match or edits an existing one. A new match
 * is created first, and the photo is then uploaded to the URL the response returns. An edit may
 * first delete the old photo, then sends the edit alone or zipped with an upload. Each request
 * kind keeps one Subscription that is cancelled before a new one starts, and results reach the
 * screen through showLoading and createGameFinish. gameData must be assigned before
 * onContinueClick runs.
 */
package com.torrinia.android.game_entry.viewmodel

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.model.GameDetail
import com.torrinia.android.model.matches.Details
import com.torrinia.android.model.matches.MatchContextResponse
import com.torrinia.android.model.matches.MatchPayload
import com.torrinia.android.model.matches.MatchResponse
import com.torrinia.android.search.CourtTypeEnum
import com.torrinia.android.search.DurationEnum
import com.torrinia.android.search.SportEnum
import com.torrinia.android.search.SurfaceEnum
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.android.util.zipWithTimer

import id.zelory.compressor.Compressor

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class GameOverviewViewModel(application: Application) : ObservableViewModel<GameData>(application) {

    /**
     * Holds the running match-context request; getMatchContext unsubscribes it before starting
     * another.
     */
    var getContextSubscription: Subscription? = null
    /**
     * Each of these fields holds the running request of one kind, so at most one create, edit,
     * upload or delete is active at a time.
     */
    private var createGameSubscription: Subscription? = null
    private var updateGameSubscription: Subscription? = null
    private var uploadImageSubscription: Subscription? = null
    private var deleteImageSubscription: Subscription? = null
    private val appContext: Application = application

    /**
     * Starts true and turns false when Continue is pressed for a non-practice game with no winner.
     */
    val validGame = MutableLiveData<Boolean>()
    /**
     * Starts false and becomes true only when the whole save chain succeeds, including any image
     * step.
     */
    val createGameFinish = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Any?>()

    var imageUri: Uri? = null
    /**
     * deleteImage replaces this with a copy, so other code should read it again rather than keep
     * an old reference.
     */
    lateinit var gameData: GameData
    /**
     * The setter calls notifyChangeAll only when the value actually changes, so error handlers
     * that write false again cause no extra notification.
     */
    var showLoading = false
        set(value) {
            if (field != value) {
                field = value
                notifyChangeAll()
            }
        }

    // region - Life cycle
    override fun onCleared() {
        super.onCleared()
        // Cancels save requests still running, so their callbacks cannot write to LiveData after
        // the view model is cleared.
        unSubscribe(createGameSubscription)
        unSubscribe(updateGameSubscription)
        unSubscribe(uploadImageSubscription)
        unSubscribe(deleteImageSubscription)
    }
    // endregion - Life cycle

    init {
        createGameFinish.value = false
        validGame.value = true
    }

    /**
     * The photo is looked up and compressed on the calling thread before any request starts and
     * before loading is shown.
     */
    fun onContinueClick() {
        // Nothing is sent for an invalid game, and showLoading is left as it was.
        if (gameData.winnerId == null && !gameData.practice) {
            validGame.value = false
            return
        }
        validGame.value = true
        // data.date is force-unwrapped inside prepareMatchRequestBody, so a missing date throws
        // here.
        val requestBody = prepareMatchRequestBody(gameData)
        val imageRequestBody = createRequestBodyFromImage(imageUri)
        showLoading = true
        // A known gameId means an edit, which reuses the stored photoUploadUrl as the upload
        // target; otherwise a new match is created.
        if (gameData.gameId != null) {
            updateGame(requestBody, imageRequestBody, gameData.photoUploadUrl)
        } else {
            createGame(requestBody, imageRequestBody)
        }
    }

    private fun getZippedData(
            gameResponse: MatchResponse,
            imageResponse: ResponseBody
    ): EditGameZipResponse {
        return EditGameZipResponse(gameResponse, imageResponse)
    }

    /**
     * removeImage is checked first. deleteImage clears that flag and calls back here, so the
     * second pass takes the upload branch or the plain-edit branch.
     */
    private fun updateGame(
            requestBody: MatchPayload,
            imageRequestBody: RequestBody?,
            imageUrl: String?
    ) {
        if (gameData.removeImage) {
            deleteImage(requestBody, imageRequestBody, imageUrl)
        } else if (imageRequestBody != null) {
            updateGameWithUpload(requestBody, imageRequestBody!!, imageUrl)
        } else {
            updateGameWithoutUpload(requestBody)
        }
    }

    private fun updateGameWithoutUpload(requestBody: MatchPayload) {
        unSubscribe(updateGameSubscription)
        updateGameSubscription = TorriNiaApiClient.api.editMatchRx(gameData.gameId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchResponse>() {
                    override fun onError(e: Throwable?) {
                        showLoading = false
                    }

                    override fun onNext(t: MatchResponse?) {
                        showLoading = false
                        createGameFinish.value = true
                    }
                })
    }

    /**
     * Runs when a new photo replaces the current one on an existing game.
     */
    private fun updateGameWithUpload(
            requestBody: MatchPayload,
            imageRequestBody: RequestBody,
            imageUrl: String?
    ) {
        val updateGame = TorriNiaApiClient.api.editMatchRx(gameData.gameId, requestBody)
        val uploadImage = TorriNiaApiClient.api.uploadImageRx(imageUrl, "image/jpeg", imageRequestBody)

        // zip emits only after both the edit and the upload emit, and an error in either one
        // reaches onError.
        val updateGameZipedWithImage = Observable.zip<MatchResponse, ResponseBody, EditGameZipResponse>(updateGame, uploadImage) { gameResponse, imageResponse -> getZippedData(gameResponse, imageResponse) }

        unSubscribe(updateGameSubscription)
        updateGameSubscription = updateGameZipedWithImage.zipWithTimer().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<EditGameZipResponse>() {
                    override fun onError(e: Throwable?) {
                        showLoading = false
                    }

                    override fun onNext(t: EditGameZipResponse?) {
                        showLoading = false
                        createGameFinish.value = true
                    }
                })
    }

    /**
     * The photo cannot be sent with the create call because its upload URL comes from the create
     * response.
     */
    private fun createGame(requestBody: MatchPayload, imageRequestBody: RequestBody?) {
        unSubscribe(createGameSubscription)
        createGameSubscription = TorriNiaApiClient.api.createMatchRx(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchResponse>() {
                    override fun onError(e: Throwable?) {
                        showLoading = false
                        Log.d("ññ", e.toString())
                        super.onError(e)
                    }

                    override fun onNext(t: MatchResponse?) {
                        t?.let {
                            // With response data and a photo, loading stays on and uploadImage
                            // finishes the chain; with no photo the save ends here.
                            if (t.data != null && imageRequestBody != null) {
                                uploadImage(imageRequestBody, t.data!!.uploadUrl)
                            } else {
                                showLoading = false
                                createGameFinish.value = true
                            }
                        }
                    }
                })
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread, and it clears
     * showLoading whichever way it ends.
     */
    suspend fun getMatchContext(
            opponentId: Int,
            contestDate: String?,
            completionDate: String?
    ) : MatchContextResponse? =suspendCancellableCoroutine { cont ->
        unSubscribe(getContextSubscription)
        // The coroutine resumes with the first context result, or null when the request fails; a
        // new call drops any earlier request still running and cancels its caller.
        getContextSubscription = TorriNiaApiClient.api.getMatchContextRx(opponentId, contestDate, completionDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe { cont.cancel() }
                .subscribe(object : SubscriberAdapter<MatchContextResponse>() {
                    override fun onError(e: Throwable?) {
                        showLoading = false
                        cont.resume(null)
                    }
                    override fun onNext(t: MatchContextResponse) {
                        showLoading = false
                        cont.resume(t)
                    }
                })
    }

    /**
     * Sends the body with a fixed "image/jpeg" type, whatever MIME type createRequestBodyFromImage
     * gave it.
     */
    private fun uploadImage(imageRequestBody: RequestBody, imageUrl: String?) {
        unSubscribe(uploadImageSubscription)
        uploadImageSubscription = TorriNiaApiClient.api.uploadImageRx(imageUrl, "image/jpeg", imageRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<ResponseBody>() {
                    override fun onError(e: Throwable?) {
                        showLoading = false
                    }

                    override fun onNext(t: ResponseBody?) {
                        showLoading = false
                        createGameFinish.value = true
                    }
                })
    }

    private fun deleteImage(requestBody: MatchPayload, imageRequestBody: RequestBody?, imageUrl: String?) {
        unSubscribe(deleteImageSubscription)
        // gameId and imageId are force-unwrapped, so a delete requested for an unsaved game or one
        // with no imageId throws before any request is made.
        deleteImageSubscription = TorriNiaApiClient.api.deleteImageRx(gameData.gameId!!, gameData.imageId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                    override fun onError(e: Throwable?) {
                        showLoading = false
                    }

                    override fun onNext(t: DefaultResponse?) {
                        // Clearing removeImage before calling updateGame again prevents a second
                        // delete for the same save.
                        gameData = gameData.copy(removeImage = false)
                        updateGame(requestBody, imageRequestBody, imageUrl)
                    }
                })
    }

    /**
     * Reads the MediaStore DATA column from the first row. It returns null for a null uri, and ""
     * when anything fails, such as a null cursor, a missing column or no rows.
     */
    private fun getPathFromURI(context: Context, uri: Uri?): String? {
        var result: String? = null
        if (uri != null) {
            // The projection asks only for the file path column.
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(uri, proj, null, null, null)
                val column_index =
                        cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                result = cursor.getString(column_index)
            } catch (_e: Throwable) {
                Timber.e("getPathFromURI Exception : $_e")
                // An empty path makes createRequestBodyFromImage skip the photo instead of failing
                // the save.
                result = ""
            } finally {
                cursor?.close()
            }
        }
        return result
    }

    /**
     * Returns null when there is no uri or its file path cannot be found, and the save then goes
     * ahead without a photo.
     */
    private fun createRequestBodyFromImage(imageUri: Uri?): RequestBody? {
        var imageRequestBody: RequestBody? = null
        if (imageUri != null) {
            val localImagePath = getPathFromURI(appContext, this.imageUri)
            if (!localImagePath.isNullOrEmpty()) {
                // Compressor writes a smaller copy of the file, and that copy is what gets
                // uploaded.
                val localImageFile = Compressor(appContext).compressToFile(File(localImagePath))
                imageRequestBody =
                        localImageFile.asRequestBody(appContext.contentResolver.getType(imageUri)!!.toMediaTypeOrNull())
            }
        }
        return imageRequestBody
    }

    private fun prepareMatchRequestBody(data: GameData): MatchPayload {
        val opponentId = data.opponent
        // Milliseconds become whole seconds, for example 1700000000123 ms gives 1700000000.
        val contestDate = (data.date!!.time / 1000).toInt()
        // When the club has a clubId, only that id is sent as ownerClubId and clubId is null;
        // otherwise ownerClubId is null and the club object itself goes as clubId.
        val ownerClubId = data.club?.clubId ?: null
        val clubId = if (data.club?.clubId != null) null else data.club
        val practice = data.practice
        // Scores are sent as [A, B] only when both are set; if either is missing, an empty list is
        // sent.
        val scores = if (data.scorePlayerB != null && data.scorePlayerA != null) {
            listOf(data.scorePlayerA, data.scorePlayerB)
        } else {
            emptyList()
        }
        val winnerId = data.winnerId
        val privatNotes = data.privateNote

        // region - Details
        val details = getDetails(data.details?.toList())
        // endregion - Details

        val championshipId = data.championshipId

        return MatchPayload(
                opponentId, contestDate, ownerClubId, clubId, practice, scores, winnerId, privatNotes, details, championshipId
        )
    }

    /**
     * Unset details default to "" and 0, and a later item of the same type overwrites an earlier
     * one.
     */
    private fun getDetails(detailData: List<GameDetail>?): Details {
        var sport = ""
        var surface = ""
        var court = ""
        var duration = 0
        detailData?.let {
            for (item in it) {
                when (item.detailType) {
                    "duration" -> {
                        if (item.detailPos == 0) {
                            duration = 0
                            continue
                        }
                        // Duration positions are shifted by one against DurationEnum: position 0
                        // means no duration, so 0 is sent instead of that entry's period.
                        val durationObj = DurationEnum.values()[item.detailPos - 1]
                        duration = durationObj.period
                    }
                    "surface" -> {
                        // Surface positions are shifted by one: position 0 sends "", and position
                        // 2 sends the queryName of the second SurfaceEnum entry.
                        surface = if (item.detailPos == 0) ""
                        else
                            SurfaceEnum.values()[item.detailPos - 1].queryName
                    }
                    "court" -> {
                        // Court positions are shifted by one against CourtTypeEnum, with position 0
                        // sent as an empty query name.
                        court = if (item.detailPos == 0) ""
                        else
                            CourtTypeEnum.values()[item.detailPos - 1].queryName
                    }
                    "sport" -> {
                        // Sport is not shifted, so position 0 maps to the first SportEnum entry.
                        sport = SportEnum.values()[item.detailPos].dbStringName
                    }
                }
            }
        }
        return Details(sport, surface, court, duration)
    }

    /**
     * Pairs the edit and upload results so the zipped stream emits a single value.
     */
    data class EditGameZipResponse(val gameObservable: MatchResponse, val imageObservable: ResponseBody)
}
