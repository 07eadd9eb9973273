/*
 * Holds the in-progress choices of an activity-creation form in one shared object. These are title
 * and description text, the chosen championship, location and club, four LiveData selectors that
 * each hold one integer code, a booked-court flag, and a date with a from/to time window. Click
 * handlers write fixed codes into the selectors. resetCreateActivityOptions restores the defaults
 * that the init block sets, so the same instance can be reused for a new form after it has been
 * filled.
 */
package com.torrinia.android.activities.utils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

import com.torrinia.android.activities.model.Location
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.reservation.ActivityChampionship

import java.util.Calendar
import java.util.Date

class CreateActivityOptions : BaseObservable() {

    // Our singleton instance to keep across each instance of the class
    companion object {
        private var singletonInstance: CreateActivityOptions? = null
        /**
         * Creates the instance on the first call and returns that same object afterwards, so every
         * caller reads and writes one shared form state until it is reset.
         */
        fun getMySingletonInstance(): CreateActivityOptions {
            if (singletonInstance == null) {
                singletonInstance = CreateActivityOptions()
            }

            return singletonInstance!!
        }
    }

    var title = ""
    var description = ""
    var champ: ActivityChampionship? = null
    var location: Location? = null
    var locationClub: Club? = null

    // Data to show/hide wigets and set values
    val sportTypeFilter = MutableLiveData<Int>()
    /**
     * Each selector holds a single code at a time. matchTypeFilter gets 4, 5 or 6 from its click
     * handlers, actTypeFilter 7 to 10, sportTypeFilter 0 to 3 and privacyTypeFilter 11 to 13.
     */
    val matchTypeFilter = MutableLiveData<Int>()
    val actTypeFilter = MutableLiveData<Int>()
    val privacyTypeFilter = MutableLiveData<Int>()

    @Bindable
    var bookedCourt = false
        set(value) {
            field = value
            // Passes the fixed id 10 to the data binding notifier, so views bound to that id
            // refresh on every change, including changes made through createActSwitchBookedCourt.
            notifyPropertyChanged(10)
        }

    /**
     * These three dates have no initializer here; the init block assigns them, and
     * resetCreateActivityOptions assigns them again.
     */
    @Bindable
    var dateSelected: Date?

    @Bindable
    var timeFromSelected: Date?

    @Bindable
    var timeToSelected: Date?

    fun clickOnCreateActSingles() {
        // Selecting a match type overwrites the previous code rather than adding to it.
        matchTypeFilter.value = 4
    }

    fun clickOnCreateActDoubles() {
        matchTypeFilter.value = 5
    }

    fun clickOnCreateActSocial() {
        matchTypeFilter.value = 6
    }

    fun createActSwitchBookedCourt() {
        bookedCourt = !bookedCourt
    }

    fun clickOnCreateActFriendlyMatch() {
        actTypeFilter.value = 7
    }

    fun clickOnCreateActCompetitiveMatch() {
        actTypeFilter.value = 8
    }

    fun clickOnCreateActClinicMatch() {
        actTypeFilter.value = 9
    }

    fun clickOnCreateActSparringMatch() {
        actTypeFilter.value = 10
    }

    fun clickOnCreateActTennis() {
        sportTypeFilter.value = 0
    }

    fun clickOnCreateActBadminton() {
        sportTypeFilter.value = 1
    }

    fun clickOnCreateActSquash() {
        sportTypeFilter.value = 2
    }

    fun clickOnCreateActPadel() {
        sportTypeFilter.value = 3
    }

    fun clickOnCreateActEveryonePrivacy() {
        privacyTypeFilter.value = 11
    }

    fun clickOnCreateActBuddiesPrivacy() {
        privacyTypeFilter.value = 12
    }

    fun clickOnCreateActMemberPrivacy() {
        privacyTypeFilter.value = 13
    }

    /**
     * Restores the same selector and date defaults as init. It also clears title, description,
     * championship, location and club, and sets bookedCourt to false. LiveData.setValue must run
     * on the main thread, so this method must be called there.
     */
    fun resetCreateActivityOptions() {
        title = ""
        description = ""
        champ = null
        location = null
        locationClub = null

        //Filters
        sportTypeFilter.value = 0
        matchTypeFilter.value = 4
        actTypeFilter.value = 7
        privacyTypeFilter.value = 11
        // The default date is the current moment, including the time of day.
        dateSelected = Calendar.getInstance().time

        val startCalendar = Calendar.getInstance()
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0
        // The window starts at today's midnight: a reset at 15:42 gives today 00:00:00.000.
        timeFromSelected = startCalendar.time

        val endCalendar = Calendar.getInstance()
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        // The window ends at today 23:59:00.000, not at the last millisecond, so the final minute
        // of the day lies outside it.
        endCalendar[Calendar.SECOND] = 0
        endCalendar[Calendar.MILLISECOND] = 0
        timeToSelected = endCalendar.time
        bookedCourt = false
    }

    /**
     * Kotlin runs initializers in textual order, so the LiveData fields above already exist when
     * this block sets their values. Because setValue is called here, the first
     * getMySingletonInstance call has to come from the main thread.
     */
    init {

        sportTypeFilter.value = 0
        matchTypeFilter.value = 4
        actTypeFilter.value = 7
        privacyTypeFilter.value = 11
        dateSelected = Calendar.getInstance().time

        val startCalendar = Calendar.getInstance()
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0
        timeFromSelected = startCalendar.time

        val endCalendar = Calendar.getInstance()
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 0
        endCalendar[Calendar.MILLISECOND] = 0
        timeToSelected = endCalendar.time
    }

}
