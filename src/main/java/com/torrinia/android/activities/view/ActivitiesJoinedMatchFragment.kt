/*
 * Shows the detail screen for one activity, whether the viewer is its owner or another player,
 * from an ActivityGC handed in through create() or rebuilt from the JSON kept in the arguments.
 * setMatchData renders everything from the shared currentActivity in a fixed order: toolbar and
 * menu, the visible or blocked state, the bottom button, the player strip, then date, location and
 * info. Viewers who are not the owner are shown a blocking screen instead when the activity is
 * cancelled or private to them. The owner gets menu actions such as editing, managing players,
 * toggling game-on and cancelling. Each action calls MainActivity's activitiesViewModel with a
 * callback that either changes currentActivity and redraws the affected views or leaves the
 * screen, and chat goes through an activity-scoped ChatViewModel observed with LiveData.
 */
package com.torrinia.android.activities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.adapters.PlayersImageIntoActivityAdapter
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.model.PayloadActivity
import com.torrinia.android.activities.utils.getActTypeWithEmoji
import com.torrinia.android.activities.utils.getActivityMatchInt
import com.torrinia.android.activities.utils.getMatchTypeTranslatedString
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
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesJoinedMatchFragmentBinding
import io.customer.sdk.CustomerIO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList

class ActivitiesJoinedMatchFragment : MainFeatureFragment() {

    /**
     * The activity being shown; every render method reads it, and loadMatch and the game-on
     * callbacks replace it.
     */
    lateinit var currentActivity: ActivityGC
    lateinit var binding: ActivitiesJoinedMatchFragmentBinding
    /**
     * Assigned in setToolbar, which setMatchData calls first, so setProperToolbarMenu and
     * setChatItemMenu can use it afterwards.
     */
    lateinit var toolbar: Toolbar

    /**
     * False only for the first view of this instance; after that, a re-created view refetches the
     * activity by id.
     */
    private var loadRequired = false

    /**
     * Scoped to the host activity, so the same instance carries the conversation into
     * ConversationFragment.
     */
    private val chatViewModel: ChatViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen draws its own toolbar from the layout, so the host's action bar is hidden.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.hide()
        if (!::currentActivity.isInitialized) currentActivity = Gson().fromJson(requireArguments().getString("activity"), ActivityGC::class.java)
        // currentActivity is set through create(), or restored from the arguments when the system
        // re-creates the fragment. The screen event is sent only when the activity has an id.
        currentActivity.activityId?.let {
            CustomerIO.instance().track(
                name = "screen_activity_details",
                properties = mapOf(Pair("activity_id", it))
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activities_joined_match_fragment, container, false
        )
        // Lets data-bound LiveData in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first view uses the activity passed in as it is; a later view, e.g. after coming
        // back from the back stack, fetches it again so the data is current.
        if (!loadRequired) {
            loadRequired = true
            setMatchData()
        } else {
            loadMatch()
        }
    }

    /**
     * Shows the host's spinner, fetches the activity by id, then swaps in the result, renders it
     * again and hides the spinner inside the callback.
     */
    private fun loadMatch() {
        (activity as MainActivity).mLoadingSpinner!!.show()
        (activity as MainActivity).activitiesViewModel.findActivityByID(
            currentActivity.activityId!!
        ) {
            currentActivity = it
            setMatchData()
            (activity as MainActivity).mLoadingSpinner!!.hide()
        }
    }

    /**
     * The order matters: setToolbar must come first because it assigns toolbar, and
     * hideButtonIfActivityIsOver runs last so its visibility wins over anything set earlier.
     */
    private fun setMatchData() {
        setToolbar()
        checkIfAvailableActivity()
        setBottomButtonUp()
        initContainers()
        setGameOnState()
        setDateData()
        setLocationData()
        setInfoData()
        hideButtonIfActivityIsOver()
    }

    private fun hideButtonIfActivityIsOver() {
        binding.bottomButton.visibility = if (isPast(currentActivity.endDateTime)) View.GONE else View.VISIBLE
    }

    /**
     * The owner always sees the content, even for a cancelled or private activity; for other
     * players, cancellation is checked before privacy.
     */
    private fun checkIfAvailableActivity() {
        if (currentActivity.owner?.data?.userId == TorriNiaApplication.getUserData().userId) {
            showContent()
        } else {
            if (currentActivity.canceled == true) {
                hideContent()
                setCancelActivityScreen()
            } else {
                if (isPrivate()) {
                    hideContent()
                    setPrivateActivityScreen()
                } else {
                    showContent()
                }
            }
        }
    }

    /**
     * Returns true only for a viewer who is not the owner when privacyType is set and not
     * "everyone": for "club" it is private unless the viewer belongs to the club, and for
     * "buddies" unless the owner counts as a buddy. Any other value, e.g. "private", always gives
     * true.
     */
    private fun isPrivate(): Boolean {
        return if (currentActivity.owner?.data?.userId != TorriNiaApplication.getUserData().userId && currentActivity.privacyType != null) {
            if (currentActivity.privacyType != "everyone") {
                !(((if (currentActivity.privacyType == "club") {
                    imInClub()
                } else {
                    currentActivity.privacyType == "buddies" && isMyBuddy()
                })))
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * True when the owner is the current player or the owner's data marks them as a buddy.
     */
    private fun isMyBuddy(): Boolean {
        return if (currentActivity.owner?.data?.userId == (activity as MainActivity).mMainViewModel.player.value?.userId || currentActivity.owner?.data?.userId == (activity as MainActivity).mMainViewModel.player.value?.userId || currentActivity.owner?.data?.isBuddy!!) {
            true
        } else {
            false
        }
    }

    /**
     * Walks the current player's club relations and stops at the first whose clubUUId equals the
     * activity's club id; no player or no relations gives false.
     */
    private fun imInClub(): Boolean {
        if ((activity as MainActivity).mMainViewModel.player.value != null && (activity as MainActivity).mMainViewModel.player.value!!.clubRelations != null) {
            (activity as MainActivity).mMainViewModel.player.value!!.clubRelations!!.forEach {
                if (it.clubUUId == currentActivity.club?.clubInfo?.clubId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Swaps the content, the join and chat button area for the lock or cancel image and message;
     * showContent is its exact inverse.
     */
    private fun hideContent() {
        binding.content.visibility = View.GONE
        binding.cantJoin.visibility = View.GONE
        binding.playerChat.visibility = View.GONE
        binding.privateImage.visibility = View.VISIBLE
        binding.privateMessage.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding.content.visibility = View.VISIBLE
        binding.cantJoin.visibility = View.VISIBLE
        binding.playerChat.visibility = View.VISIBLE
        binding.privateImage.visibility = View.GONE
        binding.privateMessage.visibility = View.GONE
    }

    private fun setPrivateActivityScreen() {
        setImage(
            requireContext(),
            binding.privateImage,
            requireContext().getDrawable(
                R.drawable.ic_image_102_lock
            )!!,
            false
        )
        binding.privateTitle.text = getString(R.string.private_act)
        binding.privateText.text = getString(R.string.act_not_accesible)
    }

    /**
     * After the server confirms, sets isFirstTime and onlyHasToReload on the shared view model,
     * then leaves the screen.
     */
    private fun cancelActivity() {
        val activitiesViewModel = (activity as MainActivity).activitiesViewModel
        activitiesViewModel.cancelActivityGC(
            currentActivity.activityId!!
        ) {
            activitiesViewModel.isFirstTime = true
            activitiesViewModel.onlyHasToReload = true
            onBackPressed()
        }
    }

    private fun managePlayersActivity() {
        replaceFragment(ManagePlayersFragment.onCreate(currentActivity), null, true)
    }

    private fun editActivity() {
        replaceFragment(CreateActivityFragment.onCreate(true, currentActivity), null, true)
    }

    /**
     * After the confirmed server call succeeds, only the local copy is changed, not refetched;
     * setToolbar then runs again so the menu swaps to its unmark variant.
     */
    private fun markGameOnActivity() {
        val activitiesViewModel = (activity as MainActivity).activitiesViewModel
        createDialog(getString(R.string.mark_game_on_confirmation), getString(R.string.cancel), getString(R.string.confirm)) {
            activitiesViewModel.markActivityOn(
                currentActivity.activityId!!
            ) {
                currentActivity = currentActivity.copy(gameOn = true)
                setGameOnState()
                setToolbar()
            }
        }
    }

    private fun markGameOffActivity() {
        val activitiesViewModel = (activity as MainActivity).activitiesViewModel
        createDialog(getString(R.string.unmark_game_on_confirmation), getString(R.string.cancel), getString(R.string.confirm)) {
            activitiesViewModel.markActivityOff(
                currentActivity.activityId!!
            ) {
                currentActivity = currentActivity.copy(gameOn = false)
                setGameOnState()
                setToolbar()
            }
        }
    }

    private fun shareActivity() {
        addFragment(ShareActivityFragment.onCreate(currentActivity.activityId!!), null, true)
    }

    /**
     * The left choice only dismisses the dialog; the right choice runs onRight and does not
     * dismiss it here.
     */
    private fun createDialog(title: String, nameLeft:String, nameRight: String, onRight:()->Unit) {
        val dialog = MultipleChoiceDialog()
        val list = LinkedList<MultipleChoiseObject>()
        list.add(MultipleChoiseObject(nameLeft) {
            dialog.dismiss()
        })
        list.add(MultipleChoiseObject(nameRight) {
            onRight()
            })

        dialog.setLabels(title, "", list, false, activity)
        dialog.show(
            requireActivity().supportFragmentManager,
            ""
        )
    }

    private fun setCancelActivityScreen() {
        // The start time is parsed with the same ISO-like pattern that setDateData uses.
        val date = DateHelper.getDateFromString(currentActivity.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        setImage(
            requireContext(),
            binding.privateImage,
            requireContext().getDrawable(
                R.drawable.ic_image_102_cancel
            )!!,
            false
        )

        binding.privateTitle.text = getString(R.string.cancelled_act)
        // The second format argument joins the day text and the HH:mm time with nothing between
        // them.
        binding.privateText.text = getString(
                R.string.act_cancelled, currentActivity.location.name, DateHelper.formatDayOfWeekMonthYear(date) + SimpleDateFormat("HH:mm").format(date)
        )
    }

    private fun setInfoData() {
        binding.matchType.text = getMatchTypeTranslatedString(requireContext(), currentActivity.matchType)
        binding.activityType.text = getActTypeWithEmoji(requireContext(), currentActivity.activityType)
        // The description block is only made visible here; a blank or null description leaves the
        // layout's own visibility unchanged.
        if(currentActivity.description != null && currentActivity.description!!.isNotBlank()) {
            binding.description2.text = currentActivity.description
            binding.description2.visibility = View.VISIBLE
            binding.descHeader2.visibility = View.VISIBLE
        }
    }

    private fun setLocationData() {
        val clubName = getLocData()
        // An empty name hides the whole location row, while the text and the booked flag are still
        // set.
        if(clubName.isEmpty()) {
            binding.locLayout.visibility = View.GONE
        }
        binding.clubName.text = clubName
        binding.courtBooked.visibility = if(currentActivity.booked) View.VISIBLE else View.GONE
        setLocationClickListener()
    }

    private fun setLocationClickListener() {
        // The row is clickable only when the location has a club id, but gotToClubScreen takes its
        // id and favourite flag from currentActivity.club.
        if(currentActivity.location.clubId != null) {
            val clubLayout = binding.clubLayout
            clubLayout.setOnClickListener {
                gotToClubScreen()
            }
        }
    }

    private fun gotToClubScreen() {
        startActivity(ClubDetailsActivity.newIntent(activity, currentActivity.club?.clubInfo?.clubId, Date(), currentActivity.club?.clubInfo?.favorite, false, null))
    }

    /**
     * For a non-blank club id, loads the club photo if there is one and returns the location name,
     * then the club name, then "". Without a club id, the club portrait is hidden and the location
     * name or "" is returned.
     */
    private fun getLocData(): String {
        return when {
            currentActivity.location.clubId != null && currentActivity.location.clubId!!.isNotBlank() -> {
                currentActivity.club?.clubInfo?.photoUrl?.let {
                    setImage(
                        requireContext(),
                        binding.clubImage,
                        it,
                        false
                    )
                }
                currentActivity.location.name ?: currentActivity.club?.clubInfo?.name ?: return ""
            }
            else -> {
                binding.clubPortrait.visibility = View.GONE
                return currentActivity.location.name ?: ""
            }
        }
    }

    private fun setDateData() {
        // Both ends are parsed because the time row shows a range.
        val date = DateHelper.getDateFromString(currentActivity.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val dateEnd = DateHelper.getDateFromString(currentActivity.endDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        binding.date.text = DateHelper.formatDayOfWeekMonthYearForActivities(date)
        binding.time.text = getActTime(date, dateEnd)
    }

    /**
     * Formats both ends as HH:mm; the exact span "00:00 - 23:59" is shown as the anytime string
     * instead, e.g. 09:00 and 10:30 give "09:00 - 10:30".
     */
    private fun getActTime(start: Date, stop: Date): String {
        val text = SimpleDateFormat("HH:mm").format(start) + " - " +
            SimpleDateFormat("HH:mm").format(stop)
        return if (text == "00:00 - 23:59") {
            getString(R.string.anytime)
        } else {
            text
        }
    }

    /**
     * The coloured header is shown only when gameOn and canJoin are both true.
     */
    private fun setGameOnState() {
        binding.headColored.visibility =
            if (currentActivity.gameOn!! && currentActivity.canJoin!!) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }


    private fun initContainers() {

        // Players are laid out in one horizontal row.
        binding.playerContainer.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val playerContainer = binding.playerContainer
        // The first callback is a per-player check that is true only for the current player, when
        // that player is not the owner and the activity has not ended. The next two open the leave
        // dialog and supply the free-places text, and the trailing lambda opens a tapped player's
        // profile.
        val myAdapter = PlayersImageIntoActivityAdapter({userId->

            userId == (activity as MainActivity).mMainViewModel.player.value?.userId &&
                    currentActivity.owner?.data?.userId?.let { it != userId }!! && !isPast(currentActivity.endDateTime)
        }, {
            createLeaveActivityDialog()
        }, {
            calculateAvailablePlaces()
        }) {
            showPlayerProfile(it)
        }
        // The owner is inserted before the attendees, so the owner comes first.
        currentActivity.owner?.data?.let { myAdapter.insertItems(it) }
        currentActivity.attendees?.forEach {
            myAdapter.insertItems(it)
        }
        playerContainer.adapter = myAdapter
    }

    /**
     * Players without a userId are ignored; the app-bar and menu listeners are passed on to the
     * profile screen.
     */
    private fun showPlayerProfile(player: Player) {
        player.userId?.let {
            replaceFragmentFull(
                PlayerProfileFragment.create(player).apply {
                    mOnAppBarSetListener = this@ActivitiesJoinedMatchFragment.mOnAppBarSetListener
                    mOnOpenMenuListener = this@ActivitiesJoinedMatchFragment.mOnOpenMenuListener
                }, null, true)
        }
    }

    /**
     * Free places are a fixed capacity minus the attendees, chosen by activityType: "single" 1,
     * "double" 3, otherwise 9. For example, "double" with 1 attendee gives "2", and a full list
     * gives "0".
     */
    private fun calculateAvailablePlaces(): String {
        return when(currentActivity.activityType) {
            "single" -> {
                val availablePlaces = 1 - currentActivity.attendees!!.size
                availablePlaces.toString()
            }
            "double" -> {
                val availablePlaces = 3 - currentActivity.attendees!!.size
                availablePlaces.toString()
            }
            else -> {
                val availablePlaces = 9 - currentActivity.attendees!!.size
                availablePlaces.toString()
            }
        }
    }

    private fun createLeaveActivityDialog() {

        val dialog = MultipleChoiceDialog()
        val list = LinkedList<MultipleChoiseObject>()
        list.add(MultipleChoiseObject(getString(R.string.cancel)){
            dialog.dismiss()
        })
        // The view model flags are set before the leave request is sent, and the screen is left
        // only in the success callback.
        list.add(MultipleChoiseObject(getString(R.string.activity_leave)){
            (activity as MainActivity).activitiesViewModel.isFirstTime = true
            (activity as MainActivity).activitiesViewModel.onlyHasToReload = true
            (activity as MainActivity).activitiesViewModel.leaveActivity(currentActivity.activityId!!){
                onBackPressed()
            }
        })

        // The title is formatted with the owner's first name.
        dialog.setLabels(getString(R.string.leave_activity, currentActivity.owner?.data?.firstName), "", list, false, activity)
        dialog.show(
            requireActivity().supportFragmentManager,
            ""
        )
    }

    /**
     * Called again after game-on changes, so it rebinds the listeners and rebuilds the menu each
     * time.
     */
    private fun setToolbar() {
        toolbar = binding.toolbarActMatch
        toolbar.setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding.actName.text = currentActivity.name
        binding.sport.text = getSportTranslatedString(requireActivity(), currentActivity.sport)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setProperToolbarMenu()
        // Returning true marks every item click as handled, including ids not listed.
        toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            when(item?.itemId) {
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

    /**
     * Cancelling is sent only after the user picks the "yes" choice.
     */
    private fun cancelDialog() {
        createDialog(getString(R.string.cancel_activity_title), getString(R.string.dialog_no), getString(R.string.dialog_yes)) {
            cancelActivity()
        }
    }

    /**
     * Pairs a label with an action in one array: the owner of an activity that is not full gets
     * "invite", everyone else gets "chat". The button it returns is the same playerChat view it
     * configures.
     */
    private fun setBottomButtonUp(): Button {
        val myOptionList: Array<Any>
        if(currentActivity.owner?.data?.userId == (activity as MainActivity).mMainViewModel.player.value?.userId && activityIsNotFull()) {
            myOptionList = arrayOf((activity as MainActivity).getString(R.string.activity_invite), {invitePlayers()})
        } else {
            myOptionList = arrayOf((activity as MainActivity).getString(R.string.chat), {chatAction()})
        }
        binding.playerChat.apply {
            text = myOptionList[0] as String
            setOnClickListener {
                (myOptionList[1] as () -> Unit).invoke()
            }
        }
        return binding.playerChat
    }

    private fun invitePlayers() {
        replaceFragment(InvitePlayersFragment.createFromActivities(currentActivity, mOnAppBarSetListener, mOnOpenMenuListener), null, true)
    }

    /**
     * A match-type int of 4 counts as not full with fewer than 1 attendee, 5 with fewer than 3,
     * and 6 with fewer than 9; any other int counts as full. For example, 5 with 2 attendees gives
     * true.
     */
    private fun activityIsNotFull(): Boolean {
        if (getActivityMatchInt(currentActivity.matchType) == 4 && currentActivity.attendees!!.size < 1) {
            return true
        } else if (getActivityMatchInt(currentActivity.matchType) == 5 && currentActivity.attendees!!.size < 3) {
            return true
        } else if (getActivityMatchInt(currentActivity.matchType) == 6 && currentActivity.attendees!!.size < 9) {
            return true
        }
        return false
    }

    /**
     * Old observers are dropped first so a repeated tap does not open the conversation twice.
     */
    private fun chatAction() {
        chatViewModel.conversation.removeObservers(this)
        var requested = false
        // observe on a started owner delivers any value already held, before requested becomes
        // true, so an earlier conversation is ignored and only the reply to the request below is
        // acted on.
        chatViewModel.conversation.observe(this, Observer {
            if (requested) onConversationExists(it as ChatConversation)
        })
        requested = true
        chatViewModel.getConversationForActivity(PayloadActivity("activity", currentActivity.activityId!!))
    }

    /**
     * Replaces the shared message list with messages built from the conversation's last messages
     * and partners. Observers are removed so later updates to the conversation do not navigate
     * again.
     */
    private fun onConversationExists(it: ChatConversation) {
        chatViewModel.messageList?.value?.clear()
        chatViewModel.messageList?.value = chatViewModel.getConversationMessages(it.conversation?.lastMessages?.toList(), it.conversation?.partners)
        chatViewModel.conversation?.removeObservers(this)
        // Sets a static flag on ActivitiesDiscoverMatchFragment just before the conversation
        // screen opens.
        ActivitiesDiscoverMatchFragment.setComingFromActivity(true)
        replaceFragmentFull(ConversationFragment.create(false, chatViewModel), null, true)
    }

    private fun setProperToolbarMenu() {
        // Clearing first keeps repeated calls from stacking a second menu on the first.
        toolbar.menu.clear()

        val menu: Int

        // Only the owner of an activity that has not ended gets a game-on menu, chosen by the
        // current gameOn value; everyone else gets the plain in-match menu.
        if(currentActivity.owner?.data?.userId == (activity as MainActivity).mMainViewModel.player.value?.userId && !isPast(currentActivity.endDateTime)) {
            menu = if(currentActivity.gameOn!!) {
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
        // Applies only to a menu with more than one item; the item at index 4 shows only for the
        // owner when there are attendees and the activity is not full.
        if (toolbar.menu.size() > 1) {
            val item = toolbar.menu.getItem(4)
            item.isVisible = currentActivity.owner?.data?.userId?.let { it == (activity as MainActivity).mMainViewModel.player.value?.userId }!! && (currentActivity.attendees!!.isNotEmpty() && activityIsNotFull())
        }
    }

    companion object {
        /**
         * Only the activity goes into the arguments; the two listeners are stored on this instance
         * alone.
         */
        fun create(act: ActivityGC, onAppBarSetListener: MainFeatureFragment.OnAppBarSetListener?, onOpenMenuListener: MainFeatureFragment.OnOpenMenuListener?) = ActivitiesJoinedMatchFragment().apply {
            // currentActivity is set here, on the new instance, and also kept in the arguments, from
            // which onCreate restores it when the system re-creates the fragment.
            currentActivity = act
            arguments = Bundle().apply { putString("activity", Gson().toJson(act)) }
            mOnAppBarSetListener = onAppBarSetListener
            mOnOpenMenuListener = onOpenMenuListener
        }
    }

    override fun onPause() {
        super.onPause()
        chatViewModel.conversation?.removeObservers(activity!!)
    }
}
