/*
 * Shows the detail screen of one sports activity and lets the user act on it according to their
 * role. The activity arrives as an ActivityGC, either assigned by create or restored in onCreate
 * from its JSON copy in the arguments. setMatchData then draws every section from that single
 * currentActivity field. Toolbar menu items and the bottom button lead to dialogs, to calls on the
 * host MainActivity's activitiesViewModel, or to other fragments. Calls that change the activity
 * either replace currentActivity and redraw, or leave the screen through onBackPressed, while chat
 * goes through the activity-scoped ChatViewModel and a LiveData observer attached per request.
 */
package com.torrinia.android.activities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.adapters.PlayersImageIntoActivityAdapter
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.model.PayloadActivity
import com.torrinia.android.activities.utils.getActTypeWithEmoji
import com.torrinia.android.activities.utils.getActivityMatchInt
import com.torrinia.android.activities.utils.getAgeRangeText
import com.torrinia.android.activities.utils.getMatchTypeTranslatedString
import com.torrinia.android.activities.utils.getSkillRangeText
import com.torrinia.android.activities.utils.getSportTranslatedString
import com.torrinia.android.activities.utils.isPast
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.chat.ui.viewmodel.ChatViewModel
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.Player
import com.torrinia.android.onboarding.model.NationalRating
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesDiscoverMatchFragmentBinding
import io.customer.sdk.CustomerIO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Needs a MainActivity host: most methods cast activity to MainActivity to reach
 * activitiesViewModel, mMainViewModel and the loading spinner, so any other host throws a
 * ClassCastException.
 */
class ActivitiesDiscoverMatchFragment : MainFeatureFragment() {

    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity; onConversationExists also hands it to ConversationFragment directly.
     */
    val chatViewModel: ChatViewModel by activityViewModels()

    /**
     * False until the first onViewCreated. After that, every new view, such as one created when
     * returning from a fragment pushed on the back stack, re-fetches the activity through
     * loadMatch instead of drawing the copy in hand. It is not saved in state, so a re-created
     * fragment starts at false again.
     */
    private var loadRequired :Boolean=false
    /**
     * The single source for every render; loadMatch and the game-on toggles replace it with new
     * objects.
     */
    lateinit var currentActivity: ActivityGC
    lateinit var binding: ActivitiesDiscoverMatchFragmentBinding
    lateinit var toolbar: androidx.appcompat.widget.Toolbar

    companion object {
        /**
         * Lives in the companion, so it outlives any single fragment; it is set to true just
         * before the conversation screen opens and changes otherwise only through
         * setComingFromActivity.
         */
        private var isComingFromActivity = false

        /**
         * currentActivity is assigned here and also kept in the arguments, from which onCreate
         * restores it when the system re-creates the fragment.
         */
        fun create(act: ActivityGC, listener: MainFeatureFragment.OnAppBarSetListener?, menuListener: MainFeatureFragment.OnOpenMenuListener?): ActivitiesDiscoverMatchFragment {
            val f = ActivitiesDiscoverMatchFragment()
            f.currentActivity = act
            // Gson lets the arguments Bundle carry the whole object; onCreate reads it back under
            // the same "activity" key.
            f.arguments = Bundle().apply { putString("activity", Gson().toJson(act)) }
            // Both listeners are assigned only here and are not part of the arguments.
            f.mOnAppBarSetListener = listener
            f.mOnOpenMenuListener = menuListener
            return f
        }
        fun setComingFromActivity(isIt: Boolean){
            isComingFromActivity = isIt
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parses the arguments only when create did not already assign the field, which is the
        // case when the system re-instantiates the fragment through its empty constructor.
        if (!::currentActivity.isInitialized) currentActivity = Gson().fromJson(requireArguments().getString("activity"), ActivityGC::class.java)
        // The analytics event is sent only when the activity has an id.
        currentActivity.activityId?.let { CustomerIO.instance().track("screen_activity_details",
            mapOf("activity_id" to it)
        ) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout receives both the activities view model and this fragment, so its binding
        // expressions can reach members of this class.
        binding = DataBindingUtil.inflate(inflater, R.layout.activities_discover_match_fragment, container, false)
        // A lifecycle owner is needed for LiveData used in binding expressions to update the
        // views.
        binding.lifecycleOwner = this
        binding.viewmodel = (activity as MainActivity).activitiesViewModel
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first view is drawn from the object in hand, without a network call.
        if (!loadRequired){
            loadRequired = true
            setMatchData()
        }else{
            loadMatch()
        }
    }

    private fun loadMatch() {
        val mainA = activity as MainActivity
        // Shows the spinner and fetches a fresh copy by id; the callback swaps it in, re-runs the
        // full render and hides the spinner. activityId must be non-null.
        mainA.mLoadingSpinner.show()
        mainA.activitiesViewModel.findActivityByID(currentActivity.activityId!!) {
            currentActivity = it
            setMatchData()
            mainA.mLoadingSpinner.hide()
        }
    }

    private fun setMatchData() {
        // Every step reads currentActivity, so calling this again after replacing it redraws the
        // whole screen. initContainers creates the adapter that its own addJoinItem casts and
        // fills. setProperToolbarMenu inside setToolbar reads the host's player to pick a menu.
        setToolbar()
        checkIfAvailableActivity()
        configBottomButton()
        initContainers()
        setDateData()
        setLocationData()
        setInfoData()
        setGameOnState()
    }

    private fun createLeaveActivityDialog() {
        // Cancel only dismisses. Leave sets isFirstTime and onlyHasToReload on the activities view
        // model, as cancelActivity and the second join dialog also do, then calls leaveActivity
        // and goes back once its callback runs.
        val dialog = MultipleChoiceDialog()
        val s = LinkedList<MultipleChoiseObject>()
        s.add(MultipleChoiseObject(getString(R.string.cancel), {
            dialog.dismiss()
        }))
        s.add(MultipleChoiseObject(getString(R.string.activity_leave), {
            val mainA = activity as MainActivity
            mainA.activitiesViewModel.isFirstTime = true
            mainA.activitiesViewModel.onlyHasToReload = true
            mainA.activitiesViewModel.leaveActivity(currentActivity.activityId!!) {
                onBackPressed()
            }
        }))
        // The title is formatted with the owner's first name, which may be null.
        dialog.setLabels(getString(R.string.leave_activity, currentActivity.owner?.data?.firstName), "", s, false, activity)
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    private fun initContainers() {
        // Horizontal strip of player avatars. The owner is inserted first, then each attendee in
        // list order, and addJoinItem may append a trailing join placeholder.
        binding.playerContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.playerContainer.adapter = PlayersImageIntoActivityAdapter({
            // For a given user id, this returns true only when that id is the signed-in player,
            // that player is not the owner and the activity has not ended; the next callback opens
            // the leave dialog.
            val mainA = activity as MainActivity
            return@PlayersImageIntoActivityAdapter (mainA.mMainViewModel.player.value?.userId == it &&
                    currentActivity.owner?.data?.userId?.equals(it)?.not()!! && !(isPast(currentActivity.endDateTime)))
        } , {
            createLeaveActivityDialog()
        } ,{
            // The third callback supplies the free-place text and the fourth opens the profile of
            // a tapped player.
            return@PlayersImageIntoActivityAdapter calculateAvailablePlaces()
                }, {
            showPlayerProfile(it)
        }).apply {
            currentActivity.owner?.data?.let { insertItems(it) }
            currentActivity.attendees?.forEach {
                insertItems(it)
            }
        }

        addJoinItem()
    }

    private fun showPlayerProfile(player: Player) {
        // Players whose userId is null open nothing.
        if (player.userId != null) {
            val fragment = PlayerProfileFragment.create(player)
            // The profile screen inherits this fragment's app-bar and menu listeners.
            fragment.mOnAppBarSetListener = mOnAppBarSetListener
            fragment.mOnOpenMenuListener = mOnOpenMenuListener
            replaceFragmentFull(fragment, null, true)
        }
    }

    private fun calculateAvailablePlaces(): String {
        // Free places are a fixed capacity minus the attendee count: 1 for "single", 3 for
        // "double" and 9 for any other type. For example, a "double" with 1 attendee gives "2".
        // attendees must be non-null.
        return if (currentActivity.matchType == "single") {
            (1 - currentActivity.attendees!!.count()).toString()
        } else if (currentActivity.matchType == "double") {
            (3 - currentActivity.attendees!!.count()).toString()
        } else {
            (9 - currentActivity.attendees!!.count()).toString()
        }
    }

    private fun setInfoData() {
        val mainActivity = activity as MainActivity
        // Both values come from the activities view model and go to getSkillRangeText, which
        // builds the skill text.
        val currentPlayer = mainActivity.activitiesViewModel.player
        val nationalRatings = mainActivity.activitiesViewModel.nationalRatings
        binding.matchType.text = getMatchTypeTranslatedString(requireContext(), currentActivity.matchType)
        binding.activityType.text = getActTypeWithEmoji(requireContext(), currentActivity.activityType)
        setPlayerRequirements(currentPlayer, nationalRatings)
        setDescription()
        // The championship section is shown only when a championship is attached; otherwise it is
        // hidden explicitly.
        if (currentActivity.championship != null) {
            binding.champLayout.visibility = View.VISIBLE
            binding.champName.text = currentActivity.championship?.name
        } else {
            binding.champLayout.visibility = View.GONE
        }
    }

    private fun setDescription() {
        // The description and its header are only ever made visible here; a null or blank
        // description leaves them at the layout's own visibility.
        if (!currentActivity.description.isNullOrBlank()) {
            binding.description.text = currentActivity.description
            binding.description.visibility = View.VISIBLE
            binding.descHeader.visibility = View.VISIBLE
        }
    }

    private fun setPlayerRequirements(player: Player, nationalRatings: List<NationalRating>) {
        // The itn and age requirements are checked independently. Either one alone reveals the
        // shared playerRequirements block together with its own row. Once a range is present, both
        // its min and max must be non-null.
        if (currentActivity.playerRequirements != null) {
            if (currentActivity.playerRequirements!!.itn != null) {
                binding.playerRequirements.visibility = View.VISIBLE
                binding.skillReq.visibility = View.VISIBLE
                binding.skillType.text = getSkillRangeText(requireContext(), currentActivity.playerRequirements?.itn?.min!!, currentActivity.playerRequirements?.itn?.max!!, player, nationalRatings)
            }
            if (currentActivity.playerRequirements!!.age != null) {
                binding.playerRequirements.visibility = View.VISIBLE
                binding.ageReq.visibility = View.VISIBLE
                binding.ageType.text = getAgeRangeText(requireContext(), currentActivity.playerRequirements?.age?.min!!, currentActivity.playerRequirements?.age?.max!!)
            }
        }
    }

    private fun addJoinItem() {
        // The placeholder is appended only while places remain and the activity has not ended. It
        // is a Player whose photoUrl is "plus", handed to the adapter like any other player.
        if (activityIsNotFull()) {
            val adapter = (binding.playerContainer.adapter as PlayersImageIntoActivityAdapter)
            if (!isPast(currentActivity.endDateTime))adapter.insertItems(Player().apply { photoUrl = "plus" })
        }
    }

    private fun setLocationData() {
        val name = getLocData()
        // An empty name hides the whole location block, although the text is still assigned.
        if (name.isNullOrEmpty()) binding.locLayout.visibility = View.GONE
        binding.clubName.text = name
        // The booked-court badge follows the booked flag.
        binding.courtBooked.visibility = if (currentActivity.booked) View.VISIBLE else View.GONE
        setLocationClickListener()
    }

    private fun setLocationClickListener() {
        // Without a club id, the club row gets no click listener.
        if (currentActivity.location.clubId == null) return
        binding.clubLayout.setOnClickListener {
            gotToClubScreen()
        }
    }

    private fun gotToClubScreen() {
        // Opens club details with the current date; the id and favorite flag come from
        // club.clubInfo, not from location.
        startActivity(ClubDetailsActivity.newIntent(activity, currentActivity.club?.clubInfo?.clubId, Date(), currentActivity.club?.clubInfo?.favorite, false, null))
    }

    private fun getLocData(): String {
        // Besides returning a name, this changes views: a blank club id hides the club portrait,
        // otherwise the club photo is loaded when present. The location name wins, and with a club
        // it falls back to the club's name, then to "". For example, no club id and location name
        // "Court 3" gives "Court 3".
        return if (currentActivity.location.clubId.isNullOrBlank()) {
            binding.clubPortrait.visibility = View.GONE
            currentActivity.location.name ?: ""
        } else {
            currentActivity.club?.clubInfo?.photoUrl?.let { setImage(requireContext(), binding.clubImage, it, false) }
            currentActivity.location.name ?: currentActivity.club?.clubInfo?.name ?: ""
        }
    }



    private fun setDateData() {
        // Start and end are parsed with the same pattern, whose Z is a quoted literal; the end is
        // needed only for the time range.
        val startDate = DateHelper.getDateFromString(currentActivity.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val endDate = DateHelper.getDateFromString(currentActivity.endDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        binding.date.text = DateHelper.formatDayOfWeekMonthYearForActivities(startDate)
        // Both dates must parse, because they are force-unwrapped.
        binding.time.text = getActTime(startDate!!, endDate!!)
    }

    private fun getActTime(date: Date, date1: Date): String {
        // SimpleDateFormat uses the device's default time zone here. A 00:00 to 23:59 span is
        // shown as the anytime text; any other span, for example 18:00 to 19:30, is shown as
        // "18:00 - 19:30".
        val s1 = SimpleDateFormat("HH:mm").format(date) + " - " + SimpleDateFormat("HH:mm").format(date1)
        if (s1 == "00:00 - 23:59") {
            return getString(R.string.anytime)
        } else {
            return s1
        }
    }

    private fun checkIfAvailableActivity() {
        // Checks run in priority order and stop at the first match. The owner always sees the
        // content, even for a canceled or private activity. A canceled activity gets the cancel
        // screen. canJoin == false shows the reason and hides the join button without changing
        // content visibility. Privacy decides last. A null canceled or canJoin falls through.
        if (currentActivity.owner?.data?.userId == TorriNiaApplication.userData.userId) {
            showContent()
            return
        }
        if (currentActivity.canceled == true) {
            hideContent()
            setCancelActivityScreen()
            return
        }
        if (currentActivity.canJoin == false) {
            setCantJoinActivity()
            return
        }

        if (isPrivate()) {
            hideContent()
            setPrivateActivityScreen()
        } else {
            showContent()
        }
    }

    private fun setCantJoinActivity() {
        binding.cantJoin.visibility = View.VISIBLE
        binding.joinButton.visibility = View.GONE
        binding.reasonCantjoin.text = getReasonCanNotJoin()
    }

    private fun getReasonCanNotJoin(): String {
        // Maps the server's reason codes to messages; a null or unknown code falls back to the
        // generic requirements message.
        return when (currentActivity.canNotJoinReason) {
            "error_join_activity_canceled" -> getString(R.string.error_join_canceled)
            "error_join_activity_privacy" -> getString(R.string.error_join_privacy)
            "error_join_activity_full" -> getString(R.string.error_join_full)
            "error_join_activity_past" -> getString(R.string.error_join_past)
            else -> getString(R.string.error_join_req)
        }
    }

    private fun isPrivate(): Boolean {
        // A null privacy type counts as public. "club" is private unless the player belongs to the
        // activity's club, and "buddies" is private unless the owner is a buddy. "everyone" is
        // never private, and any other value always is.
        val f = currentActivity.privacyType
        if (f != null) {
            return when (f) {
                "club" -> !imInClub()
                "buddies" -> !isMyBuddy()
                "everyone" -> false
                else -> true
            }
        } else {
            return false
        }
    }

    /**
     * Null owner data or a null isBuddy counts as not a buddy.
     */
    private fun isMyBuddy(): Boolean = currentActivity.owner?.data?.isBuddy == true

    private fun imInClub(): Boolean {
        // Membership means that any of the signed-in player's clubRelations matches the activity
        // club's id; no player or no relations gives false.
        val mainA = activity as MainActivity
        val club = mainA.mMainViewModel.player.value
        return club?.clubRelations?.any {
            it.clubUUId.equals(currentActivity.club?.clubInfo?.clubId)
        } ?: false
    }

    private fun hideContent() {
        // hideContent and showContent mirror each other over the same views, switching between the
        // activity content and the private-message image and text.
        setViewsToGone(binding.content, binding.cantJoin, binding.joinButton)
        setViewsToVisible(binding.privateImage, binding.privateMessage)
    }

    private fun showContent() {
        setViewsToVisible(binding.content, binding.cantJoin, binding.joinButton)
        setViewsToGone(binding.privateImage, binding.privateMessage)
    }

    private fun setPrivateActivityScreen() {
        // Reuses the private-message views with a lock image and fixed texts.
        setImage(requireContext(), binding.privateImage, requireContext().getDrawable(R.drawable.ic_image_102_lock), false)
        binding.privateTitle.text = getString(R.string.private_act)
        binding.privateText.text = getString(R.string.act_not_accesible)
    }

    private fun setCancelActivityScreen() {
        // Uses the same views as the private screen, with a cancel image and a message built from
        // the location name and the formatted start date and time.
        val date = DateHelper.getDateFromString(currentActivity.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        setImage(requireContext(), binding.privateImage, requireContext().getDrawable(R.drawable.ic_image_102_cancel), false)
        binding.privateTitle.text = getString(R.string.cancelled_act)
        binding.privateText.text = getString(R.string.act_cancelled, currentActivity.location.name, DateHelper.formatDayOfWeekMonthYear(date) + SimpleDateFormat("HH:mm").format(date))
    }

    private fun setToolbar() {
        toolbar = binding.toolbarActMatch
        toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.actName.text = currentActivity.name
        binding.sport.text = getSportTranslatedString(toolbar.context, currentActivity.sport)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        // The back arrow goes through onBackPressed, as do the leave and cancel paths.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setProperToolbarMenu()
        // The menu is built before the listener is set. The listener dispatches by item id and
        // always reports the click as consumed, including ids it does not handle.
        toolbar.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.share -> shareActivity()
                R.id.edit -> editActivity()
                R.id.manage_players -> managePlayersActivity()
                R.id.mark_game_on -> markGameOnActivity()
                R.id.unmark_game_on -> markGameOffActivity()
                R.id.cancel_activity -> cancelDialog()
                R.id.chat -> chatAction()
            }
            true
        }
    }

    private fun cancelDialog() {
        createDialog(getString(R.string.cancel_activity_title), getString(R.string.dialog_no), getString(R.string.dialog_yes), {
            cancelActivity()
        })
    }

    private fun setProperToolbarMenu() {
        // Clearing first lets this run again after a game-on change without stacking menus. An
        // ended activity gets no menu at all. The owner gets the menu offering the opposite of the
        // current gameOn state, and everyone else gets the into-match menu.
        toolbar.menu.clear()
        if (isPast(currentActivity.endDateTime)) return
        var menu: Int
        if (currentActivity.owner?.data?.userId == (activity as MainActivity).mMainViewModel.player.value?.userId) {
            menu = if (currentActivity.gameOn == true) {
                R.menu.menu_activities_joinedactivitiy_unmarkgameon
            } else {
                R.menu.menu_activities_joinedactivitiy_markgameon
            }
        } else {
            menu = R.menu.menu_activities_intomatch
        }
        toolbar.inflateMenu(menu)
        setChatItemMenu()
    }

    private fun setChatItemMenu() {
        // Runs only when the inflated menu has more than one item, and then treats the item at
        // index 4 as the chat entry. That item is visible only for the owner, when there is at
        // least one attendee and places remain.
        if (toolbar.menu.size() > 1) {
            val chatItem = toolbar.menu.getItem(4)
            chatItem.isVisible = currentActivity.owner?.data?.userId?.equals((activity as MainActivity).mMainViewModel.player.value?.userId)!! &&
                    currentActivity.attendees?.isNotEmpty()!! &&
                    activityIsNotFull()
        }
    }

    private fun cancelActivity() {
        val mainA = activity as MainActivity
        // On success, sets the same reload flags as leaving and goes back; nothing is redrawn
        // here.
        mainA.activitiesViewModel.cancelActivityGC(currentActivity.activityId!!) {
            mainA.activitiesViewModel.isFirstTime = true
            mainA.activitiesViewModel.onlyHasToReload = true
            onBackPressed()
        }
    }

    private fun managePlayersActivity() {
        // managePlayersActivity and editActivity both open their screens with the current activity
        // object and push them onto the back stack.
        replaceFragment(ManagePlayersFragment.onCreate(currentActivity), null, true)
    }

    private fun editActivity() {
        replaceFragment(CreateActivityFragment.onCreate(true, currentActivity), null, true)
    }

    private fun markGameOnActivity() {
        // After confirmation and a successful call, stores a copy with gameOn = true and refreshes
        // only the header highlight and the menu, not the whole screen.
        val mainA = activity as MainActivity
        createDialog(getString(R.string.mark_game_on_confirmation), getString(R.string.cancel), getString(R.string.confirm), {
            mainA.activitiesViewModel.markActivityOn(currentActivity.activityId!!) {
                currentActivity = currentActivity.copy(gameOn = true)
                setGameOnState()
                setProperToolbarMenu()
            }
        })
    }

    private fun markGameOffActivity() {
        // Mirrors markGameOnActivity, storing gameOn = false.
        val mainA = activity as MainActivity
        createDialog(getString(R.string.unmark_game_on_confirmation), getString(R.string.cancel), getString(R.string.confirm), {
            mainA.activitiesViewModel.markActivityOff(currentActivity.activityId!!) {
                currentActivity = currentActivity.copy(gameOn = false)
                setGameOnState()
                setProperToolbarMenu()
            }
        })
    }

    private fun setGameOnState() {
        // The colored header shows only when gameOn and canJoin are both exactly true; null counts
        // as false.
        binding.headColored.visibility = if (currentActivity.gameOn == true && currentActivity.canJoin == true) View.VISIBLE else View.GONE
    }

    private fun createDialog(title: String, text1: String, text2: String, dialogListener: () -> Unit) {
        // The first option dismisses the dialog; the second runs dialogListener, which is the only
        // place the caller's action runs.
        val dialog = MultipleChoiceDialog()
        val s = LinkedList<MultipleChoiseObject>()
        s.add(MultipleChoiseObject(text1, {
            dialog.dismiss()
        }))
        s.add(MultipleChoiseObject(text2, {
            dialogListener()
        }))
        dialog.setLabels(title, "", s, false, activity)
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    private fun shareActivity() {
        // Added on top of this fragment instead of replacing it.
        addFragment(ShareActivityFragment.onCreate(currentActivity.activityId!!), null, true)
    }

    private fun configBottomButton() {
        val mainActivity = activity as MainActivity
        // An ended activity hides the whole bottom button area; otherwise getButtonTextAndAction
        // chooses the button text and click action together.
        if (!isPast(currentActivity.endDateTime)){
            val resultPair = getButtonTextAndAction(mainActivity.mMainViewModel.player.value?.userId)
            binding.joinButton.text = resultPair.first
            binding.joinButton.setOnClickListener { resultPair.second() }
        }else{
            binding.bottomButton.visibility = View.GONE
        }
    }

    private fun getButtonTextAndAction(userId: String?): Pair<String, () -> Unit> {
        val res: Pair<String,()->Unit>
        // The owner gets invite while places remain, else chat. An attendee gets chat. Anyone else
        // gets join, which starts the two-step confirmation. For example, a non-owner whose id is
        // among the attendees gets the chat button.
        if (currentActivity.owner?.data?.userId == userId){
           if (activityIsNotFull()){
                res = Pair(getString(R.string.activity_invite),{invitePlayers()})
            }else{
                res = Pair(getString(R.string.players_chat),{chatAction()})
            }
        }else{
            val isPlayerInActivity = currentActivity.attendees?.any { it.userId.equals(userId) } ?: false
            if (isPlayerInActivity) {
                res = Pair(getString(R.string.players_chat),{chatAction()})
            } else {
                res = Pair(getString(R.string.activities_join),{showFirstConfirmDialog()})
            }
        }
        return res
    }

    private fun invitePlayers() {
        // Passes this fragment's listeners on to the invite screen.
        replaceFragment(InvitePlayersFragment.createFromActivities(currentActivity, mOnAppBarSetListener, mOnOpenMenuListener), null, true)
    }


    private fun activityIsNotFull(): Boolean {
        // Fullness depends on the code from getActivityMatchInt. For codes 4, 5 and 6, room
        // remains while attendees number fewer than 1, 3 and 9; any other code counts as full. For
        // example, code 5 with 2 attendees gives 2 < 3, so not full.
        return when (getActivityMatchInt(currentActivity.matchType)) {
            4 -> currentActivity.attendees!!.size < 1
            5 -> currentActivity.attendees!!.size < 3
            6 -> currentActivity.attendees!!.size < 9
            else -> false
        }
    }

    private fun chatAction() {
        // Drops any earlier observer from this fragment so repeated taps do not navigate twice.
        // LiveData delivers its current value as soon as an active observer is attached, while
        // requested is still false, so that stale value is ignored. Only a value arriving after
        // the request is acted on, and it must be non-null.
        chatViewModel.conversation.removeObservers(this)
        var requested = false
        chatViewModel.conversation.observe(this, Observer {
            if (requested) onConversationExists(it!!)
        })
        requested = true
        chatViewModel.getConversationForActivity(PayloadActivity("activity", currentActivity.activityId!!))
    }

    private fun onConversationExists(conversation: ChatConversation) {
        // Replaces the message list with messages built from the conversation's last messages and
        // partners. Then it removes the observer so later updates cannot navigate again, and sets
        // the companion flag before opening the conversation.
        chatViewModel.messageList.value?.clear()
        chatViewModel.messageList.value = chatViewModel.getConversationMessages(conversation.conversation?.lastMessages?.toList(), conversation.conversation?.partners)
        chatViewModel.conversation.removeObservers(this)
        isComingFromActivity = true
        replaceFragmentFull(ConversationFragment.create(false,chatViewModel), null, true)
    }

    private fun showFirstConfirmDialog() {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent, because it becomes the dialog's custom view.
        val contentView = layoutInflater.inflate(R.layout.activities_confirm_dialog, null)
        // This first step can be cancelled and shows a close button.
        val builder = GcMaterialDialog.Builder(requireContext()).customView(contentView, false).cancelable(true).build()
        val builtCloseButton = contentView.findViewById<TextView>(R.id.close_button).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                builder.dismiss()
            }
        }
        contentView.findViewById<Button>(R.id.join_button2).setOnClickListener({
            // The join call is launched on the IO dispatcher inside lifecycleScope, so it is
            // cancelled when the fragment's lifecycle is destroyed. On success, its callback
            // dismisses this dialog and opens the second one.
            lifecycleScope.launch(Dispatchers.IO) {
                val mainActivity = activity as MainActivity
                mainActivity.activitiesViewModel.joinToActivity(currentActivity.activityId!!) {
                    builder.dismiss()
                    showSecondConfirmDialog()
                }
            }
        })
        contentView.findViewById<TextView>(R.id.result_title).text = getString(R.string.confirm_joining)
        contentView.findViewById<TextView>(R.id.result_resume).text = getString(R.string.joining_resume, currentActivity.owner?.data?.firstName)
        setImage(requireContext(), contentView.findViewById<ImageView>(R.id.dialog_head_image), R.drawable.ic_image_102_vicotry, false)
        builder.show()
    }

    internal fun showSecondConfirmDialog() {
        val layoutInflater = LayoutInflater.from(context)
        val contentView = layoutInflater.inflate(R.layout.activities_confirm_dialog, null)
        // Cannot be cancelled and hides its close button, so OK is the only way out. OK sets the
        // reload flags, re-fetches the activity through loadMatch and dismisses the dialog.
        val builder = GcMaterialDialog.Builder(requireContext()).customView(contentView, false).cancelable(false).build()
        val joinbutton = contentView.findViewById<Button>(R.id.join_button2).apply {
            text = getString(R.string.ok)
            setOnClickListener({
                val mainA = activity as MainActivity
                mainA.activitiesViewModel.isFirstTime = true
                mainA.activitiesViewModel.onlyHasToReload = true
                loadMatch()
                builder.dismiss()
            })
        }
        contentView.findViewById<TextView>(R.id.close_button).visibility = View.GONE
        // The title picks one of two owner strings by whether the owner's first name ends with
        // 's', so that name must be non-null and non-empty.
        contentView.findViewById<TextView>(R.id.result_title).text =
                getString(R.string.game_on_match, if(currentActivity.owner?.data?.firstName?.last()?.equals('s')!!) {getString(R.string.owner_match_ending_with_s, currentActivity.owner?.data?.firstName, currentActivity.matchType)} else {getString(R.string.owner_match_no_ending_with_s, currentActivity.owner?.data?.firstName, currentActivity.matchType)})
        // Calling getLocData here repeats its view changes on the main screen.
        contentView.findViewById<TextView>(R.id.result_resume).text =
                getString(R.string.game_on_match_resume, getLocData(), DateHelper.formatDayOfWeekMonthYear(
                        DateHelper.getDateFromString(currentActivity.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                ))
        setImage(requireContext(), contentView.findViewById<ImageView>(R.id.dialog_head_image), R.drawable.ic_image_102_handshake, false)
        builder.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the host's comingFromChatConversation flag when this fragment is destroyed.
        if (MainActivity.comingFromChatConversation)
            MainActivity.comingFromChatConversation = false
    }
}
