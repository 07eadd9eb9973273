/*
 * Shows one match in detail: both players, set scores, date, duration, club, surface icon, awarded
 * points and photo, together with a toolbar menu and a bottom button bar whose actions depend on
 * three facts: whether the current user created the game, whether it is practice, and whether it
 * is confirmed. The Match given to create is kept in gameInfo and also handed to the view model.
 * onCreate derives a GameData from it, and the edit, score and opponent screens receive that
 * GameData. onViewCreated then fills the views through a fixed series of setup calls. Later
 * actions (confirm, practice, note edit) change gameInfo and the view model's gameInfo together
 * and redraw only what they affect. Photo upload runs permission check, chooser and
 * onActivityResult in turn; sharing renders a hidden layout into a media-store image; the reminder
 * button opens a chat through the host activity's chat view model.
 */
package com.torrinia.android.game_entry.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.utils.getSportTranslatedString
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.persistence.Message
import com.torrinia.android.chat.persistence.Payload
import com.torrinia.android.chat.persistence.Text
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainFragmentType
import com.torrinia.android.events.sendEvent
import com.torrinia.android.game_entry.adapter.GameAdapter
import com.torrinia.android.game_entry.adapter.SetGameInfoAdapter
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.model.GameDetail
import com.torrinia.android.game_entry.util.showOverviewFragment
import com.torrinia.android.game_entry.util.showScoreFragment
import com.torrinia.android.game_entry.util.showSearchOpponentFragment
import com.torrinia.android.game_entry.viewmodel.GameInfoViewModel
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.club.ClubInfo
import com.torrinia.android.model.matches.Details
import com.torrinia.android.model.matches.Match
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.search.CourtTypeEnum
import com.torrinia.android.search.DurationEnum
import com.torrinia.android.search.SportEnum
import com.torrinia.android.search.SurfaceEnum
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.GameentryGameinfoFragmentBinding
import de.hdodenhof.circleimageview.CircleImageView
import io.customer.sdk.CustomerIO
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The reminder and conversation code casts the host activity to MainActivity, while the edit,
 * score and opponent flows only need an AppCompatActivity host.
 */
class GameInfoFragment : MainFeatureFragment() {

    /**
     * Invoked with the current match when the right button's dispute action fires; when it is
     * null, as after the system recreates the fragment, disputing does nothing.
     */
    var disputeListener: ((Match) -> Unit)? = null
    /**
     * The match on screen. Confirm, practice and note actions write the changed field both here
     * and on gameInfoViewModel.gameInfo, so both reads agree.
     */
    private lateinit var gameInfo: Match
    private lateinit var binding: GameentryGameinfoFragmentBinding
    /**
     * Scoped to this fragment, so it lives as long as the fragment and not longer.
     */
    val gameInfoViewModel: GameInfoViewModel by viewModels()
    /**
     * Built once in onCreate from gameInfo; practiceAction replaces it with a copy whose practice
     * flag is true.
     */
    lateinit var gameData: GameData
    /**
     * The player whose point of view drives the result text and its color in setWinnerData; it
     * stays empty until create or the saved arguments set it.
     */
    var visitedPlayerId = ""
    /**
     * Assigned by the reminder button just before sendMessageAction, and read later in
     * onConversationExists, so that callback must not run before the button has set it.
     */
    lateinit var msg: Message
    /**
     * Replaced on every reminder tap. The previous instance is removed first, so the conversation
     * LiveData carries at most one observer from this fragment.
     */
    private lateinit var conversationObserver: Observer<ChatConversation?>
    /**
     * Registered in onCreate because the Activity Result API rejects registration once the
     * fragment has started.
     */
    private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>

    /**
     * gameInfo and visitedPlayerId also travel in the arguments, so a fragment recreated by the
     * system restores them in onCreate; the dispute listener cannot be saved and is then null.
     */
    companion object {
        // Stores vPlayer, gd and the listener in fields and puts vPlayer and gd in the arguments
        // as well; onCreate reads the arguments only when gameInfo is still unset.
        fun create(
            vPlayer: String,
            gd: Match,
            function: ((Match) -> Unit)?,
        ): GameInfoFragment {
            val result = GameInfoFragment()
            result.visitedPlayerId = vPlayer
            result.gameInfo = gd
            result.disputeListener = function
            result.arguments = Bundle().apply {
                putString("visited_player", vPlayer)
                putParcelable("match", gd)
            }
            return result
        }

        const val GAME_INFO_FRAGMENT_TAG = "game_info_fragment_tag"
        // Request code for the runtime permission request in requestPermissionForStoring;
        // onRequestPermissionsResult matches it to resume sharing.
        const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSIONS = 87
    }

    /**
     * gameInfo is set through create, or restored from the arguments, because it is read at once.
     * setGameInfo runs before anything that reads the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // gameInfo is unset only when the fragment was not built through create, such as after
        // recreation; the !! make missing arguments fail right here.
        if (!::gameInfo.isInitialized) {
            gameInfo = requireArguments().getParcelable("match")!!
            visitedPlayerId = requireArguments().getString("visited_player")!!
        }
        /// Update ViewModel with game
        gameInfoViewModel.gameInfo = gameInfo
        /// Prepare data about game (score & details)
        val playerScore =
            gameInfo.score?.firstOrNull { it.uuid == gameInfo.playerA?.userId } ?: gameInfo.score?.firstOrNull {
                it.uuid != gameInfo.playerB?.userId
            }
        // playerScore is playerA's score entry, or failing that the first entry not owned by
        // playerB; opponentScore is the first entry with a different uuid. Example: entries for A
        // and B give A's, then B's; with no playerA, the entry not owned by B becomes playerScore.
        val opponentScore = gameInfo.score?.firstOrNull { it.uuid != playerScore?.uuid }
        // The opponent slot holds playerB unless the current user is playerB, then playerA, so a
        // viewer who is neither player sees playerB. The date is in seconds and becomes
        // milliseconds by multiplying by 1000; the photo url and id come from the last picture.
        gameData =
            GameData(
                gameInfo.uuid,
                Date(gameInfo.date?.toLong()!! * 1000),
                if (gameInfo.playerB?.userId != TorriNiaApplication.userData.userId) {
                    gameInfo.playerB
                } else {
                    gameInfo.playerA
                },
                clubInfo,
                if (gameInfo.score != null) playerScore else null,
                if (gameInfo.score != null) opponentScore else null,
                gameInfo.winnerId,
                false,
                gameInfo.practice,
                setGameDataDetails(gameInfo.details!!),
                gameInfo.privateNote,
                gameInfo.uploadUrl,
                if (gameInfo.pictures?.isNotEmpty() == true) gameInfo.pictures?.last()?.thumbnailUrl else null,
                if (gameInfo.pictures?.isNotEmpty() == true) gameInfo.pictures?.last()?.id else null,
                false,
                gameInfo.championship?.settings?.gameRules,
                gameInfo.championship?.uuid,
            )
        // Makes the host call onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        /// Start request for image is accessible
        requestCameraPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // On denial nothing happens and no message is shown; a later tap asks again
                    // through getPhoto.
                    chooseImage()
                }
            }
        // Reports this screen with the game's uuid each time the fragment is created.
        CustomerIO.instance().track("screen_game_details", mapOf("game_id" to gameInfo.uuid))
    }

    /// When coming back from the image picker, upload the image and show it.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // 1000 is the request code chooseImage passes to startActivityForResult. resultCode is not
        // checked; only a non-null data uri leads to an upload.
        if (requestCode == 1000 && data != null) {
            data.data?.let { imageLocalReference ->
                gameInfoViewModel.uploadImage(gameInfoViewModel.createRequestBodyFromImage(imageLocalReference), gameData.photoUploadUrl) {
                    binding.matchImage.setImageURI(imageLocalReference)
                    binding.matchImageCard.isVisible = true
                }
            }
        }
    }

    /// Handles permissions requests activityResult.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Serves the older requestPermissions path; the result is read again with
        // checkSelfPermission rather than from grantResults.
        when (requestCode) {
            100 -> if (requireActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                chooseImage()
            }
            // Sharing starts only once storage write access is held; a refusal ends the share
            // silently.
            REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSIONS -> if (requireActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareGameAction()
            }
        }
    }

    /// Club info of the game, taken from its club or else its own club info
    private val clubInfo: ClubInfo?
        get() {
            // Computed on every read. When gameInfo.club is set its clubInfo is returned even if
            // null, without falling back to gameInfo.clubInfo.
            return when {
                gameInfo.club != null -> {
                    gameInfo.club?.clubInfo
                }
                gameInfo.clubInfo != null -> {
                    gameInfo.clubInfo
                }
                else -> {
                    null
                }
            }
        }

    /// Parses match details data to generate the match details in edit mode.
    private fun setGameDataDetails(info: Details): List<GameDetail> {
        // Each option list gets a blank entry at index 0, so an unset value selects index 0 and a
        // set one sits one past its ordinal. The sport list has no blank entry, so a null sport
        // selects the first sport.
        val surfacesList = SurfaceEnum.convertToStringList()
        surfacesList.add(0, "")
        val courtTypeList = CourtTypeEnum.convertToStringList()
        courtTypeList.add(0, "")
        val durationList = DurationEnum.convertToStringList()
        durationList.add(0, "")

        // The sport index is the plain ordinal because the sport list has no blank first entry.
        val sportInfo =
            GameDetail(
                if (info.sport != null) {
                    SportEnum.getSportByName(info.sport).ordinal
                } else {
                    0
                },
                "sport",
                getString(R.string.sport),
                SportEnum.convertToStringList(),
            )
        val surface =
            GameDetail(
                if (info.surface != null && info.surface!!.isNotEmpty()) {
                    // Example: a surface whose enum ordinal is 2 selects index 3, one past the
                    // blank entry added at index 0; null or empty text selects the blank.
                    SurfaceEnum.getSurfaceByType(info.surface)!!.ordinal + 1
                } else {
                    0
                },
                "surface",
                getString(R.string.surface),
                surfacesList,
            )

        val courtType =
            GameDetail(
                if (info.type != null && info.type!!.isNotEmpty()) {
                    // Same offset as surface: a court type with ordinal 0 selects index 1.
                    CourtTypeEnum.getCourtByType(info.type).ordinal + 1
                } else {
                    0
                },
                "court",
                getString(R.string.court_type),
                courtTypeList,
            )

        val duration =
            GameDetail(
                if (info.duration != null && info.duration != 0) {
                    // A duration of 0 counts as unset, like null, and selects the blank entry.
                    DurationEnum.getDurationByPeriod(info.duration).ordinal + 1
                } else {
                    0
                },
                "duration",
                getString(R.string.duration),
                durationList,
            )
        // The order and keys "sport", "surface", "court", "duration" are what GameData carries
        // into the edit screens.
        return mutableListOf(sportInfo, surface, courtType, duration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is created here, so every method that touches binding, from onViewCreated
        // onward, needs the view to exist.
        binding = DataBindingUtil.inflate(inflater, R.layout.gameentry_gameinfo_fragment, container, false)
        // Gives the layout's binding expressions access to the view model.
        binding.viewmodel = gameInfoViewModel
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The item is only ever hidden here, never shown again, and a missing item is ignored.
        val editGameMenuItem = menu.findItem(R.id.edit_game)
        /// Hide editing when the game has no opponent
        if (editGameMenuItem != null && gameData.opponent == null) {
            editGameMenuItem.isVisible = false
        }
    }

    /// Shares a picture of the game's summary.
    private fun shareGameAction() {
        // Fills the hidden sharing layout before it is captured below.
        prepareImageData()
        // java.util.Timer runs the task once, 700 ms later, on the timer's own thread rather than
        // the main thread.
        val timer = Timer("SettingUp", false)
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    sendEvent("matches", "shared", "")
                    // If the fragment has lost its context by then, nothing is shared.
                    context?.let {
                        // The sharing container is captured as a bitmap, stored in the media
                        // store, and its uri attached as the stream, readable by the receiving app
                        // through the grant flag.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(it, turnLayoutToImage(binding.sharingContainer)))
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        shareIntent.setType("image/png")
                        startActivity(shareIntent)
                    }
                }
            },
            700,
        )
    }

    /**
     * Writes names, a month-abbreviation, day, four-digit year date, the club name, photos and the
     * set scores into the sharing layout.
     */
    private fun prepareImageData() {
        binding.tvNameFirstPlayerSharing.text = "${gameInfo.playerA?.firstName} ${gameInfo.playerA?.lastName}"
        binding.tvNameSecondPlayerSharing.text = "${gameInfo.playerB?.firstName} ${gameInfo.playerB?.lastName}"
        val date = Date(gameInfo.date?.toLong()!! * 1000)
        val month = DateFormat.format("MMM", date)
        val day = DateFormat.format("d", date)
        val year = DateFormat.format("yyyy", date)
        binding.tvDate.text = "$month $day, $year"
        // Unlike the clubInfo getter, this falls back to gameInfo.clubInfo's name when the club
        // has no club info.
        binding.tvClub.text = gameInfo.club?.clubInfo?.name ?: gameInfo.clubInfo?.name

        // "thumb6" is the size key passed to PhotoHelper for every player photo in this fragment.
        gameInfo.playerA?.photoUrl?.let {
            setPicture(binding.ivPhotoFirstPlayer, PhotoHelper.resolvePhotoUrl(it, "thumb6"), 0)
        }

        gameInfo.playerB?.photoUrl?.let {
            setPicture(binding.ivPhotoSecondPlayer, PhotoHelper.resolvePhotoUrl(it, "thumb6"), 0)
        }

        // The last picture becomes the background; an empty list shows the default background
        // drawable, and a null list leaves the view unchanged.
        gameInfo.pictures?.let { pictures ->
            if (pictures.isNotEmpty()) {
                pictures.last().originalUrl?.let {
                    setPicture(binding.backphoto, it, 0)
                }
            } else {
                setPicture(binding.backphoto, "", R.drawable.background)
            }
        }

        // Pairs scores[0] and scores[1] by set, so both entries must exist and the second must
        // have at least as many sets as the first. Example: [6,4,7] and [3,6,5] give
        // (6,3),(4,6),(7,5), and the adapter receives the reversed view (7,5),(4,6),(6,3).
        gameInfo.score?.let { scores ->
            view?.findViewById<RecyclerView>(R.id.match_result_container)?.run {
                layoutManager = LinearLayoutManager(this@GameInfoFragment.context, LinearLayoutManager.HORIZONTAL, false)
            }

            val res = mutableListOf<Pair<Int, Int>>()
            val myRes = scores[0].score
            val opponentRes = scores[1].score

            repeat(myRes.size) { i ->
                res.add(Pair(myRes[i], opponentRes[i]))
            }

            view?.findViewById<RecyclerView>(R.id.match_result_container)?.run {
                adapter = GameAdapter(res.asReversed(), true)
            }
        }
    }

    /// Creates an image version from the layout
    private fun turnLayoutToImage(view: View): Bitmap {
        // Returns the view's drawing cache, which shows the view as it was last drawn.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        return view.drawingCache
    }

    private fun requestPermissionForStoring() {
        // From API level Q on, no write permission is asked for; below it the request is made only
        // when access is missing, and sharing resumes in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareGameAction()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSIONS)
        }
    }

    /// Generates local image path from bitmap
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage stores the bitmap in the device's image collection and returns a content uri
        // string, which becomes the uri that gets shared.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    private fun editNoteAction() {
        // The note editor's callback shows the note section and writes the new note to both
        // gameInfo and the view model's match.
        replaceFragmentFull(
            EditNoteFragment.create(gameInfo) { newNote ->
                binding.noteLayout.visibility = View.VISIBLE
                gameInfo.privateNote = newNote
                gameInfoViewModel.gameInfo.privateNote = newNote
            },
            addToBackStack = true,
        )
    }

    /// Adds continuation logic to remove match action and return reloading matches screen and coming back
    private fun removeGameAction() {
        // Once the view model reports the removal, the games list is flagged to reload and this
        // screen is left.
        gameInfoViewModel.removeMatch {
            GamesFragment.reloadMatches.value = true
            onBackPressed()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Each setup call reads gameInfo directly; the button and waiting-layout calls come last,
        // and setProfileAndNotePicture's returned icon id is not used here because that method
        // already applies it.
        setToolBarActions()
        setOnClickListeners()
        setWinnerData()
        setDateAndMatchTime()
        setRecyclerViewAdapter()
        setProfileAndNotePicture()
        // Picks which buttons show; its helpers are called again by practiceAction and
        // confirmAction when the state changes.
        getTextButtons()
        /// Asks if match was confirmed and displays the waiting for confirmation message if needed
        checkIfSetWaitingForConfirmationLayout()
    }

    private fun checkIfSetWaitingForConfirmationLayout() {
        if (!gameInfo.confirmed) {
            // The partner is the player who did not create the game. Example: if createdBy is
            // playerA's id, the waiting text names playerB; any other creator names playerA.
            val partner = if (gameInfo.createdBy == gameInfo.playerA?.userId) gameInfo.playerB else gameInfo.playerA
            binding.waitingLayout.visibility = View.VISIBLE
            binding.tvWaiting.text = getString(R.string.waiting_confirmation_by, partner?.firstName)
        } else {
            binding.waitingLayout.visibility = View.GONE
        }
    }

    private fun setDateAndMatchTime() {
        // Seconds to milliseconds, then month abbreviation, day and four-digit year, joined as in
        // the sharing layout.
        val date = Date(gameInfo.date?.toLong()!! * 1000)
        val month = DateFormat.format("MMM", date)
        val day = DateFormat.format("d", date)
        val year = DateFormat.format("yyyy", date)

        binding.tvMatchdate.text = "$month $day, $year"
        /// Appends the duration when one is defined.
        if (gameInfo.details?.duration != null && gameInfo.details?.duration != 0) {
            // Example: a duration of 90 appends " (90" plus the localized minutes string and ")".
            binding.tvMatchdate.text = "${binding.tvMatchdate.text} (${gameInfo.details?.duration}${getString(R.string.min)})"
        }
    }

    /// Sets the result text, the winner marks and the color of the score text
    private fun setWinnerData() {
        binding.run {
            // The result text is built by the view model from visitedPlayerId's point of view.
            tvMatchresume.text = gameInfoViewModel.getMatchResult(visitedPlayerId)
            // Marks playerA when they won, or when playerA has no user id and playerB did not win;
            // so an unregistered playerA with no winner set still gets the mark. Marks are only
            // made visible here, never hidden.
            if (gameInfo.playerA?.userId == gameInfo.winnerId || gameInfo.playerA?.userId == null && gameInfo.playerB?.userId != gameInfo.winnerId) {
                firstWinner.visibility = View.VISIBLE
            }

            // The same rule mirrored for playerB.
            if (gameInfo.playerB?.userId == gameInfo.winnerId || gameInfo.playerB?.userId == null && gameInfo.playerA?.userId != gameInfo.winnerId) {
                secondWinner.visibility = View.VISIBLE
            }

            tvMatchresume.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    when {
                        // Practice is gray whatever the result; a blank winner is yellow; a win
                        // for visitedPlayerId is green; anything else is red.
                        gameInfo.practice -> {
                            R.color.gray40
                        }
                        gameInfo.winnerId.isNullOrBlank() -> {
                            R.color.yellow
                        }
                        gameInfo.winnerId == visitedPlayerId -> {
                            R.color.green
                        }
                        else -> {
                            R.color.red
                        }
                    },
                ),
            )
            // Unconfirmed games show the result text at half opacity.
            tvMatchresume.alpha = if (gameInfo.confirmed) 1f else 0.5f
        }
    }

    private fun setToolBarActions() {
        /// Title toolbar with game info
        binding.root.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            // An empty translated sport name falls back to the generic match title.
            val sportString = getSportTranslatedString(context, gameInfo.details?.sport!!)
            title = if (sportString.isNotEmpty()) {
                getString(R.string.gcl_sport_match, sportString)
            } else {
                getString(R.string.gcl_match)
            }
        }

        /// Add icons depending on who created the match
        val menuId =
            when {
                // The three flags creator, practice and confirmed select one of eight menus; the
                // else branch is the non-creator, non-practice, unconfirmed case.
                gameInfo.createdBy == TorriNiaApplication.userData.userId && gameInfo.practice && gameInfo.confirmed -> {
                    R.menu.menu_gameentry_ownerpracticeconfirm
                }
                gameInfo.createdBy == TorriNiaApplication.userData.userId && gameInfo.practice && !gameInfo.confirmed -> {
                    R.menu.menu_gameentry_ownerpracticenoconfirm
                }
                gameInfo.createdBy == TorriNiaApplication.userData.userId && !gameInfo.practice && gameInfo.confirmed -> {
                    R.menu.menu_gameentry_ownergameconfirmed
                }
                gameInfo.createdBy == TorriNiaApplication.userData.userId && !gameInfo.practice && !gameInfo.confirmed -> {
                    R.menu.menu_gameentry_ownerwaitingconfirmation
                }
                gameInfo.createdBy != TorriNiaApplication.userData.userId && gameInfo.practice && gameInfo.confirmed -> {
                    R.menu.menu_gameentry_nonownerpracticeconfirm
                }
                gameInfo.createdBy != TorriNiaApplication.userData.userId && gameInfo.practice && !gameInfo.confirmed -> {
                    R.menu.menu_gameentry_nonownerpracticenoconfirm
                }
                gameInfo.createdBy != TorriNiaApplication.userData.userId && !gameInfo.practice && gameInfo.confirmed -> {
                    R.menu.menu_gameentry_nonownergameconfirmed
                }
                else -> {
                    R.menu.menu_gameentry_nonownerwaitingconfirmation
                }
            }
        /// Inflate the toolbar menu and attach its actions
        binding.root.findViewById<Toolbar>(R.id.toolbar).run {
            // Cleared first so the toolbar holds only the chosen menu.
            menu.clear()
            inflateMenu(menuId)
            // Each lookup uses ?. because the chosen menu may not contain that item; returning
            // true marks the click as handled.
            menu.findItem(R.id.edit_game)?.setOnMenuItemClickListener {
                showOverviewFragment(activity as AppCompatActivity, gameData)
                true
            }
            menu.findItem(R.id.remove_game)?.setOnMenuItemClickListener {
                removeGameAction()
                true
            }
            menu.findItem(R.id.add_photo)?.setOnMenuItemClickListener {
                getPhoto()
                true
            }
            menu.findItem(R.id.edit_note)?.setOnMenuItemClickListener {
                editNoteAction()
                true
            }
            menu.findItem(R.id.share_game)?.setOnMenuItemClickListener {
                requestPermissionForStoring()
                true
            }
        }
    }

    private fun setOnClickListeners() {
        // The back arrow pops the activity's fragment back stack rather than finishing the
        // activity.
        binding.root.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // The view model decides the action index; leftPostAction maps it to confirm, enter score
        // or set opponent.
        binding.leftButton.setOnClickListener { gameInfoViewModel.actionsOnLeftButton { leftPostAction(it) } }
        binding.rightButton.setOnClickListener {
            // The spinner is shown before the request and hidden only in the callback, after
            // rightPostAction has run.
            binding.loadingSpinner.show()
            gameInfoViewModel.actionsOnRightButton { rightPostAction(it); binding.loadingSpinner.hide() }
        }

        binding.reminderButton.setOnClickListener {
            // The match is sent as the payload of a "match" message from the current user; with no
            // opponent nothing is sent.
            val payload = Payload(null, null, null, null, null, null, gameInfo)
            val text = Text("match", payload)
            msg = Message(TorriNiaApplication.userData.userId, null, null, text, null, null, null, "match", true, false)
            gameData.opponent?.let { sendMessageAction(it) }
        }

        binding.champLayout.setOnClickListener {
            // Leaves this screen for MainActivity opened on the championships section with this
            // championship preselected.
            showChampionshipPreselected(gameInfo.championship?.uuid!!)
        }

        binding.firstPlayerImage.setOnClickListener {
            gameInfo.playerA?.let { goToPlayerProfile(it) }
        }

        binding.secondPlayerImage.setOnClickListener {
            gameInfo.playerB?.let { goToPlayerProfile(it) }
        }
    }

    private fun goToPlayerProfile(player: Player) {
        // Players without a user id open no profile. The profile receives this fragment's app bar
        // and menu listeners so it can drive the same host UI.
        if (player.userId != null) {
            val goToProfile: MainFeatureFragment = PlayerProfileFragment.create(player)
            goToProfile.run {
                mOnAppBarSetListener = this@GameInfoFragment.mOnAppBarSetListener
                mOnOpenMenuListener = this@GameInfoFragment.mOnOpenMenuListener
            }
            addFragmentFull(goToProfile, addToBackStack = true)
        }
    }

    fun showChampionshipPreselected(champId: String) {
        // Empties the back stack, leaves the championship id and target section in static fields,
        // then restarts MainActivity; NEW_TASK with CLEAR_TASK finishes the activities already in
        // the task.
        clearBackStack()
        TorriNiaApplication.presetChampionship = champId
        MainActivity.forwarding = MainFragmentType.CHAMPIONSHIPS
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun clearBackStack() {
        with(requireActivity().supportFragmentManager) {
            // Pops one entry per current back stack entry; popBackStack is asynchronous, so the
            // pops are queued and run later.
            repeat(backStackEntryCount) { popBackStack() }
        }
    }

    private fun sendMessageAction(player: Player) {
        (activity as MainActivity).mChatViewModel?.let { model ->
            model.conversation.value = null
            if (::conversationObserver.isInitialized) model.conversation.removeObserver(conversationObserver)
            conversationObserver = createConversationObserver()
            // Observed with the activity as lifecycle owner, so the observer outlives this
            // fragment's view until onConversationExists removes it.
            model.conversation.observe(activity!!, conversationObserver)
            // The partner list becomes [current user, opponent], or just [opponent] when there is
            // no user; if the LiveData holds no list, nothing is added and no conversation is
            // requested.
            model.newConversationPartners.value?.clear()
            model.newConversationPartners.value?.add(player)
            TorriNiaApplication.userData.user?.let {
                model.newConversationPartners.apply {
                    value?.add(0, it)
                }
            }
            model.newConversationPartners.value?.let {
                model.getConversation(it)
            }
        }
    }

    /**
     * Null values are skipped; only a loaded conversation moves on to the chat screen.
     */
    private fun createConversationObserver() = Observer<ChatConversation?> { it?.let { conversation -> onConversationExists(conversation) } }

    private fun onConversationExists(newConversation: ChatConversation) {
        // Removing the observer first means a later conversation value cannot open a second chat
        // screen.
        if (::conversationObserver.isInitialized) {
            (activity as MainActivity).mChatViewModel?.conversation?.removeObserver(conversationObserver)
        }
        // The static flag and message set here are what the chat screen uses to send the match
        // message.
        ConversationFragment.comingFromSharing = true
        (activity as MainActivity).mChatViewModel?.messageList?.value?.clear()
        (activity as MainActivity).mChatViewModel?.messageList?.value =
            (activity as MainActivity).mChatViewModel?.getConversationMessages(newConversation.conversation?.lastMessages?.toList(), newConversation.conversation?.partners)
        ConversationFragment.message = msg
        // The chat fragment is added on top of the activity's relativeLayout container and put on
        // the back stack, so back returns here.
        val pastResultsInfo = ConversationFragment.create(true, (activity as MainActivity).mChatViewModel!!)
        activity?.let {
            (activity as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.relativeLayout, pastResultsInfo, null)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun leftPostAction(i: Int) {
        // 0 opens the confirm dialog, 1 the score entry, and any other value the opponent search.
        when (i) {
            0 -> showConfirmDialog(gameInfo, requireContext())
            1 -> enterScoreAction()
            else -> setOpponentAction()
        }
    }

    private fun rightPostAction(i: Int) {
        // 0 disputes, 1 turns the game into practice, and any other value removes the game.
        when (i) {
            0 -> disputeAction()
            1 -> practiceAction()
            else -> removeGameAction()
        }
    }

    private fun setOpponentAction() {
        // The search gets a new GameData with no uuid and the player other than the current user
        // as opponent when the user is playerA, else playerA; with no playerA it is null. Only
        // gameInfo.club's info is passed.
        with(gameInfo) {
            showSearchOpponentFragment(
                getContext() as AppCompatActivity,
                GameData(
                    null,
                    Date(date?.toLong()!! * 1000),
                    playerA?.run {
                        if (userId == TorriNiaApplication.userData.userId) playerB else playerA
                    },
                    club?.clubInfo,
                    null,
                    null,
                    null,
                    false,
                    practice,
                    null,
                    privateNote,
                ),
                true,
            ) {
                // When the search finishes, the keyboard is hidden and the search screen is
                // popped.
                removeKeyBoard()
                (getContext() as AppCompatActivity).supportFragmentManager.popBackStack()
            }
        }
    }

    private fun practiceAction() {
        // All three copies of the practice flag change together, then the result color and buttons
        // are redrawn and the binding refreshed.
        gameInfo.practice = true
        gameInfoViewModel.gameInfo.practice = true
        gameData = gameData.copy(practice = true)

        setWinnerData()
        // Uses the button layout for a result the creator has entered, which hides the main bar
        // and shows the reminder only for games in the past.
        setButtonsWinnerNotConfirmed(gameInfoViewModel.gameInfo.date!!)
        gameInfoViewModel.notifyChangeAll()
    }

    private fun enterScoreAction() {
        showScoreFragment(activity as AppCompatActivity, gameData, false)
    }

    private fun disputeAction() {
        disputeListener?.invoke(gameInfo)
    }

    private fun confirmAction() {
        // Marks both copies confirmed, then hides the button bar and waiting layout and refreshes
        // the binding.
        gameInfo.confirmed = true
        gameInfoViewModel.gameInfo.confirmed = true
        setWinnerData()
        setButtonsWinnerConfirmed()
        gameInfoViewModel.notifyChangeAll()
    }

    private fun setRecyclerViewAdapter() {
        gameInfo.score?.let { scores ->
            binding.containerSetInfo.layoutManager = LinearLayoutManager(context)
            // Picks the two score entries the same way onCreate does, then hands both to the set
            // list adapter.
            val playerScore =
                scores.firstOrNull { it.uuid == gameInfo.playerA?.userId } ?: scores.firstOrNull {
                    it.uuid != gameInfo.playerB?.userId
                }
            val opponentScore = scores.firstOrNull { it.uuid != playerScore?.uuid }
            with(binding) {
                containerSetInfo.adapter = SetGameInfoAdapter(playerScore!!, opponentScore!!)
            }
        }
    }

    /// Logic to assess all possible scenarios between match confirmed or not and if the user can or can not set the score or the opponent
    private fun getTextButtons() {
        // Order matters: confirmed wins first; then a creator who entered a result or practice
        // waits for the other side; then a missing player asks for an opponent; then a result
        // entered by someone else asks for confirmation; otherwise the score is still to be
        // entered.
        with(gameInfo) {
            when {
                confirmed -> {
                    setButtonsWinnerConfirmed()
                }
                createdBy == TorriNiaApplication.userData.userId && (winnerId != null || practice) -> {
                    setButtonsWinnerNotConfirmed(date!!)
                }
                playerA == null || playerB == null -> {
                    setButtonsSetOpponent()
                }
                winnerId != null || practice -> {
                    setButtonsForConfirmation()
                }
                else -> {
                    setButtonsSetScore()
                }
            }
        }
    }

    /**
     * 1000L makes the product a Long; Int arithmetic would overflow past about 2.1 million
     * seconds. True when DateHelper reports a negative day count.
     */
    private fun isOldCreatedGame(date: Int) = DateHelper.getDaysFromToday(Date(date * 1000L)) < 0

    private fun setReminderButton() {
        with(binding) {
            // The reminder shares mainButtonBar with the other buttons but hides the bottomBar, so
            // only the reminder shows.
            mainButtonBar.visibility = View.VISIBLE
            bottomBar.visibility = View.GONE
            reminderButton.visibility = View.VISIBLE
        }
    }

    private fun setButtonsSetOpponent() {
        with(binding) {
            mainButtonBar.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE
            // The right button reads "remove" here; which action it runs is decided by the view
            // model's index.
            reminderButton.visibility = View.GONE
            leftText.text = getString(R.string.set_opponent)
            leftText.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
            leftIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_person_yellow_24dp))
            rightButton.text = getString(R.string.remove)
        }
    }

    private fun setButtonsForConfirmation() {
        with(binding) {
            mainButtonBar.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE
            reminderButton.visibility = View.GONE
            // Offers confirm on the left and dispute on the right for a result entered by the
            // other player.
            leftText.text = getString(R.string.confirm)

            leftText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            leftIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_check_green_24dp))
            rightButton.text = getString(R.string.dispute)
        }
    }

    private fun setButtonsWinnerNotConfirmed(date: Int) {
        with(binding) {
            // The bar is hidden, and setReminderButton shows it again with only the reminder when
            // the game date is in the past.
            mainButtonBar.visibility = View.GONE
            if (isOldCreatedGame(date)) {
                setReminderButton()
            }
        }
    }

    private fun setButtonsWinnerConfirmed() {
        with(binding) {
            // Confirmed games show neither the waiting message nor any action buttons.
            waitingLayout.visibility = View.GONE
            mainButtonBar.visibility = View.GONE
        }
    }

    private fun setButtonsSetScore() {
        with(binding) {
            mainButtonBar.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE
            reminderButton.visibility = View.GONE
            // Offers score entry on the left and practice on the right for a game with no result
            // yet.
            leftText.text = getString(R.string.enter_score)
            leftText.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow))
            leftIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_icon_24_score_yellow))
            rightButton.text = getString(R.string.practice)
        }
    }

    private fun setProfileAndNotePicture(): Int {
        with(gameInfo) {
            // A player without a user id gets the generic player label, the current user gets
            // "me", and anyone else gets first and last name.
            binding.firstPlayerName.text =
                when {
                    playerA?.userId == null -> {
                        getString(R.string.gcl_gcplayer)
                    }
                    gameInfoViewModel.itIsMe(gameInfo.playerA?.userId) -> {
                        getString(R.string.me)
                    }
                    else -> {
                        "${gameInfo.playerA?.firstName} ${gameInfo.playerA?.lastName}"
                    }
                }

            binding.secondPlayerName.text =
                when {
                    playerB?.userId == null -> {
                        getString(R.string.gcl_gcplayer)
                    }
                    gameInfoViewModel.itIsMe(gameInfo.playerB?.userId) -> {
                        getString(R.string.me)
                    }
                    else -> {
                        "${gameInfo.playerB?.firstName} ${gameInfo.playerB?.lastName}"
                    }
                }

            // The url is resolved even when photoUrl is null.
            gameInfo.playerA?.photoUrl.let {
                setPicture(binding.firstPlayerImage, PhotoHelper.resolvePhotoUrl(it, "thumb6"), 0)
            }
            gameInfo.playerB?.photoUrl.let {
                setPicture(binding.secondPlayerImage, PhotoHelper.resolvePhotoUrl(it, "thumb6"), 0)
            }

            // The match card shows the last picture and becomes visible only when pictures exist.
            if (gameInfo.pictures?.isNotEmpty() == true) {
                gameInfo.pictures?.last()?.originalUrl?.let {
                    setPicture(binding.matchImage, it, 0)
                }
                binding.matchImageCard.isVisible = true
            }

            /// Display points awarded.
            if (playerA?.userId == winnerId) {
                // Example: pointsWinner 12.7 shows "+12pts" because toInt truncates; the loser's
                // value is shown without an added sign. When winnerId equals playerA's id,
                // including both being null, the winner points go to the first player.
                pointsWinner?.let {
                    binding.firstPlayerPoints.text = "+${it.toInt()}pts"
                    binding.firstPlayerPoints.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                    binding.firstPlayerPoints.visibility = View.VISIBLE
                }
                pointsLooser?.let {
                    binding.secondPlayerPoints.text = "${it.toInt()}pts"
                    binding.secondPlayerPoints.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    binding.secondPlayerPoints.visibility = View.VISIBLE
                }
            } else {
                pointsWinner?.let {
                    binding.secondPlayerPoints.text = "+${it.toInt()}pts"
                    binding.secondPlayerPoints.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                    binding.secondPlayerPoints.visibility = View.VISIBLE
                }
                pointsLooser?.let {
                    binding.firstPlayerPoints.text = "${it.toInt()}pts"
                    binding.firstPlayerPoints.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    binding.firstPlayerPoints.visibility = View.VISIBLE
                }
            }

            gameInfo.club?.clubInfo?.photoUrl?.let {
                // The club photo url is built from a fixed base with a _DIMENSION_ slot that
                // PhotoHelper resolves.
                setPicture(binding.imageCourtMatch, PhotoHelper.resolvePhotoUrl("https://static.stage-cdn.example/images/club/_DIMENSION_/" + it, "thumb6"), 0)
            }
            /// Shows the surface icon of the court
            return when (gameInfo.details?.surface?.lowercase(Locale.ROOT)) {
                "grass" -> {
                    R.drawable.icon_tennis_grass_small
                }
                "wood" -> {
                    R.drawable.icon_tennis_wood_small
                }
                "clay" -> {
                    R.drawable.icon_tennis_clay_small
                }
                "hard" -> {
                    R.drawable.icon_tennis_hard_small
                }
                "carpet" -> {
                    R.drawable.icon_tennis_carpet_small
                }
                "rebound" -> {
                    R.drawable.icon_tennis_rebound_ace_small
                }
                "padel" -> {
                    R.drawable.icon_padel_small
                }
                "squash" -> {
                    R.drawable.icon_squash_small
                }
                else -> {
                    R.drawable.icon_other_small
                }
            }.also {
                setPicture(binding.imageCourtMatch, "", it)
            }
        }
    }

    private fun setPicture(
        view: ImageView,
        url: String,
        defaultPhoto: Int,
    ) {
        // An empty url loads the drawable resource defaultPhoto instead of a url. Urls containing
        // "club" use the club thumbnail as placeholder and error image, others the default player
        // image, and the image is shown without transformation.
        Glide.with(requireContext())
            .load(if (url == "") { defaultPhoto } else url)
            .apply(
                RequestOptions().placeholder(
                    if (url.contains("club")) { R.drawable.default_club_thumb3 } else {
                        R.drawable.default_player
                    },
                ),
            )
            .apply(
                RequestOptions().error(
                    if (url.contains("club")) { R.drawable.default_club_thumb3 } else {
                        R.drawable.default_player
                    },
                ),
            )
            .apply(RequestOptions.noTransformation())
            .into(view)
    }

    private fun getPhoto() {
        // From API level TIRAMISU on, image read access is READ_MEDIA_IMAGES; earlier levels use
        // READ_EXTERNAL_STORAGE.
        val storeAccessPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

        if (ContextCompat.checkSelfPermission(requireContext(), storeAccessPermission) != PackageManager.PERMISSION_GRANTED) {
            // Without access the launcher asks for it, and its callback opens the chooser on
            // grant; with access the chooser opens at once.
            requestCameraPermissionLauncher.launch(storeAccessPermission)
        } else {
            chooseImage()
        }
    }

    /// Open image picker or gallery to upload and image
    private fun chooseImage() {
        val getImageIntent = Intent(Intent.ACTION_GET_CONTENT)
        getImageIntent.type = "image/*"

        val pickImageIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*")

        // The GET_CONTENT chooser also lists the gallery PICK intent as an initial option, then is
        // wrapped in a second chooser with the localized title; the result returns to
        // onActivityResult with code 1000.
        val chooserIntent = Intent.createChooser(getImageIntent, "Select Image")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickImageIntent))

        val takePhotoIntent =
            Intent.createChooser(
                chooserIntent,
                getString(R.string.profile_image_title),
            )
        startActivityForResult(takePhotoIntent, 1000)
    }

    /**
     * Show dialog to confirm game result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun showConfirmDialog(
        match: Match,
        context: Context,
    ) {
        val builder = GcMaterialDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams")
        val view: View =
            inflater.inflate(
                R.layout.gameentry_confirm_dialog,
                null,
            )
        // The dialog view is filled before the dialog is built.
        setInfoPlayerDialog(match, view)
        builder.customView(view, false)
            .cancelable(true)
        val dialog = builder.build()
        view.findViewById<View>(R.id.close_button).setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        // Confirming keeps the dialog open: on success the fragment state is updated, the dialog
        // switches to its result view, the games list is flagged to reload and the spinner is
        // hidden. The close and cancel buttons dismiss it.
        view.findViewById<Button>(R.id.save_button).setOnClickListener {
            binding.loadingSpinner.show()
            gameInfoViewModel.confirmMatch(match) {
                confirmAction()
                changeInfoCloseDialog(match, view)
                GamesFragment.reloadMatches.value = true
                binding.loadingSpinner.hide()
            }
        }
        view.findViewById<Button>(com.zendesk.sdk.R.id.cancel_button).setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    @Suppress("UNCHECKED_CAST")
    private fun changeInfoCloseDialog(
        match: Match,
        view: View,
    ) {
        /// Layout params for the winner's layout
        val params =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )
        // Zero margins with wrap-content size become the winning column's layout parameters.
        params.setMargins(0, 0, 0, 0)
        /// Show the layouts depending on the winner
        if (match.winnerId == match.playerA?.userId) {
            firstPlayerWinMatch(params, view)
        } else {
            val buttonReference =
                if (match.winnerId == match.playerB?.userId) {
                    secondPlayerWinMatch(params, view)
                } else {
                    noWinnerInPracticeMatch(view)
                }
            view.findViewById<CircleImageView>(buttonReference).visibility = View.VISIBLE
        }

        /// Track the result and set the texts for a loss or a practice game
        when {
            // A win for the current user is only tracked; a loss or a practice game also swaps the
            // title and summary texts.
            !match.winnerId.isNullOrBlank() && match.winnerId == TorriNiaApplication.userData.userId -> {
                CustomerIO.instance().track("screen_confirm_win")
            }
            !match.winnerId.isNullOrBlank() && match.winnerId != TorriNiaApplication.userData.userId -> {
                CustomerIO.instance().track("screen_confirm_lost")
                val textSent = arrayOf(R.string.better_luck, R.string.resume_lost)
                view.findViewById<TextView>(R.id.result_title).text = view.context.getString(textSent[0])
                view.findViewById<TextView>(R.id.result_resume).text = view.context.getString(textSent[1])
            } else -> {
                CustomerIO.instance().track("screen_confirm_practice")
                val textSent = arrayOf(R.string.practice_game, R.string.practice_tip)
                view.findViewById<TextView>(R.id.result_title).text = view.context.getString(textSent[0])
                view.findViewById<TextView>(R.id.result_resume).text = view.context.getString(textSent[1])
            }
        }
        // After confirming, the save button gives way to the cancel card.
        view.findViewById<Button>(R.id.save_button).visibility = View.GONE
        view.findViewById<CardView>(R.id.cancel_view).visibility = View.VISIBLE
    }

    private fun noWinnerInPracticeMatch(view: View): Int {
        // With no winner, both player columns show and both winner cards stay hidden.
        view.findViewById<LinearLayout>(R.id.ly1).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.ly2).visibility = View.VISIBLE
        view.findViewById<CardView>(R.id.winner1).visibility = View.GONE
        view.findViewById<CardView>(R.id.winner2).visibility = View.GONE
        return R.id.img1
    }

    private fun secondPlayerWinMatch(
        params: RelativeLayout.LayoutParams,
        view: View,
    ): Int {
        // playerB won: only their column and winner card show, with the zero-margin parameters
        // applied.
        view.findViewById<LinearLayout>(R.id.ly2).visibility = View.VISIBLE
        view.findViewById<CardView>(R.id.winner2).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.ly1).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.ly2).layoutParams = params
        return R.id.img2
    }

    private fun firstPlayerWinMatch(
        params: RelativeLayout.LayoutParams,
        view: View,
    ): Int {
        // playerA won: the mirror of secondPlayerWinMatch.
        view.findViewById<LinearLayout>(R.id.ly1).visibility = View.VISIBLE
        view.findViewById<CardView>(R.id.winner1).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.ly2).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.ly1).layoutParams = params
        return R.id.img1
    }

    /// Set data and images in Dialog
    @Suppress("UNCHECKED_CAST")
    private fun setInfoPlayerDialog(
        match: Match,
        view: View,
    ) {
        match.playerA?.photoUrl?.let {
            setPicture(view.findViewById<View>(R.id.img1) as ImageView, it, 0)
        }
        match.playerB?.photoUrl?.let {
            setPicture(view.findViewById<View>(R.id.img2) as ImageView, it, 0)
        }
        // The summary names the other player: playerB when the current user is playerA, else
        // playerA.
        val opponentName =
            if (TorriNiaApplication.userData.userId ==
                match.playerA?.userId
            ) {
                match.playerB?.firstName
            } else {
                match.playerA?.firstName
            }
        view.findViewById<TextView>(R.id.result_resume).text =
            view.context.getString(R.string.dialog_result_resume, opponentName)
        // A blank winnerId shows the practice title and no gradient.
        if (match.winnerId.isNullOrBlank()) { /// If no winner, its practice
            view.findViewById<TextView>(R.id.result_title).text = view.context.getString(R.string.practice_game)
        } else { /// Otherwise set data based on if it is winner or loser
            // The background gradient and title depend on whether the current user is the winner.
            val gradientDrawable =
                if (TorriNiaApplication.userData.userId == match.winnerId) {
                    R.drawable.gradient_background_won_drawable
                } else {
                    R.drawable.gradient_background_lost_drawable
                }
            (view.findViewById<View>(R.id.gradient) as ImageView).background = view.context.getDrawable(gradientDrawable)

            val resultTitle =
                if (TorriNiaApplication.userData.userId == match.winnerId) {
                    R.string.game_won
                } else {
                    R.string.game_lost
                }
            view.findViewById<TextView>(R.id.result_title).text = view.context.getString(resultTitle)

            // The winner's column is brought to the front so it draws over the other one.
            val winnerLayout = if (match.winnerId == match.playerA?.userId) R.id.ly1 else R.id.ly2
            view.findViewById<LinearLayout>(winnerLayout).bringToFront()
        }
    }
}
