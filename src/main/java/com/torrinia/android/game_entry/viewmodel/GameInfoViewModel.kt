/*
 * Drives a match-detail screen for the lateinit gameInfo match. It derives a result label and
 * whether a note or a score is shown, and maps the two buttons to integer action codes that it
 * reports through callbacks. Some codes are reported at once, while others follow only after a
 * server call (edit as practice, delete) succeeds and is observed on the main thread; failures are
 * only logged and the callback is not invoked. Each kind of server call keeps its own Subscription
 * and cancels the previous one first, so only the latest request of that kind delivers its
 * callback. gameInfo must be set before any method that reads it.
 */
package com.torrinia.android.game_entry.viewmodel

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.events.sendEvent
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.matches.MatchPayload
import com.torrinia.android.model.matches.MatchResponse
import com.torrinia.android.model.matches.MatchesResponse
import com.torrinia.android.profile.viewmodel.ObservableAbstractViewModel
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import id.zelory.compressor.Compressor
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class GameInfoViewModel(private val app: Application) : ObservableAbstractViewModel(app) {
    private var removeMatchSubscription: Subscription? = null
    private var practiceMatchSubscription: Subscription? = null
    private var uploadImageSubscription: Subscription? = null
    private var confirmMatchSubscription: Subscription? = null

    lateinit var gameInfo: Match


    fun getMatchResult(playerUserId: String?): String {
        return when {
            // The checks run in order, so practice wins over a set winner. For example, winnerId
            // "u1" gives victory for "u1" and defeat for "u2" or null, and a null winner on a
            // non-practice match gives played.
            gameInfo.practice -> app.getString(R.string.practice)
            gameInfo.winnerId != null && gameInfo.winnerId.equals(playerUserId) -> app.getString(R.string.gcl_victory)
            gameInfo.winnerId != null && !gameInfo.winnerId.equals(playerUserId) -> app.getString(R.string.gcl_defeat)
            else -> app.getString(R.string.played)
        }
    }

    /**
     * Validate if matches player id
     *
     * @param playerUserId id from player
     * @return true if matches and false if not matches
     */
    fun itIsMe(playerUserId: String?): Boolean {
        // The == comparison handles a null playerUserId without throwing; the result is true only
        // when it equals the signed-in user's id.
        return TorriNiaApplication.userData.userId == playerUserId
    }

    fun isNoteAvailable(): Boolean = !gameInfo.privateNote.isNullOrBlank()

    fun isScoreAvailable(): Boolean = gameInfo.score != null && !gameInfo.score.isNullOrEmpty()

    /**
     * Decides the action of the left button and reports it through [actionResult]:
     * 0 when the match is decided or a practice, 1 to enter the score, 2 to set the opponent.
     */
    fun actionsOnLeftButton(actionResult:(Int) -> Unit){
        // An undecided, non-practice match with both players known leads to score entry; with a
        // player missing it asks for the opponent.
        if (gameInfo.winnerId == null && !gameInfo.practice){
            if (gameInfo.playerA != null && gameInfo.playerB != null){
                goToEnterScore(actionResult)
            } else {
                setOpponent(actionResult)
            }
        } else {
            actionResult(0)
        }
    }

    /**
     * Decides the action of the right button and reports it through [actionResult]:
     * 0 to dispute the match, 1 once it is set as practice, 2 once it is removed.
     */
    fun actionsOnRightButton(actionResult: (Int) -> Unit){
        // Uses the same conditions as the left button, so both buttons act on the same match
        // state: with both players the match is marked as practice, otherwise it is deleted.
        if (gameInfo.winnerId == null && !gameInfo.practice){
            if (gameInfo.playerA != null && gameInfo.playerB != null){
                setAsPractice(actionResult)
            } else {
                removeMatch(actionResult)
            }
        } else {
            disputeMatch(actionResult)
        }
    }

    private fun goToEnterScore(actionResult: (Int) -> Unit) {
        actionResult(1)
    }

    private fun setOpponent(actionResult: (Int) -> Unit) {
        actionResult(2)
    }

    private fun setAsPractice(actionResult: (Int) -> Unit) {
        unsubscribe(practiceMatchSubscription)
        // Sends the whole current match back with practice forced to true; the payload's player is
        // the opponent of the current user.
        practiceMatchSubscription = TorriNiaApiClient.api.editMatchRx(gameInfo.uuid, getMatchPayloadFromMatch(gameInfo).copy(practice = true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchResponse>() {
                    override fun onNext(response: MatchResponse) {
                        // Code 1 is reported only after the server answers, and on the main
                        // thread.
                        actionResult(1)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                })
    }

    private fun disputeMatch(actionResult: (Int) -> Unit) {
        actionResult(0)
    }

    /**
     * Unsubscribe from a subscription if it is active
     * @param subscription Subscription to cancel
     */
    fun unsubscribe(subscription: Subscription?) =
            if (subscription != null && !subscription.isUnsubscribed) subscription.unsubscribe() else Unit

    /**
     * Method to confirm a match
     */
    fun confirmMatch(match: Match, callbackSuccess: () -> Unit) {
        // Works on the match passed in rather than gameInfo, so this call does not need gameInfo
        // to be set.
        unsubscribe(confirmMatchSubscription)
        confirmMatchSubscription = TorriNiaApiClient.api.confirmMatchRx(match.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchesResponse>() {
                    override fun onNext(response: MatchesResponse) {
                        // The analytics event is sent before the callback; neither runs when the
                        // request fails.
                        sendEvent("matches", "confirmed", "")
                        callbackSuccess()
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                })
    }

    fun removeMatch(actionResult: (Int) -> Unit) {
        unsubscribe(removeMatchSubscription)
        // Deletes the match by gameInfo's uuid; code 2 is reported only after a successful
        // response.
        removeMatchSubscription = TorriNiaApiClient.api.deleteMatchRx(gameInfo.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchesResponse>() {
                    override fun onNext(response: MatchesResponse) {
                        sendEvent("matches", "removed", "")
                        actionResult(2)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                })
    }

    /**
     * Builds a [MatchPayload] from a [Match], with the opponent of the current user as player.
     * @param match [Match]
     */
    private fun getMatchPayloadFromMatch(match: Match): MatchPayload{
        // The club id and the club info both come from the same nested clubInfo, and either one
        // can be null.
        val clubId = match?.club?.clubInfo?.clubId
        val clubInfo = match?.club?.clubInfo

        val date = match!!.date

        val details = match.details

        val playerTemp = match.playerA

        val player: Player?

        player = if (playerTemp != null) {
            if (TorriNiaApplication.userData.userId == playerTemp.userId){
                match.playerB
            } else {
                playerTemp
            }
        } else {
            null
        }


        val practice = match.practice

        val privateNote = match.privateNote

        val score = match.score

        val winnerId = match.winnerId

        val championshipId = match.championship?.uuid



        // The arguments follow MatchPayload's positional order; championshipId is null when the
        // match has no championship.
        return MatchPayload(player, date, clubId, clubInfo, practice, score, winnerId, privateNote, details, championshipId)
    }

    /**
     * Upload image to server
     * @param fileBody
     * @param urlImage
     */
    fun uploadImage(fileBody: RequestBody?, urlImage: String?, actionResult: () -> Unit){
        unsubscribe(uploadImageSubscription)
        // The content type is passed as the fixed "image/jpeg" next to the body; on success the
        // callback runs without arguments.
        uploadImageSubscription = TorriNiaApiClient.api.uploadImageRx(urlImage, "image/jpeg", fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SubscriberAdapter<ResponseBody>(){
                    override fun onNext(t: ResponseBody?) {
                        actionResult()
                    }

                    override fun onError(e: Throwable?) {
                        Timber.e(e)
                    }

                })
    }

    /**
     * Resolves the Uri to a file path, compresses that file with Compressor and wraps it with the
     * media type the content resolver reports. A null Uri, a null path or any exception, including
     * a null media type hitting the !!, all return null.
     */
    fun createRequestBodyFromImage(imageUri: Uri?): RequestBody? {
        var fileBody: RequestBody? = null
        if(imageUri != null) {
            try {
                val imageFilePath = getPathFromURI(app, imageUri)

                if(imageFilePath != null) {
                    val imgFile = File(imageFilePath)

                    val compressedImage = Compressor(app).compressToFile(imgFile)

                    val mediaType = app.contentResolver.getType(imageUri)
                    fileBody = RequestBody.create(mediaType!!.toMediaTypeOrNull(), compressedImage)
                }
            } catch (e: Exception) { }
        }

        return fileBody
    }

    private fun getPathFromURI(context: Context, uri: Uri?): String? {
        var cursor: Cursor? = null
        var imagePath: String? = null

        if (uri == null) {
            return null
        }

        try {
            // The "_data" column holds a file-system path. A failed query, a null cursor, a
            // missing column or an empty result (getString at position -1) is caught and yields ""
            // rather than null; the finally block closes the cursor in every case.
            val column = "_data"
            val projection = arrayOf(column)
            cursor = context.contentResolver.query(uri, projection, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(column)
            cursor.moveToFirst()
            imagePath = cursor.getString(column_index)
        } catch (throwable: Throwable) {
            Timber.e("getPathFromURI Exception : " + throwable)
            imagePath = ""
        } finally {
            cursor?.close()
        }
        return imagePath
    }
}
