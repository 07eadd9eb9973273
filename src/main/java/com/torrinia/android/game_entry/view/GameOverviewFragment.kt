/*
 * Shows the entered game as a one-item list and lets the user edit its parts before it is saved.
 * Every edit replaces the activity-scoped view model's gameData with a copy, so the fragment, the
 * adapter callbacks and the editor screens it opens share one current game. On view creation the
 * game is read from the "game_data" argument, and a background lookup fetches the first matching
 * championship for the game's date and opponent and passes it to the adapter. Image picking goes
 * through a permission check, a chooser and onActivityResult, which stores the picked uri and
 * marks any existing thumbnail for removal. Two view model flags drive the end of the flow: a
 * finished creation pops the whole back stack, and an invalid game shows an alert.
 */
package com.torrinia.android.game_entry.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CalendarView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.BaseFragment
import com.torrinia.android.game_entry.adapter.GameOverviewAdapter
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.model.GameDetail
import com.torrinia.android.game_entry.util.showGameDetailsFragment
import com.torrinia.android.game_entry.util.showScoreFragment
import com.torrinia.android.game_entry.util.showSearchClubFragment
import com.torrinia.android.game_entry.util.showSearchOpponentFragment
import com.torrinia.android.game_entry.util.showWinnerFragment
import com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.search.CourtTypeEnum
import com.torrinia.android.search.DurationEnum
import com.torrinia.android.search.SportEnum
import com.torrinia.android.search.SurfaceEnum
import com.torrinia.android.util.getSoftInputMode
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentGameOverviewBinding
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment showing the overview of an entered game.
 */
class GameOverviewFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the editor screens opened from showFragment can work on the same
     * gameData this fragment shows.
     */
    private val gameOverviewViewModel: GameOverviewViewModel by activityViewModels()

    /**
     * Both observers are built once in onCreate and reused, so the same instances can be removed
     * in onDestroyView and attached again when the view is recreated.
     */
    private lateinit var gameCreateFinishObserver: Observer<Boolean>
    private lateinit var validGameObserver: Observer<Boolean>
    private lateinit var binding: FragmentGameOverviewBinding
    /**
     * Created lazily by initAdapter and kept while the fragment lives, so a recreated view reuses
     * it instead of rebuilding it.
     */
    var gameOverviewAdapter: GameOverviewAdapter? = null
    /**
     * Written by the background lookup in onViewCreated and read when the private switch is turned
     * on; it stays null until that lookup returns or when no championship is found.
     */
    var gcOffChamp: Championship? = null
    /**
     * Must be registered in onCreate, because the Activity Result API only allows registration
     * before the fragment reaches the created state.
     */
    private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Soft input mode of the host window before this fragment changed it, restored in onDestroy.
     */
    private var origWindowMode: Int?

    init {
        // Reads the mode at construction if a host activity is already attached; onCreate reads it
        // again when this left it null.
        origWindowMode = activity?.window?.getSoftInputMode()
    }

    private fun createGameCreateFinishObserver(): Observer<Boolean> =
        Observer {
            finisGameCreation(it)
        }

    private fun createValidGameObserver(): Observer<Boolean> =
        Observer {
            checkGameValidity(it)
        }

    /**
     * Does nothing on false, so only a successful creation pops the screens.
     */
    private fun finisGameCreation(created: Boolean) {
        if (!created) return

        clearBackStack()
        GamesFragment.reloadMatches.value = true
    }

    /**
     * Clears fragment main SupportFragmentManager backstack.
     */
    private fun clearBackStack() {
        // The entry count is read once before the loop, so each entry present now gets exactly one
        // queued pop; popBackStack is asynchronous, so the count does not shrink while the loop
        // runs.
        val fragmentManager = requireActivity().supportFragmentManager
        val backStackCount = fragmentManager.backStackEntryCount
        for (i in 0 until backStackCount) {
            fragmentManager.popBackStack()
        }
    }

    private fun checkGameValidity(valid: Boolean) {
        // A true value is ignored, so onDestroyView can reset the flag to true without showing the
        // alert.
        if (!valid) showInvalidGameAlert()
    }

    /**
     * Shows alert dialog with invalid game message.
     */
    private fun showInvalidGameAlert() {
        GcMaterialDialog.Builder(requireContext())
            .content(getString(R.string.game_score_winner_error))
            .cancelable(false)
            .negativeText(R.string.ok)
            .build()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameCreateFinishObserver = createGameCreateFinishObserver()
        validGameObserver = createValidGameObserver()
        // Remember the mode to restore it in onDestroy
        if (origWindowMode == null) origWindowMode = activity?.window?.getSoftInputMode()
        // Pans the window instead of resizing it while the keyboard is open; onDestroy puts back
        // the saved mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        requestCameraPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                if (isGranted && requireActivity().checkSelfPermission(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_IMAGES
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    chooseImage()
                }
            }
    }

    private fun addObservers() {
        // The fragment itself is the lifecycle owner rather than the view's owner, so the
        // observers are removed by hand in onDestroyView to avoid doubling them when the view is
        // recreated.
        gameOverviewViewModel.createGameFinish.reObserve(this, gameCreateFinishObserver)
        gameOverviewViewModel.validGame.reObserve(this, validGameObserver)
    }

    private fun removeObservers() {
        gameOverviewViewModel.createGameFinish.removeObserver(gameCreateFinishObserver)
        gameOverviewViewModel.validGame.removeObserver(validGameObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)
        binding = FragmentGameOverviewBinding.inflate(inflater, container, false)
        binding.viewModel = gameOverviewViewModel
        // Observers are attached before the view is returned, so a flag change arriving during
        // setup is already handled.
        addObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
        // LiveData hands its latest value to a new observer, so leaving false here would show the
        // invalid-game alert again as soon as the view is recreated.
        gameOverviewViewModel.validGame.value = true
    }

    override fun onDestroy() {
        super.onDestroy()
        origWindowMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    /**
     * Initializes GameDetails for ViewModel gameData.
     */
    private fun initGameDetails() {
        // Init Surface array with empty string first item.
        val surfaceArrayList = SurfaceEnum.convertToStringList().also { it.add(0, "") }
        // As with surface, the leading "" entry gives court type and duration a blank first
        // choice; sport gets no blank entry.
        val courtTypeArrayList = CourtTypeEnum.convertToStringList().also { it.add(0, "") }
        val durationArrayList = DurationEnum.convertToStringList().also { it.add(0, "") }

        // Each detail starts at index 0, which is the blank entry for surface, court and duration
        // and the first sport.
        val detailList = mutableListOf(
            GameDetail(
                0,
                "sport",
                getString(R.string.sport),
                SportEnum.convertToStringList(),
            ),
            GameDetail(
                0,
                "surface",
                getString(R.string.surface),
                surfaceArrayList,
            ),
            GameDetail(
                0,
                "court",
                getString(R.string.court_type),
                courtTypeArrayList,
            ),
            GameDetail(
                0,
                "duration",
                getString(R.string.duration),
                durationArrayList,
            ),
        )
        // copy keeps every other field of the game and only replaces the details list.
        gameOverviewViewModel.gameData = gameOverviewViewModel.gameData.copy(details = detailList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity)
            .setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        binding.root.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            title = getString(R.string.overview)
        }
        // The argument is required; it is set by create and overwritten by showFragment before the
        // Details screen opens, so a recreated view shows the edited game.
        val gameDataArgument: GameData = requireArguments().getParcelable("game_data")!!
        gameOverviewViewModel.gameData = gameDataArgument
        lifecycleScope.launch(Dispatchers.IO) {
            // Date.time is in milliseconds, so dividing by 1000 gives seconds: 1_700_000_000_123
            // ms becomes 1700000000. The game must have a date and an opponent with a userId here.
            val timestamp = (gameOverviewViewModel.gameData.date!!.time / 1000).toInt()
            val opponentId = gameOverviewViewModel.gameData.opponent?.userId!!
            val championshipsResponse = gameOverviewViewModel.getMatchContext(timestamp, opponentId, "tennis")
            // Only the first championship in the response is kept; a null response or an empty
            // list leaves gcOffChamp null.
            gcOffChamp = championshipsResponse?.data?.context?.championships?.firstOrNull()
            // The adapter is touched on the main thread; the safe call covers the case where
            // initAdapter has not created it yet.
            withContext(Dispatchers.Main) {
                gameOverviewAdapter?.setGcOffChamp(championship = gcOffChamp)
            }
        }
        // Runs right after the lookup is launched, on the main thread, while the lookup still runs
        // on IO.
        initAdapter()
        binding.gameOverviewRecycler.layoutManager = LinearLayoutManager(context)
        binding.gameOverviewRecycler.adapter = gameOverviewAdapter
        // The overview is always one item built from the current gameData.
        gameOverviewViewModel.setItems(listOf(gameOverviewViewModel.gameData))
    }

    /**
     * Setups game overview adapter if it is not already instantiated and gameData is not null.
     */
    private fun initAdapter() {
        if (gameOverviewAdapter == null && gameOverviewViewModel.gameData != null) {
            // Details are filled only once; an existing list, such as one returned by the Details
            // screen, is kept.
            if (gameOverviewViewModel.gameData.details == null) initGameDetails()
            gameOverviewAdapter = GameOverviewAdapter(
                context = requireContext(),
                gameData = gameOverviewViewModel.gameData,
                itemClickListener = {
                    showFragment(it)
                },
                gclSwitchListener = { isPrivate ->
                    if (isPrivate) {
                        // Turning the switch on also clears practice and takes the championship id
                        // from gcOffChamp, which is null if the lookup has not yet returned.
                        gameOverviewViewModel.gameData = gameOverviewViewModel.gameData.copy(
                            isGCLchamp = isPrivate,
                            practice = false,
                            championshipId = gcOffChamp?.uuid,
                        )
                    } else {
                        // Turning it off drops the championship id but leaves practice as it is.
                        gameOverviewViewModel.gameData = gameOverviewViewModel.gameData.copy(
                            isGCLchamp = isPrivate,
                            championshipId = null,
                        )
                    }
                },
                practiceSwitchListener = { isRecapGame ->
                    gameOverviewViewModel.gameData =
                        gameOverviewViewModel.gameData.copy(practice = isRecapGame)
                },
                privateNoteChangeListener = { locationNote ->
                    gameOverviewViewModel.gameData =
                        gameOverviewViewModel.gameData.copy(privateNote = locationNote)
                },
                infoIconAction = { message ->
                    showDialog(message)
                },
                setImageListener = {
                    if (gameOverviewViewModel.gameData.thumbnailUrl != null &&
                        !gameOverviewViewModel.gameData.removeImage ||
                        gameOverviewViewModel.imageUri != null
                    ) {
                        showImageActionDialog()
                    } else {
                        getPhoto()
                    }
                },
                packageName = requireActivity().applicationContext.packageName,
            )
        }
    }

    private fun showDialog(message: String) {
        GcMaterialDialog.Builder(requireContext())
            .title(R.string.gcl_off_match)
            .content(message)
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .positiveColorRes(R.color.torriNiaOrange)
            .build().show()
    }

    private fun showFragment(index: Int) {
        // Row indices come from the adapter; 5 and 6 and any other index fall through and do
        // nothing.
        when (index) {
            0 -> showDateDialog()
            // The callback hides the keyboard and pops the editor screen that was pushed.
            1 -> showSearchOpponentFragment(activity as AppCompatActivity, gameOverviewViewModel.gameData, editMode = true) {
                hideKeyboard()
                requireActivity().supportFragmentManager.popBackStack()
            }
            2 -> showSearchClubFragment(activity as AppCompatActivity, gameOverviewViewModel.gameData, editMode = true) {
                hideKeyboard()
                requireActivity().supportFragmentManager.popBackStack()
            }
            // Score and winner screens get no callback, so they return on their own.
            3 -> showScoreFragment(activity as AppCompatActivity, gameOverviewViewModel.gameData, editMode = true)
            4 -> showWinnerFragment(activity as AppCompatActivity, gameOverviewViewModel.gameData, editMode = true)
            7 -> {
                // The Details screen returns by popping the back stack, and the view made again
                // then reads its game from the arguments.
                requireArguments().putParcelable("game_data", gameOverviewViewModel.gameData)
                showGameDetailsFragment(activity as AppCompatActivity, gameOverviewViewModel.gameData)
            }
        }
    }

    // region Image Picker
    private fun showImageActionDialog() {
        AlertDialog.Builder(requireContext())
            .setPositiveButton(getString(R.string.replace_photo)) { _, _ -> getPhoto() }
            .setNegativeButton(getString(R.string.remove_photo)) { _, _ -> removePhoto() }
            .setNeutralButton(getString(R.string.cancel)) { _, _ -> }
            .setCancelable(false)
            .show()
    }

    private fun removePhoto() {
        // The picked uri is dropped first so a later save sends no new image.
        gameOverviewViewModel.imageUri = null
        gameOverviewAdapter?.setGameImage(uri = null)
        // The server thumbnail is flagged for removal only if it exists and is not flagged
        // already.
        if (gameOverviewViewModel.gameData.thumbnailUrl != null &&
            !gameOverviewViewModel.gameData.removeImage
        ) {
            gameOverviewViewModel.gameData =
                gameOverviewViewModel.gameData.copy(removeImage = true)
        }
    }

    /**
     * Requests the image read permission if needed and shows the image picker.
     */
    private fun getPhoto() {
        val readMediaPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        // Permission already granted opens the chooser directly; otherwise the launcher asks and
        // its callback opens the chooser.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                readMediaPermission,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            chooseImage()
        } else {
            requestCameraPermissionLauncher.launch(readMediaPermission)
        }
    }

    private fun chooseImage() {
        val getIntent = Intent(Intent.ACTION_GET_CONTENT)
        getIntent.type = "image/*"

        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "image/*"

        // The chooser offers content pickers and puts the media-store pick activity among its
        // first choices.
        val chooserIntent = Intent.createChooser(getIntent, "Select Image")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))

        startActivityForResult(
            Intent.createChooser(chooserIntent, "Choose Photo"),
            REQ_CHOOSE_PHOTO,
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        if (requestCode == REQ_CHOOSE_PHOTO && imageReturnedIntent != null) {
            val selectedImageUri = imageReturnedIntent.data
            if (selectedImageUri != null) {
                // A new image replaces the server thumbnail, so the old one is marked for removal
                // before the uri is stored.
                if (gameOverviewViewModel.gameData.thumbnailUrl != null &&
                    !gameOverviewViewModel.gameData.removeImage
                ) {
                    gameOverviewViewModel.gameData =
                        gameOverviewViewModel.gameData.copy(removeImage = true)
                }
                gameOverviewViewModel.imageUri = selectedImageUri
                gameOverviewAdapter?.setGameImage(uri = selectedImageUri)
            }
        }
    }

    companion object {
        /**
         * Tags for the back stack entry and the fragment transaction.
         */
        const val GAME_OVERVIEW_BACKSTACK_TAG = "game_overview_backstack_tag"
        const val GAME_OVERVIEW_FRAGMENT_TAG = "game_overview_fragment_tag"
        const val REQUEST_READ_EXTERNAL_STORAGE_PERMISSIONS = 100
        const val REQ_CHOOSE_PHOTO = 1000

        /**
         * Stores the game under "game_data", the key onViewCreated reads.
         */
        fun create(gameData: GameData): GameOverviewFragment {
            val fragment = GameOverviewFragment()
            val args = Bundle()
            args.putParcelable("game_data", gameData)
            fragment.arguments = args
            return fragment
        }
    }
    // endregion

    // region Calendar
    /**
     * Shows date picker dialog that when confirmed sets the ViewModel gameData date.
     */
    @SuppressLint("InflateParams")
    private fun showDateDialog() {
        val dialogView = layoutInflater.inflate(R.layout.layout_calendar_picker, null) as CalendarView
        // Starts at now, then takes the game's date if one exists, so confirming without touching
        // the calendar keeps the current value.
        val date = Calendar.getInstance()
        dialogView.apply {
            // Dates after today cannot be chosen.
            maxDate = Calendar.getInstance().time.time
            setOnDateChangeListener { _, year, month, dayOfMonth ->
                date.set(year, month, dayOfMonth)
            }
            gameOverviewViewModel.gameData.date?.let {
                setDate(it.time, false, false)
                date.time = it
            }
        }
        GcMaterialDialog.Builder(requireContext())
            .customView(dialogView, false)
            .cancelable(false)
            .title(R.string.title_game_date)
            .positiveText(R.string.btn_continue)
            .positiveColorRes(R.color.torriNiaOrange)
            .onPositive { _, _ ->
                gameOverviewViewModel.gameData = gameOverviewViewModel.gameData.copy(date = date.time)
                // Row 0 is the date row, matching index 0 in showFragment; Cancel leaves gameData
                // unchanged.
                gameOverviewAdapter?.setItemData(0, gameOverviewViewModel.gameData)
            }.negativeText(R.string.cancel)
            .build().show()
    }
// endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button behaves like the toolbar's back arrow; any other item returns false
            // without calling super.
            android.R.id.home -> {
                hideKeyboard()
                requireActivity().supportFragmentManager.popBackStack()
                return true
            }
        }
        return false
    }
}
