/*
 * Lets the signed-in player record a match against an opponent set by set: two number wheels pick
 * each side's points, and the sets are collected in a SetGameEnterAdapter list. When the player
 * continues, the set scores and the winner are written into a copy of GameData, which is handed to
 * an overview or winner screen. onCreate resolves gameData and reads its rules into the set and
 * point limits. onViewCreated then wires the toolbar, buttons, wheels and list. Button state lives
 * in GameEntryViewModel flags (double button, possible to add, possible to continue), and the
 * fragment recomputes them after every wheel move or list change.
 */
package com.torrinia.android.game_entry.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aigestudio.wheelpicker.WheelPicker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.BaseFragment
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.game_entry.adapter.SetGameEnterAdapter
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.util.showOverviewFragment
import com.torrinia.android.game_entry.util.showWinnerFragment
import com.torrinia.android.game_entry.viewmodel.GameEntryViewModel
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.matches.Score
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.GameentryEnterscoreFragmentBinding
import io.customer.sdk.CustomerIO

class NewGameEnterScore : BaseFragment() {

    companion object {

        const val SCORE_FRAGMENT_TAG = "score_fragment_tag"

        /**
         * gameData is set directly on the instance and also travels in the arguments bundle with
         * the edit flag, so a fragment recreated by the system restores it in onCreate.
         */
        fun create(gd: GameData, isEditMode: Boolean): NewGameEnterScore {
            val fragment = NewGameEnterScore()
            val args = Bundle()
            args.putBoolean(EDIT_SCORE, isEditMode)
            args.putParcelable("game_data", gd)
            fragment.arguments = args
            fragment.gameData = gd
            return fragment
        }

        /**
         * Argument key for the edit flag; setToolBarActions reads it once and then removes it from
         * the arguments.
         */
        private const val EDIT_SCORE = "edit_score"
    }

    /**
     * The match being scored; setScoreAndWinner replaces it with a copy that holds the set scores
     * and winner, and that copy is what the next screen receives.
     */
    private lateinit var gameData: GameData
    private lateinit var binding: GameentryEnterscoreFragmentBinding

    /**
     * Scoped to this fragment; it holds both wheel scores and the button flags the layout reads
     * through observableFields.
     */
    private val gameEntryViewModel: GameEntryViewModel by viewModels()

    /**
     * Becomes true when a set in the list is tapped and is set back to false only in
     * onBackPressed; while true, limit allows one extra set.
     */
    private var itemIsSelected = false

    // While a set is selected for editing, one more set than the maximum is allowed.
    val limit: Int
        get() = if (itemIsSelected) maxSetsAllowed.plus(1) else maxSetsAllowed

    // League Settings
    private var pointsPerSet = 23
    /**
     * These defaults, together with pointsPerSet above, hold only when gameData has no gameRules;
     * otherwise setGCLeagueSettings overwrites every one of them.
     */
    private var minSetsAllowed = 1
    private var maxSetsAllowed = 5
    /**
     * A set can be added only once at least one side reaches this value; with 1, a set of 3-0
     * qualifies but 0-0 does not.
     */
    private var pointsForNextSet = 1
    private var allowDrawBySets = true
    /**
     * Filled from directlyPickWinner; when false, continuing also needs the adapter's noTie() to
     * be true.
     */
    private var allowDrawMatch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create() assigns gameData directly, so the bundle is read only when the system recreated
        // the fragment; the !! throws if the arguments lack "game_data".
        if (!::gameData.isInitialized) gameData = requireArguments().getParcelable("game_data")!!

        hideKeyboard()
        setHasOptionsMenu(true)
        // Must run after gameData is resolved and before onViewCreated, because the wheel ranges
        // and set limits read these fields.
        setGCLeagueSettings()

        CustomerIO.instance()
            .track("screen_game_enterscore")
    }

    private fun setGCLeagueSettings() {
        // With null rules, every setting keeps its default.
        gameData.gameRules?.let {
            pointsPerSet = it.maxPointsPerSet
            minSetsAllowed = it.minNumberOfSets
            maxSetsAllowed = it.maxNumberOfSets
            pointsForNextSet = it.pointsForNextSet
            allowDrawBySets = it.allowDrawBySets
            allowDrawMatch = it.directlyPickWinner
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.gameentry_enterscore_fragment, container, false)
        binding.observableFields = gameEntryViewModel.observableFields
        binding.gamedata = gameData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All button and wheel callbacks cast binding.recyclerGames.adapter to
        // SetGameEnterAdapter, so the adapter must be set up before any of them can fire.
        setToolBarActions()
        setOnClickListeners()
        initializeOptionButtonsAndPickers()
        setUpSetsGameEnterAdapter()
        initializeScoreEntry()
        initializePlayerPictures()
    }

    private fun initializeScoreEntry() {
        listOf(binding.leftWheelCounter, binding.rightWheelCounter).forEach {
            // Each side can pick 0 through pointsPerSet, so the selected index equals the score;
            // with 23, each wheel holds 24 entries.
            it.setData((0..pointsPerSet).map { number -> number })
        }

        // The center wheel holds the single value 0.
        binding.centerWheelPicker.setData((0..0).map { number -> number })
    }

    private fun setToolBarActions() {
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val btnSkip = binding.root.findViewById<TextView>(R.id.tv_skip)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.title = getString(R.string.score)

        val isEditMode = requireArguments().getBoolean(EDIT_SCORE)

        // Edit mode hides the skip button, and the same flag is passed to the view model.
        btnSkip.visibility = if (isEditMode) View.GONE else View.VISIBLE

        gameEntryViewModel.setEditMode(isEditMode)
        // Once the key is removed, a later call reads getBoolean's default of false.
        arguments?.remove(EDIT_SCORE)
    }

    private fun setUpSetsGameEnterAdapter() {
        binding.recyclerGames.layoutManager = LinearLayoutManager(binding.recyclerGames.context)
        binding.recyclerGames.adapter =
            SetGameEnterAdapter(::notifyGameIsClicked, ::notifyChangesInList)

        // Rebuilds the list from stored scores, pairing index i of player A's list with index i of
        // player B's, so B's list must be non-null and at least as long as A's.
        if (gameData.scorePlayerA?.score != null) {
            for (index in gameData.scorePlayerA?.score!!.indices) {
                (binding.recyclerGames.adapter as SetGameEnterAdapter).insertGame(
                    Pair(
                        gameData.scorePlayerA!!.score!![index],
                        gameData.scorePlayerB!!.score!![index],
                    ),
                )
            }
        }
    }

    /**
     * Adapter callback for a tapped set: it moves both wheels to that set's scores, shows the
     * double button and marks a set as selected, which raises limit.
     */
    private fun notifyGameIsClicked(pair: Pair<Int, Int>) {
        binding.leftWheelCounter.setSelectedItemPosition(pair.first)
        binding.rightWheelCounter.setSelectedItemPosition(pair.second)
        gameEntryViewModel.leftScore = pair.first
        gameEntryViewModel.rightScore = pair.second

        gameEntryViewModel.setValueDoubleButton(true)
        itemIsSelected = true
    }

    /**
     * Adapter callback after a list change: it passes the set count to the view model, and allows
     * continuing only if the caller's flag holds, no set is being edited and the draw-match rule
     * passes.
     */
    private fun notifyChangesInList(possibleToContinue: Boolean) {
        gameEntryViewModel.setValueItems((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size)
        gameEntryViewModel.setValuePossibleToContinue(possibleToContinue && !gameEntryViewModel.isDoubleButton && isDrawMatchIfNotAllowed())
    }

    private fun setOnClickListeners() {
        // The same button adds the wheel scores as a new set, or, when no set can be added but
        // continuing is allowed, finishes the match.
        binding.btContinue.setOnClickListener {
            if (gameEntryViewModel.isPossibleToAddGame) {
                (binding.recyclerGames.adapter as SetGameEnterAdapter).insertGame(
                    Pair(
                        gameEntryViewModel.leftScore,
                        gameEntryViewModel.rightScore,
                    ),
                )
                // Resetting clears possibleToAdd, so the next tap reaches the continue branch
                // unless the wheels move again.
                resetScoreValue()
                // Continuing needs minSetsAllowed <= sets <= maxSetsAllowed; with the defaults of
                // 1 and 5, three sets pass and six do not.
                gameEntryViewModel.setValuePossibleToContinue(
                    (minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) &&
                    ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed) &&
                    isDrawMatchIfNotAllowed())
                binding.recyclerGames.smoothScrollToPosition((binding.recyclerGames.adapter as SetGameEnterAdapter).itemCount)
            } else if (gameEntryViewModel.isPossibleToContinue) {
                // This must come first so the next screen receives gameData that already holds the
                // scores and winner.
                setScoreAndWinner()

                // With no tie, the overview is shown; otherwise the winner screen is shown.
                if ((binding.recyclerGames.adapter as SetGameEnterAdapter).noTie()) {
                    showOverviewFragment((activity as AppCompatActivity), gameData)
                } else {
                    showWinnerFragment((activity as AppCompatActivity), gameData, false)
                }
            }
        }

        // Removes a set through the adapter, leaves edit mode, then recomputes the continue flags
        // from the new set count.
        binding.btRemove.setOnClickListener {
            (binding.recyclerGames.adapter as SetGameEnterAdapter).removeGame()
            gameEntryViewModel.setValueDoubleButton(false)
            notifyChangesInList((minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) && ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed))
            resetScoreValue()
            gameEntryViewModel.setValuePossibleToContinue(
                (minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) &&
                ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed) &&
                isDrawMatchIfNotAllowed())
        }

        // Writes the wheel positions into the selected set; positions equal scores because the
        // wheels hold 0..pointsPerSet in order.
        binding.btUpdate.setOnClickListener {
            if (gameEntryViewModel.isPossibleToAddGame) {
                (binding.recyclerGames.adapter as SetGameEnterAdapter).editGame(
                    Pair(
                        binding.leftWheelCounter.currentItemPosition,
                        binding.rightWheelCounter.currentItemPosition,
                    ),
                )
                // The double button is cleared before notifyChangesInList, whose continue check
                // fails while isDoubleButton is set; setValuePossibleToContinue below then sets
                // the same flag again from the count and draw rule.
                gameEntryViewModel.setValueDoubleButton(false)
                notifyChangesInList((minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) && ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed))
                resetScoreValue()
                gameEntryViewModel.setValuePossibleToContinue(
                    (minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) &&
                    ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed) &&
                    isDrawMatchIfNotAllowed())
            }
        }

        binding.directWinner.setOnClickListener {
            showWinnerFragment((activity as AppCompatActivity), gameData, false)
        }
        // Tapping outside the wheels unfocuses the selected set and resets the wheels, following
        // the same steps as update but without changing any set.
        binding.matchResultLayout.setOnClickListener {
            (binding.recyclerGames.adapter as SetGameEnterAdapter).unfocusGame()
            gameEntryViewModel.setValueDoubleButton(false)
            notifyChangesInList((minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) && ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed))
            resetScoreValue()
            gameEntryViewModel.setValuePossibleToContinue(
                (minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) &&
                ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed) &&
                isDrawMatchIfNotAllowed())
        }

        binding.centerBlankSpace.setOnClickListener {
            (binding.recyclerGames.adapter as SetGameEnterAdapter).unfocusGame()
            gameEntryViewModel.setValueDoubleButton(false)
            notifyChangesInList((minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) && ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed))
            resetScoreValue()
            gameEntryViewModel.setValuePossibleToContinue(
                (minSetsAllowed <= (binding.recyclerGames.adapter as SetGameEnterAdapter).games.size) &&
                ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size <= maxSetsAllowed) &&
                isDrawMatchIfNotAllowed())
        }

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val btnSkip = binding.root.findViewById<TextView>(R.id.tv_skip)

        // Skip opens the winner screen with gameData exactly as it was received.
        btnSkip.setOnClickListener {
            showWinnerFragment((activity as AppCompatActivity), gameData, false)
        }

        toolbar.setNavigationOnClickListener { _ ->
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Puts both wheels and both view-model scores back to 0 and disables adding a set.
     */
    private fun resetScoreValue() {
        binding.leftWheelCounter.setSelectedItemPosition(0)
        binding.rightWheelCounter.setSelectedItemPosition(0)
        gameEntryViewModel.leftScore = 0
        gameEntryViewModel.rightScore = 0
        gameEntryViewModel.setValuePossibleToAddGame(false)
    }

    private fun initializePlayerPictures() {
        // The opponent's photo comes from gameData and the player's own photo from MainActivity's
        // view model; default_player serves as both the placeholder and the error image.
        Glide.with(requireContext())
            .load(PhotoHelper.resolvePhotoUrl(gameData.opponent?.photoUrl, "thumb6"))
            .apply(RequestOptions().placeholder(R.drawable.default_player))
            .apply(RequestOptions().error(R.drawable.default_player))
            .apply(RequestOptions.centerCropTransform())
            .into(binding.ivPhotoSecondPlayer)

        // This cast requires the host activity to be MainActivity, or it throws a
        // ClassCastException.
        Glide.with(requireContext())
            .load(PhotoHelper.resolvePhotoUrl((activity as MainActivity).mMainViewModel.player.value?.photoUrl, "thumb6"))
            .apply(RequestOptions().placeholder(R.drawable.default_player))
            .apply(RequestOptions().error(R.drawable.default_player))
            .apply(RequestOptions.centerCropTransform())
            .into(binding.ivPhotoFirstPlayer)
    }

    private fun initializeOptionButtonsAndPickers() {
        // The screen starts with the single button shown and both adding and continuing disabled,
        // until the wheels or the list enable them.
        gameEntryViewModel.setValueDoubleButton(false)
        gameEntryViewModel.setValuePossibleToAddGame(false)
        gameEntryViewModel.setValuePossibleToContinue(false)
        binding.leftWheelCounter.setTypeface(Typeface.createFromAsset(activity?.assets, "roboto_mono_light.ttf"))
        binding.rightWheelCounter.setTypeface(Typeface.createFromAsset(activity?.assets ?: null, "roboto_mono_light.ttf"))
        // For the left wheel, the index is the score. Adding needs fewer sets than limit, at least
        // one side at pointsForNextSet, and the draw-set rule. For example, with limit 5,
        // pointsForNextSet 1 and no drawn sets allowed, four sets plus a 2-1 wheel pair allow
        // adding, while 2-2 or 0-0 do not.
        binding.leftWheelCounter.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelSelected(index: Int) {
                gameEntryViewModel.leftScore = index
                gameEntryViewModel.setValuePossibleToAddGame(((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size >= 0) &&
                        ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size < limit) &&
                        ((gameEntryViewModel.rightScore >= pointsForNextSet) || (gameEntryViewModel.leftScore >= pointsForNextSet)) &&
                        isDrawSetIfNotAllowed())
            }

            // Only onWheelSelected updates leftScore, so this check runs on the last selected
            // scores, not on the position mid-scroll.
            override fun onWheelScrolled(offset: Int) {
                gameEntryViewModel.setValuePossibleToAddGame(((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size >= 0) &&
                        ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size < limit) &&
                        ((gameEntryViewModel.rightScore >= pointsForNextSet) || (gameEntryViewModel.leftScore >= pointsForNextSet)) &&
                        isDrawSetIfNotAllowed())
            }

            // Any non-zero scroll state is reported to the view model as scrolling.
            override fun onWheelScrollStateChanged(state: Int) {
                gameEntryViewModel.setScrollingValue(state != 0)
            }
        })
        // Mirrors the left wheel, but updates rightScore.
        binding.rightWheelCounter.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelSelected(index: Int) {
                gameEntryViewModel.rightScore = index
                gameEntryViewModel.setValuePossibleToAddGame(((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size >= 0) &&
                        ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size < limit) &&
                        ((gameEntryViewModel.rightScore >= pointsForNextSet) || (gameEntryViewModel.leftScore >= pointsForNextSet)) &&
                        isDrawSetIfNotAllowed())
            }

            override fun onWheelScrolled(offset: Int) {
                gameEntryViewModel.setValuePossibleToAddGame(((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size >= 0) &&
                        ((binding.recyclerGames.adapter as SetGameEnterAdapter).games.size < limit) &&
                        ((gameEntryViewModel.rightScore >= pointsForNextSet) || (gameEntryViewModel.leftScore >= pointsForNextSet)) &&
                        isDrawSetIfNotAllowed())
            }

            override fun onWheelScrollStateChanged(state: Int) {
                gameEntryViewModel.setScrollingValue(state != 0)
            }
        })
    }

    private fun setScoreAndWinner() {
        // Splits the adapter's pairs into two lists in set order and counts set wins. A left win
        // adds 1, a right win subtracts 1, and a drawn set changes nothing. For example, 21-15,
        // 18-21, 21-19 gives two wins to one, so diffInSet is 1 and the left player wins.
        val leftScoreSetList = arrayListOf<Int>()
        val rightScoreSetList = arrayListOf<Int>()
        var diffInSet = 0

        (binding.recyclerGames.adapter as SetGameEnterAdapter).games.forEach {
            if (it.first > it.second) diffInSet++
            if (it.first < it.second) diffInSet--

            leftScoreSetList.add(it.first)
            rightScoreSetList.add(it.second)
        }

        // Left scores belong to the signed-in user, and right scores to the opponent.
        val score = Score().apply {
            uuid = TorriNiaApplication.userData.userId
            this.score = leftScoreSetList
        }
        val opponentScore = Score().apply {
            uuid = gameData.opponent?.userId
            this.score = rightScoreSetList
        }

        // gameData is replaced with a copy. When both sides won equally many sets, diffInSet is 0
        // and winnerId keeps whatever value it held before.
        gameData = gameData.copy(scorePlayerA = score, scorePlayerB = opponentScore)
        if (diffInSet != 0) {
            gameData = gameData.copy(winnerId = (if (diffInSet > 0) gameData.scorePlayerA else gameData.scorePlayerB)?.uuid)
        }
    }

    fun onBackPressed() {
        // Back first clears an entry in progress: any non-zero wheel resets the wheels, leaves
        // edit mode and drops the selection. Only a 0-0 wheel pair pops the back stack.
        if (binding.leftWheelCounter.currentItemPosition != 0 || (binding.rightWheelCounter.currentItemPosition != 0)) {
            resetScoreValue()
            gameEntryViewModel.setValueDoubleButton(false)
            (binding.recyclerGames.adapter as SetGameEnterAdapter).unfocusGame()
            itemIsSelected = false
        } else {
            fragmentManager?.popBackStack()
        }
    }

    // A drawn set is only accepted when the rules allow draws by sets.
    private fun isDrawSetIfNotAllowed(): Boolean {
        return allowDrawBySets || gameEntryViewModel.leftScore != gameEntryViewModel.rightScore
    }

    /**
     * Returns true when draw matches are allowed; otherwise only when the adapter reports no tie.
     */
    private fun isDrawMatchIfNotAllowed(): Boolean {
        return (allowDrawMatch || (binding.recyclerGames.adapter as SetGameEnterAdapter).noTie())
    }
}
