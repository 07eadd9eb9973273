/*
 * Drives the screen that creates a new activity or edits an existing one. Every choice lives in
 * the activity view model's createActOpts and player-requirement fields rather than in the
 * fragment. onCreate copies an activity being edited into that shared state. The view setup then
 * wires the date and time pickers, text fields and collapsible sections to write back into it, and
 * collapseItems rebuilds the summary labels from it. On submit, the state becomes an ActivityGC
 * with optional PlayerRequirements and ISO-8601 UTC times, sent through createActivityGC or
 * editActivityGC; onDestroy resets the shared state to its defaults.
 */
package com.torrinia.android.activities.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope

import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.model.AgeRange
import com.torrinia.android.activities.model.ItnRange
import com.torrinia.android.activities.model.PlayerRequirements
import com.torrinia.android.activities.utils.getActivityMatchInt
import com.torrinia.android.activities.utils.getActivityMatchString
import com.torrinia.android.activities.utils.getActivityPrivacyInt
import com.torrinia.android.activities.utils.getActivityPrivacyString
import com.torrinia.android.activities.utils.getActivitySportInt
import com.torrinia.android.activities.utils.getActivitySportString
import com.torrinia.android.activities.utils.getActivityTypeInt
import com.torrinia.android.activities.utils.getActivityTypeString
import com.torrinia.android.activities.utils.getActivityTypeTranslatedString
import com.torrinia.android.activities.utils.getConversionITN
import com.torrinia.android.activities.utils.getDayFromDate
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.reservation.ActivityChampionship
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.widget.GcDateTimePicker
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesCreateMatchFragmentBinding
import com.jakewharton.rxbinding.widget.RxTextView

import io.customer.sdk.CustomerIO

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

/**
 * Hosts the create/edit form. Every read and write goes through MainActivity's
 * activitiesViewModel, so the fragment must be attached to a MainActivity.
 */
class CreateActivityFragment : FeatureFragment() {
    /**
     * The data binding.
     */
    lateinit var binding: ActivitiesCreateMatchFragmentBinding

    /**
     * The main toolbar.
     */
    lateinit var toolbar: Toolbar

    /**
     * Activity whose values prefill the form. It is read only when isEditing is true, and editGame
     * sends its server-side fields back as they were.
     */
    var activityToEdit: ActivityGC? = null

    /**
     * Chooses edit mode, which drives the toolbar title, the prefilled title text and the editGame
     * path instead of createGame.
     */
    var isEditing = false
    /**
     * Championships fetched in onCreate. The list stays empty until that coroutine finishes, and
     * the championship picker gets whatever list is here at click time.
     */
    var avChamps: List<Championship> = listOf()

    companion object {
        // Factory that sets the edit fields directly on the new instance as plain properties;
        // nothing stores them in the fragment's arguments.
        fun onCreate(editing: Boolean = false, gc: ActivityGC? = null): CreateActivityFragment {
            val frag = CreateActivityFragment()
            frag.isEditing = editing
            frag.activityToEdit = gc
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view exists, because the view setup and the summary labels read the
        // values it copies into createActOpts.
        setActivityToEdit()
        // For a new activity both the uuid and name of the championship selection are null.
        (activity as MainActivity).activitiesViewModel.selectedChampForActivity.value =
            Championship(uuid = activityToEdit?.championship?.uuid, name = activityToEdit?.championship?.name)
        // Launched in the fragment's lifecycle coroutine scope, so the request is cancelled if the
        // fragment is destroyed first.
        fetchAvailableTournaments()
    }

    private fun fetchAvailableTournaments() {
        this.lifecycle.coroutineScope.launch {
            avChamps = (activity as MainActivity).activitiesViewModel.getChampionshipsAvailable()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activities_create_match_fragment, container, false)
        binding.lifecycleOwner = this
        // Both the view model and the fragment are exposed to the layout's binding expressions, so
        // handlers such as onItemsClick can be bound there.
        binding.viewmodel = (activity as MainActivity).activitiesViewModel
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The championship selection is set once in onCreate, so it survives view recreation.
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setUpPickers()
        setMatchCreatorName()
        observeDescriptionText()
        observeTitleText()
        // Starting with every section closed also fills the summary labels from the current
        // createActOpts values.
        collapseItems()
    }

    private fun setActivityToEdit() {
        with ((activity as MainActivity).activitiesViewModel) {
            // Only an edit with a known activity copies values; a new activity keeps whatever
            // createActOpts already holds.
            if (isEditing && activityToEdit != null) {
                val model = createActOpts
                model.champ = activityToEdit?.championship
                model.title = activityToEdit?.name ?: ""
                model.description = activityToEdit?.description ?: ""
                model.location = activityToEdit?.location
                model.locationClub = activityToEdit?.club
                // The four filters store int codes converted from the activity's strings. The same
                // codes are turned back into labels by getStringFromConstantInt.
                model.sportTypeFilter.value = getActivitySportInt(activityToEdit!!.sport)
                model.matchTypeFilter.value = getActivityMatchInt(activityToEdit!!.matchType)
                model.actTypeFilter.value = getActivityTypeInt(activityToEdit!!.activityType)
                model.privacyTypeFilter.value = getActivityPrivacyInt(activityToEdit!!.privacyType)
                // Both the date and the start time are parsed from startDateTime.
                // getTimeFromSelected later joins the day of one with the clock time of the other.
                model.dateSelected =
                    DateHelper.getDateFromString(activityToEdit!!.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                model.timeFromSelected =
                    DateHelper.getDateFromString(activityToEdit!!.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                model.timeToSelected =
                    DateHelper.getDateFromString(activityToEdit!!.endDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                model.bookedCourt = activityToEdit!!.booked
                // The fallbacks of 1-100 for age and 1-13 for skill are the same values that
                // checkIfPlayerRequirementsWereSet treats as no requirement and that
                // resetPlayerRequirements restores.
                activityToEdit!!.playerRequirements?.let {
                    currentMinAge = it.age?.min ?: 1
                    currentMaxAge = it.age?.max ?: 100
                    // getConversionITN turns each stored ITN bound back into the integer skill
                    // step the form works with.
                    currentMinSkill = if (it.itn != null) getConversionITN(it.itn!!.min) else 1
                    currentMaxSkill = if (it.itn != null) getConversionITN(it.itn!!.max) else 13
                    // Any gender value other than "any" turns the same-gender-only flag on.
                    myGenderOnly = !it.gender.equals("any")
                }
            }
        }
    }

    /**
     * Keeps the title hint in step with the chosen activity type. Each change to actTypeFilter
     * rebuilds the hint from the player's first name and the translated type name, and
     * getActivityTitle submits that hint when no title was typed.
     */
    private fun setMatchCreatorName() {
        (activity as MainActivity).activitiesViewModel.createActOpts.actTypeFilter.observe(
            activity!!,
            {
                val player = (activity as MainActivity).mMainViewModel.player.value
                // A first name ending in 's' uses a separate possessive string resource. When no
                // player is loaded, the hint is cleared.
                binding.titleMatch.hint = if (player == null) null else getString(
                    if (player.firstName.last() == 's')
                        R.string.owner_match_ending_with_s
                    else
                        R.string.owner_match_no_ending_with_s,
                    ((activity as MainActivity).mMainViewModel.player.value)?.firstName,
                    getActivityTypeTranslatedString(requireContext(), getActivityTypeString(it))
                )
            }
        )

        // observeTitleText subscribes afterwards, and its first emission carries this text into
        // createActOpts.title.
        if (isEditing) {
            binding.titleMatch.setText(activityToEdit?.name)
        }
    }

    /**
     * Sets up three pickers: a day-only date picker, plus time-only pickers for the start and end
     * times.
     */
    private fun setUpPickers() {
        binding.pickerDate.setDayVisibility(View.VISIBLE)
        binding.pickerDate.setSelectedVisibility(View.GONE)
        binding.pickerDate.setTimeVisibility(View.GONE)
        // Each posted block runs 100 ms later, after the synchronous defaults below. A date or
        // time already stored in createActOpts therefore overrides those defaults.
        val handler = Handler()
        handler.postDelayed({
            val model = (requireActivity() as MainActivity).activitiesViewModel.createActOpts
            model.dateSelected?.let {
                binding.pickerDate.setDate(it)
            }
        }, 100L)

        setTodayPicker(binding.pickerDate)
        binding.pickerDate.addOnDateTimeSelectedListener {
            val model = (requireActivity() as MainActivity).activitiesViewModel.createActOpts
            // Picking today limits the start picker to the hours left in the day. Any other day
            // opens the full 0-23 range and resets the start to 00:00 and the end to 23:00.
            if (binding.pickerDate.selectedDay == getString(R.string.today)) {
                setTodayPicker(binding.pickerTimeFrom)
            } else {
                setAnotherDayPicker(binding.pickerTimeFrom)
                setTimePicker(binding.pickerTimeFrom, 0, 0)

                setAnotherDayPicker(binding.pickerTimeTo)
                setTimePicker(binding.pickerTimeTo, 23, 0)
            }
            // The chosen day is stored whichever branch ran; the time parts are merged into it
            // only on submit.
            model.dateSelected = it
        }

        binding.pickerTimeFrom.setDayVisibility(View.GONE)
        binding.pickerTimeFrom.setSelectedVisibility(View.GONE)
        binding.pickerTimeFrom.setTimeVisibility(View.VISIBLE)
        handler.postDelayed({
            val model = (requireActivity() as MainActivity).activitiesViewModel.createActOpts
            model.timeFromSelected?.let {
                binding.pickerTimeFrom.setTime(it)
            }
        }, 100L)
        setTodayPicker(binding.pickerTimeFrom)
        // A new form starts at the current hour and minute, which lies inside the range
        // setTodayPicker has just allowed.
        setTimePicker(binding.pickerTimeFrom, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE))
        binding.pickerTimeFrom.addOnDateTimeSelectedListener {
            val model = (requireActivity() as MainActivity).activitiesViewModel.createActOpts
            model.timeFromSelected = it
        }

        binding.pickerTimeTo.setDayVisibility(View.GONE)
        binding.pickerTimeTo.setSelectedVisibility(View.GONE)
        binding.pickerTimeTo.setTimeVisibility(View.VISIBLE)
        handler.postDelayed({
            val model = (requireActivity() as MainActivity).activitiesViewModel.createActOpts
            model.timeToSelected?.let {
                binding.pickerTimeTo.setTime(it)
            }
        }, 100L)
        setTodayPicker(binding.pickerTimeTo)
        // The end time defaults to 23:00 today.
        setTimePicker(binding.pickerTimeTo, 23, 0)
        binding.pickerTimeTo.addOnDateTimeSelectedListener {
            val model = (requireActivity() as MainActivity).activitiesViewModel.createActOpts
            model.timeToSelected = it
        }
    }

    /**
     * Builds today's date at the given hour and minute, with seconds and milliseconds zeroed, and
     * hands it to the picker.
     */
    private fun setTimePicker(timePicker: GcDateTimePicker, hour: Int, minutes: Int) {
        val calToday = Calendar.getInstance()
        calToday.set(Calendar.HOUR_OF_DAY, hour)
        calToday.set(Calendar.MINUTE, minutes)
        calToday.set(Calendar.SECOND, 0)
        calToday.set(Calendar.MILLISECOND, 0)
        timePicker.setTime(calToday.time)
    }

    private fun setTodayPicker(timePicker: GcDateTimePicker) {
        try {
            val rightNow = Date()
            // Works in whole seconds, and the hours since midnight, truncated, become the first
            // selectable hour. At 14:35 that is 52,500 seconds, giving 14 hours, so the range is
            // 14 to 23.
            val currentTime = (rightNow.time / 1_000).toInt()
            val atMidnight = DateHelper.normalizeToMidnight(rightNow)
            val midnight = (atMidnight.time / 1_000).toInt()
            val timeFromMidnight = (currentTime - midnight).toLong()
            timePicker.setHoursRange(TimeUnit.SECONDS.toHours(timeFromMidnight).toInt(), 23)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }

    private fun setAnotherDayPicker(timePicker: GcDateTimePicker) {
        try {
            // Every hour of the day is allowed when the chosen day is not today.
            timePicker.setHoursRange(0, 23)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }

    /**
     * Sets the toolbar of the current fragment.
     */
    private fun setToolbar() {
        // Hide the support action bar on activity
        (activity as MainActivity).supportActionBar?.hide()

        val toolbar = binding.toolbarCreateMatch

        toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // The title depends on isEditing, which the factory set before the view was created.
        toolbar.title = getString(if (isEditing) R.string.edit_act else R.string.new_act)
        toolbar.setNavigationIcon(R.drawable.ic_icon_calendar_close)
        toolbar.navigationIcon?.setTint(ContextCompat.getColor(toolbar.context, R.color.white))
        // The close icon goes through onBackPressed, which also hides the keyboard.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Handles a tap on the form row named by opt. For each of the six expandable sections, it
     * reads the old expanded flag, closes every section, then sets that section to the opposite of
     * the old flag. So a date flag of true ends false and false ends true, a null flag stays null,
     * and the old flag is returned. Navigation rows and unknown keys return Unit.
     */
    fun onItemsClick(opt: String): Any? {
        val model = (activity as MainActivity).activitiesViewModel
        when (opt) {
            "sport" -> {
                val showSportsTypes = model.isCreateActSportTypeExpanded.value
                collapseItems()
                model.isCreateActSportTypeExpanded.value = showSportsTypes?.let { !showSportsTypes }
                return showSportsTypes
            }
            "date" -> {
                val showDate = model.isCreateActDateExpanded.value
                collapseItems()
                model.isCreateActDateExpanded.value = showDate?.let { !showDate }
                return showDate
            }
            "time" -> {
                val showTime = model.isCreateActTimeExpanded.value
                collapseItems()
                model.isCreateActTimeExpanded.value = showTime?.let { !showTime }
                return showTime
            }
            "match" -> {
                val showMatches = model.isCreateActMatchTypeExpanded.value
                collapseItems()
                model.isCreateActMatchTypeExpanded.value = showMatches?.let { !showMatches }
                return showMatches
            }
            "activity" -> {
                val showActivityTypes = model.isCreateActActivityTypeExpanded.value
                collapseItems()
                model.isCreateActActivityTypeExpanded.value = showActivityTypes?.let { !showActivityTypes }
                return showActivityTypes
            }
            "privacy" -> {
                val showPrivacyTypes = model.isCreateActPrivacyTypeExpanded.value
                collapseItems()
                model.isCreateActPrivacyTypeExpanded.value = showPrivacyTypes?.let { !showPrivacyTypes }
                return showPrivacyTypes
            }
            "location" -> {
                // Records a screen event with the Customer.io SDK before the location screen
                // opens.
                CustomerIO.instance().track("screen_activity_location")
                val fragment = ActivitiesLocationFragment()
                (activity as MainActivity).activitiesViewModel.comingFromCreateAct = true
                replaceFragment(fragment, addToBackStack = true)
                collapseItems()
            }
            "requirements" -> {
                // Age, skill and gender requirements are edited on their own screen, through the
                // view model fields that checkIfPlayerRequirementsWereSet reads.
                replaceFragment(PlayerRequirementsFragment(), addToBackStack = true)
                collapseItems()
            }
            "championship" -> {
                val frag = PickChampionshipFragment()
                frag.availableChamps = avChamps
                addFragment(frag, addToBackStack = true)
                collapseItems()
            }
            else -> {
                collapseItems()
            }
        }
        return Unit
    }

    /**
     * All items are minimized
     */
    private fun collapseItems() {
        with((activity as MainActivity).activitiesViewModel) {
            val liveDatas = arrayOf(
                isCreateActSportTypeExpanded,
                isCreateActDateExpanded,
                isCreateActTimeExpanded,
                isCreateActMatchTypeExpanded,
                isCreateActActivityTypeExpanded,
                isCreateActPrivacyTypeExpanded
            )
            for (live in liveDatas)
                live.value = false
        }

        // After closing the sections, the labels are rebuilt from createActOpts and the keyboard
        // is hidden, so every path through onItemsClick leaves the labels current.
        setCollapsedLabelText()
        removeKeyBoard()
    }

    override fun onStop() {
        super.onStop()
        // Sections are closed whenever the fragment stops, so it comes back collapsed.
        collapseItems()
    }

    override fun onDestroy() {
        super.onDestroy()
        with((activity as MainActivity).activitiesViewModel.createActOpts) {
            // The actTypeFilter observer was registered with the activity as owner, so it outlives
            // this fragment unless removed here. The options and requirement values are then
            // returned to their defaults for the next form.
            this.actTypeFilter.removeObservers(activity!!)
            resetCreateActivityOptions()
        }
        resetPlayerRequirements()
    }

    private fun resetPlayerRequirements() {
        with((activity as MainActivity).activitiesViewModel) {
            // New LiveData instances are assigned here instead of new values being set on the
            // existing ones.
            isAgeReqExpanded = MutableLiveData(false)
            isSkillReqExpanded = MutableLiveData(false)
            currentMinAge = 1
            currentMaxAge = 100
            currentMinSkill = 1
            currentMaxSkill = 13
            myGenderOnly = false
        }
    }

    /**
     * Copies the current choices into the collapsed row labels. A null date shows the today label,
     * and the time row calls getTimeRange, which needs both the start and end times set.
     */
    private fun setCollapsedLabelText() {
        with((activity as MainActivity).activitiesViewModel.createActOpts) {
            binding.selectedSport.text = getStringFromConstantInt(this.sportTypeFilter.value)
            binding.selectedAct.text = getStringFromConstantInt(this.actTypeFilter.value)
            binding.selectedMatch.text = getStringFromConstantInt(this.matchTypeFilter.value)
            binding.selectedPrivacy.text = getStringFromConstantInt(this.privacyTypeFilter.value)
            binding.selectedDate.text = if (this.dateSelected == null)
                getString(R.string.today)
            else
                getDayFromDate(requireContext(), this.dateSelected!!)

            binding.selectedTime.text = getTimeRange()

            // Writing the description back into its field fires observeDescriptionText, which
            // stores the same text again.
            binding.description.setText(this.description)
        }
    }

    /**
     * One shared int space covers all four filters. By their string resources, 0-3 are sports, 4-5
     * match types, 6-10 activity kinds and 11-13 privacy levels. Null or any other value shows the
     * any label.
     */
    private fun getStringFromConstantInt(integer: Int?): String {
        return when (integer) {
            0 -> getString(R.string.tennis)
            1 -> getString(R.string.badminton)
            2 -> getString(R.string.squash)
            3 -> getString(R.string.padel)
            4 -> getString(R.string.singles)
            5 -> getString(R.string.doubles)
            6 -> getString(R.string.social)
            7 -> getString(R.string.friendly)
            8 -> getString(R.string.competitive)
            9 -> getString(R.string.clinic)
            10 -> getString(R.string.sparring)
            11 -> getString(R.string.everyone)
            12 -> getString(R.string.activities_buddies)
            13 -> getString(R.string.club_members)
            else -> getString(R.string.any)
        }
    }

    @SuppressLint("CheckResult")
    fun observeDescriptionText() {
        // Every text change, including the current text sent when the subscription starts, is
        // copied into createActOpts.description. The returned subscription is not kept, which is
        // why CheckResult is suppressed.
        val descriptionObservable = RxTextView.textChanges(binding.description)
        descriptionObservable.subscribe {
            (activity as MainActivity).activitiesViewModel.createActOpts.description = it.toString()
        }
    }

    @SuppressLint("CheckResult")
    fun observeTitleText() {
        // Same pattern as the description field, feeding createActOpts.title, which
        // getActivityTitle reads.
        val titleObservable = RxTextView.textChanges(binding.titleMatch)
        titleObservable.subscribe {
            (activity as MainActivity).activitiesViewModel.createActOpts.title = it.toString()
        }
    }

    @SuppressLint("WrongConstant")
    fun onAnytimeClick() {
        // Sets the start and end to 00:00 and 23:59 on today's date. getTimeRange recognises
        // exactly this pair and shows the anytime label instead of the times.
        with((activity as MainActivity).activitiesViewModel) {
            // Anytime timeFrom will always be 0:00
            this.createActOpts.timeFromSelected = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time

            // Anytime timeTo will always be 23:59
            this.createActOpts.timeToSelected = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
        }
        collapseItems()
    }

    @SuppressLint("SimpleDateFormat")
    private fun getTimeRange(): String {
        val model = (activity as MainActivity).activitiesViewModel

        val dateFormat = SimpleDateFormat("HH:mm")
        // Both times are asserted non-null here and formatted as 24-hour HH:mm.
        val startDate: String = dateFormat.format(model.createActOpts.timeFromSelected!!)
        val endDate: String = dateFormat.format(model.createActOpts.timeToSelected!!)

        val dateString = "$startDate - $endDate"

        // For example, 00:00 and 23:59 show the anytime label, while 09:00 and 11:30 show "09:00 -
        // 11:30".
        return if (dateString == "00:00 - 23:59")
            getString(R.string.anytime)
        else
            "$startDate - $endDate"
    }

    fun openDialogClinic() {
        // Pro coaches go straight to creating a clinic. Anyone else, including a player with no
        // coach type, gets a dialog about the feature with a link.
        val mainActivity = (activity as MainActivity)

        // Check if the user is a pro coach & let the book in that case.
        if (mainActivity.mMainViewModel.player.value?.coachType.equals("pro")) {
            mainActivity.activitiesViewModel.createActOpts.clickOnCreateActClinicMatch()
            return
        }
        val coachingKind = mainActivity.getString(R.string.pro_coach)
        val message = mainActivity.getString(R.string.dialog_clinic)

        val url = "https://www.sportsclub.example/coach"
        createDialog(coachingKind, message, url)
    }

    fun openDialogSparring() {
        // Sparring partners and pro coaches may create sparring sessions directly; everyone else
        // sees the explanatory dialog.
        val mainActivity = (activity as MainActivity)

        // Check if the user is a sparring or pro coach & let the book in that case.
        if (mainActivity.mMainViewModel.player.value?.coachType.equals("sparring") ||
                mainActivity.mMainViewModel.player.value?.coachType.equals("pro")) {
            mainActivity.activitiesViewModel.createActOpts.clickOnCreateActSparringMatch()
            return
        }
        val coachingKind = mainActivity.getString(R.string.sparring)
        val message = mainActivity.getString(R.string.dialog_sparring)

        val url = "https://www.sportsclub.example/sparring"
        createDialog(coachingKind, message, url)
    }

    /**
     * Creates a dialog that redirects the user
     * to the given URL.
     */
    private fun createDialog(coachingKind: String, message: String, url: String) {
        // Builds two choices: Visit opens the link through an ACTION_VIEW intent without
        // dismissing the dialog, and OK only dismisses it.
        val dialog = MultipleChoiceDialog()
        val list = LinkedList<MultipleChoiseObject>()
        list.add(MultipleChoiseObject(getString(R.string.visit)) {
            // Open Url:
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        })
        list.add(MultipleChoiseObject(getString(R.string.ok)) {
            dialog.dismiss()
        })
        dialog.setLabels(getString(R.string.coaching_kind_feature, coachingKind), message, list, false, activity)
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Builds the optional player requirements first, then refuses to submit when the location has
     * no place id, club id, latitude or longitude. A null location fails all four checks and shows
     * the missing-location dialog, so createGame and editGame can assert the location is non-null.
     */
    fun createGameOnClick() {
        val model = (activity as MainActivity).activitiesViewModel
        checkIfPlayerRequirementsWereSet { playerReqs ->
            with(model.createActOpts) {
                if (this.location?.placeId.isNullOrBlank() && this.location?.clubId.isNullOrBlank() && this.location?.latitude == null && this.location?.longitude == null) {
                    createMissingLocationDialog()
                } else {
                    if (isEditing)
                        editGame(playerReqs)
                    else
                        createGame(playerReqs)
                }
            }
        }
    }

    /**
     * Assembles a new ActivityGC from createActOpts, leaving id, owner, attendees, club and the
     * join fields null, and passes saveGame as the callback to createActivityGC. The four filter
     * values are asserted non-null, and the championship's uuid and name are null when none was
     * chosen.
     */
    private fun createGame(playerReqs: PlayerRequirements?) {
        val model = (activity as MainActivity).activitiesViewModel.createActOpts

        val championship = ActivityChampionship(
            (activity as MainActivity).activitiesViewModel.selectedChampForActivity.value?.uuid,
            (activity as MainActivity).activitiesViewModel.selectedChampForActivity.value?.name,
        )
        val activityType = getActivityTypeString(model.actTypeFilter.value!!)
        val bookedCourt = model.bookedCourt
        val description = model.description
        val endDateTime = getTimeToSelected()
        val location = model.location!!
        val matchType = getActivityMatchString(model.matchTypeFilter.value!!)
        val name = getActivityTitle()
        val privacyType = getActivityPrivacyString(model.privacyTypeFilter.value!!)
        val sport = getActivitySportString(model.sportTypeFilter.value!!)
        val startDateTime = getTimeFromSelected()
        val reservation = ActivityGC(
            activityType = activityType,
            attendees = null,
            booked = bookedCourt,
            canJoin = null,
            canceled = null,
            championship = championship,
            club = null,
            description = description,
            endDateTime = endDateTime,
            gameOn = null,
            canNotJoinReason = null,
            activityId = null,
            location = location,
            matchType = matchType,
            name = name,
            owner = null,
            privacyType = privacyType,
            playerRequirements = playerReqs,
            sport = sport,
            startDateTime = startDateTime
        )
        (activity as MainActivity).activitiesViewModel.createActivityGC(reservation) {
            saveGame()
        }
    }

    /**
     * Builds the same payload as createGame, but the id, attendees, join state, club, owner,
     * gameOn and cannot-join reason are copied from activityToEdit. Those fields go back
     * unchanged, while the form fields come from createActOpts.
     */
    private fun editGame(playerReqs: PlayerRequirements?) {
        val model = (activity as MainActivity).activitiesViewModel.createActOpts

        val championship = ActivityChampionship(
            (activity as MainActivity).activitiesViewModel.selectedChampForActivity.value?.uuid,
            (activity as MainActivity).activitiesViewModel.selectedChampForActivity.value?.name,
        )
        val id = activityToEdit?.activityId
        val activityType = getActivityTypeString(model.actTypeFilter.value!!)
        val attendees = activityToEdit?.attendees
        val bookedCourt = model.bookedCourt
        val canJoin = activityToEdit?.canJoin
        val canceled = activityToEdit?.canceled
        val club = activityToEdit?.club
        val description = model.description
        val endDateTime = getTimeToSelected()
        val gameOn = activityToEdit?.gameOn
        val location = model.location!!
        val matchType = getActivityMatchString(model.matchTypeFilter.value!!)
        val name = getActivityTitle()
        val owner = activityToEdit?.owner
        val privacyType = getActivityPrivacyString(model.privacyTypeFilter.value!!)
        val sport = getActivitySportString(model.sportTypeFilter.value!!)
        val startDateTime = getTimeFromSelected()
        val reservation = ActivityGC(
            activityId = id,
            activityType = activityType,
            attendees = attendees,
            booked = bookedCourt,
            canJoin = canJoin,
            canceled = canceled,
            championship = championship,
            club = club,
            description = description,
            endDateTime = endDateTime,
            gameOn = gameOn,
            canNotJoinReason = activityToEdit?.canNotJoinReason,
            location = location,
            matchType = matchType,
            name = name,
            owner = owner,
            privacyType = privacyType,
            playerRequirements = playerReqs,
            sport = sport,
            startDateTime = startDateTime
        )
        (activity as MainActivity).activitiesViewModel.editActivityGC(reservation) {
            saveGame()
        }
    }

    /**
     * Sets isFirstTime and onlyHasToReload on the shared view model before popping back, so
     * whatever reads those flags sees them on return.
     */
    private fun saveGame() {
        (activity as MainActivity).activitiesViewModel.let {
            it.isFirstTime = true
            it.onlyHasToReload = true
            onBackPressed()
        }
    }

    private fun getActivityTitle(): String {
        val model = (activity as MainActivity).activitiesViewModel.createActOpts
        // A blank title falls back to the hint that setMatchCreatorName built from the player's
        // name and the activity type.
        return if (model.title.isNullOrBlank()) binding.titleMatch.hint.toString() else model.title.toString()
    }

    /**
     * When every value still has its default (age 1-100, skill 1-13, gender unchecked), the
     * callback gets null. Otherwise all three parts are built. For example, ages 18-40 with skill
     * 1-13 and gender unchecked give an age range, a null gender and a null ITN range.
     */
    private fun checkIfPlayerRequirementsWereSet(function: (playerReqs: PlayerRequirements?) -> Unit) {
        val model = (activity as MainActivity).activitiesViewModel
        with(model) {
            if (currentMinAge == 1 && currentMaxAge == 100 && currentMinSkill == 1 && currentMaxSkill == 13 && !myGenderOnly) {
                function(null)
            } else {
                val ageRange = AgeRange(this.currentMaxAge, this.currentMinAge)
                val gender = getGenderRequirement((activity as MainActivity).mMainViewModel.player.value?.gender, myGenderOnly)
                // Skill steps are turned into ITN values by getSkillValue before getITNRange
                // checks them.
                val itnRange = getITNRange(getSkillValue(currentMaxSkill), getSkillValue(currentMinSkill))
                val playerReq = PlayerRequirements(
                    age = ageRange,
                    gender = gender,
                    itn = itnRange
                )
                function(playerReq)
            }
        }
    }

    private fun getITNRange(currentMaxSkill: Double, currentMinSkill: Double): ItnRange? {
        // The full range, steps 1 and 13 (ITN 1.0 to 10.3), sends no ITN range at all. For
        // example, steps 3 to 13 give ItnRange(3.0, 10.3).
        return if (currentMaxSkill == 10.3 && currentMinSkill == 1.0) {
            null
        } else {
            ItnRange(currentMinSkill, currentMaxSkill)
        }
    }

    /**
     * Joins the day from dateSelected with the hour, minute and second from timeFromSelected using
     * Date's local-time setters, then formats the result as ISO-8601 UTC. The Date held in
     * dateSelected is changed in place. For example, a start of 18:30 moves the chosen day to
     * 18:30:00 local before conversion.
     */
    private fun getTimeFromSelected(): String {
        val calendar = (activity as MainActivity).activitiesViewModel.createActOpts.dateSelected!!
        val calendar2 = (activity as MainActivity).activitiesViewModel.createActOpts.timeFromSelected!!
        calendar.hours = calendar2.hours
        calendar.minutes = calendar2.minutes
        calendar.seconds = calendar2.seconds

        return DateHelper.toISO8601UTC(calendar)
    }

    /**
     * Performs the same merge with the end time. createGame and editGame call it before
     * getTimeFromSelected, and each call overwrites the time on the shared date.
     */
    private fun getTimeToSelected(): String {
        val calendar = (activity as MainActivity).activitiesViewModel.createActOpts.dateSelected!!
        val calendar2 = (activity as MainActivity).activitiesViewModel.createActOpts.timeToSelected!!
        calendar.hours = calendar2.hours
        calendar.minutes = calendar2.minutes
        calendar.seconds = calendar2.seconds

        return DateHelper.toISO8601UTC(calendar)
    }

    /**
     * The player's gender is sent, upper-cased, only when the same-gender flag is set and the
     * gender is known; otherwise the result is null.
     */
    private fun getGenderRequirement(gender: String?, myGenderOnly: Boolean): String? {
        return if (myGenderOnly && !gender.isNullOrBlank()) {
            gender.uppercase()
        } else {
            null
        }
    }

    /**
     * Shows a single OK choice, with the set-location text as the title and an empty message.
     */
    private fun createMissingLocationDialog() {
        val dialog = MultipleChoiceDialog()
        val list = LinkedList<MultipleChoiseObject>()
        list.add(MultipleChoiseObject(getString(R.string.ok)) {
            dialog.dismiss()
        })
        dialog.setLabels(getString(R.string.set_location), "", list, false, activity)
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Hiding the keyboard here covers both the toolbar close icon and saveGame.
        removeKeyBoard()
    }

    /**
     * Maps skill steps to ITN values: 1-10 stay as they are, 11 becomes 10.1, 12 becomes 10.2, and
     * 13 or any value outside 1-12 becomes 10.3.
     */
    private fun getSkillValue(currentMaxSkill: Int): Double {
        return when {
            currentMaxSkill in 1..10 -> {
                currentMaxSkill.toDouble()
            }
            currentMaxSkill == 11 -> {
                10.1
            }
            currentMaxSkill == 12 -> {
                10.2
            }
            else -> {
                10.3
            }
        }
    }
}
