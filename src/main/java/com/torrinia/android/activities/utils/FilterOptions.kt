/*
 * Keeps the user's activity filter in one shared object: a location plus three sets of integer
 * codes (sports 0 to 3, match types 4 to 6, activity types 7 to 10). Bindable boolean flags mirror
 * the codes and drive the filter widgets. Each click handler flips one flag, adds or removes the
 * matching code so flag and set stay in step, then recomputes whether the reset control shows.
 * resetValues restores the full sets and all flags. cloneFilterOptions copies one instance's
 * selections into another.
 */
package com.torrinia.android.activities.utils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.torrinia.android.activities.model.Location

class FilterOptions : BaseObservable() {

    // Our singleton instance to keep across each instance of the class
    companion object {
        private var singletonInstance: FilterOptions? = null
        /**
         * Creates the instance on the first call and returns that same object afterwards, so all
         * callers share one filter state.
         */
        fun getMySingletonInstance(): FilterOptions {
            if (singletonInstance == null) {
                singletonInstance = FilterOptions()
            }

            return singletonInstance!!
        }

        /**
         * Copies location, locationName, every selection flag and newsNotifications from origin to
         * destiny. Set contents are copied element by element, so destiny keeps its own set
         * objects and later toggles on one instance do not change the other. resetVisible is not
         * copied. The return value is always Unit.
         */
        fun cloneFilterOptions(destiny: FilterOptions, origin: FilterOptions): Unit? {
            destiny.location = origin.location
            destiny.locationName = origin.locationName

            // Clearing before addAll makes destiny match origin exactly. With addAll alone,
            // destiny {0,1,2,3} and origin {1} would leave destiny at {0,1,2,3}.
            destiny.matchTypeFilter.clear()
            destiny.matchTypeFilter.addAll(origin.matchTypeFilter)
            destiny.actTypeFilter.clear()
            destiny.actTypeFilter.addAll(origin.actTypeFilter)
            destiny.sportTypeFilter.clear()
            destiny.sportTypeFilter.addAll(origin.sportTypeFilter)

            destiny.tennisClicked = origin.tennisClicked
            destiny.badmintonClicked = origin.badmintonClicked
            destiny.squashClicked = origin.squashClicked
            destiny.padelClicked = origin.padelClicked

            destiny.singlesClicked = origin.singlesClicked
            destiny.doublesClicked = origin.doublesClicked
            destiny.socialClicked = origin.socialClicked

            destiny.newsNotifications = origin.newsNotifications

            destiny.friendlyMatchClicked = origin.friendlyMatchClicked
            destiny.competitiveMatchClicked = origin.competitiveMatchClicked
            destiny.clinicMatchClicked = origin.clinicMatchClicked
            destiny.sparringMatchClicked = origin.sparringMatchClicked
            return Unit
        }
    }

    // Values to filter activities
    var location: Location = Location(null, null, null, null, null, null)
    /**
     * Every code starts selected, which is the state in which checkResetButton hides the reset
     * control. The private setters mean only this class can replace the set objects.
     */
    var sportTypeFilter: MutableSet<Int> = mutableSetOf(0,1,2,3)
        private set
    var actTypeFilter: MutableSet<Int> = mutableSetOf(7,8,9,10)
        private set
    var matchTypeFilter: MutableSet<Int> = mutableSetOf(4,5,6)
        private set

    // Data to show/hide wigets and set values
    @Bindable
    var locationName: String = ""
        set(value) {
            field = value
            // Each bindable setter passes its own fixed id to notifyPropertyChanged, so views
            // bound to that id refresh. The ids in this class are all distinct.
            notifyPropertyChanged(36)
        }

    @Bindable
    var tennisClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(60)
        }

    @Bindable
    var badmintonClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }

    @Bindable
    var squashClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(58)
        }

    @Bindable
    var padelClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }

    @Bindable
    var singlesClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    @Bindable
    var doublesClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    @Bindable
    var socialClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(56)
        }

    /**
     * This flag has no code in any set. It matters only to checkResetButton, where false alone is
     * enough to show the reset control.
     */
    @Bindable
    var newsNotifications = true
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }

    @Bindable
    var friendlyMatchClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(27)
        }

    @Bindable
    var competitiveMatchClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }

    @Bindable
    var clinicMatchClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    @Bindable
    var sparringMatchClicked = true
        set(value) {
            field = value
            notifyPropertyChanged(57)
        }

    @Bindable
    var resetVisible = false
        set(value) {
            // Within this class, only checkResetButton assigns this flag.
            field = value
            notifyPropertyChanged(51)
        }

    fun clickOnFilterTennis() {
        // The order of steps matters: the flag is flipped first, and its new value decides whether
        // code 0 is added or removed. With tennis selected, a click sets tennisClicked to false
        // and removes 0, leaving {1,2,3}. The other click handlers follow the same pattern.
        tennisClicked = !tennisClicked
        modifyFilteringItemList(sportTypeFilter, tennisClicked, 0)
        checkResetButton()
    }

    fun clickOnFilterBadminton() {
        badmintonClicked = !badmintonClicked
        modifyFilteringItemList(sportTypeFilter, badmintonClicked, 1)
        checkResetButton()
    }

    fun clickOnFilterSquash() {
        squashClicked = !squashClicked
        modifyFilteringItemList(sportTypeFilter, squashClicked, 2)
        checkResetButton()
    }

    fun clickOnFilterPadel() {
        padelClicked = !padelClicked
        modifyFilteringItemList(sportTypeFilter, padelClicked, 3)
        checkResetButton()
    }

    fun clickOnFilterSingles() {
        singlesClicked = !singlesClicked
        modifyFilteringItemList(matchTypeFilter, singlesClicked, 4)
        checkResetButton()
    }

    fun clickOnFilterDoubles() {
        doublesClicked = !doublesClicked
        modifyFilteringItemList(matchTypeFilter, doublesClicked, 5)
        checkResetButton()
    }

    fun clickOnFilterSocial() {
        socialClicked = !socialClicked
        modifyFilteringItemList(matchTypeFilter, socialClicked, 6)
        checkResetButton()
    }

    fun filterSwitchNotifications() {
        // Toggles only the flag, with no set involved, then rechecks whether the reset control
        // shows.
        newsNotifications = !newsNotifications
        checkResetButton()
    }

    fun clickOnFilterFriendlyMatch() {
        friendlyMatchClicked = !friendlyMatchClicked
        modifyFilteringItemList(actTypeFilter, friendlyMatchClicked, 7)
        checkResetButton()
    }

    fun clickOnFilterCompetitiveMatch() {
        competitiveMatchClicked = !competitiveMatchClicked
        modifyFilteringItemList(actTypeFilter, competitiveMatchClicked, 8)
        checkResetButton()
    }

    fun clickOnFilterClinicMatch() {
        clinicMatchClicked = !clinicMatchClicked
        modifyFilteringItemList(actTypeFilter, clinicMatchClicked, 9)
        checkResetButton()
    }

    fun clickOnFilterSparringMatch() {
        sparringMatchClicked = !sparringMatchClicked
        modifyFilteringItemList(actTypeFilter, sparringMatchClicked, 10)
        checkResetButton()
    }

    /**
     * Because the target is a set, adding a code that is already present or removing one that is
     * already absent changes nothing. Repeated calls with the same flag therefore leave the set as
     * it is.
     */
    private fun modifyFilteringItemList(array: MutableSet<Int>, valueAdd: Boolean, valueId: Int) {
        if (!valueAdd) {
            array.remove(valueId)
        } else {
            array.add(valueId)
        }
    }

    fun checkResetButton() {
        // The reset control shows whenever any set is below its full size or notifications are
        // off. It compares sizes, not contents, and this works because each set only receives
        // codes from its own handlers. Example: sports {1,2,3} has size 3 rather than 4, so
        // resetVisible becomes true. Re-adding 0 brings the size back to 4, and with the other
        // sets full and notifications on, the result is false.
        resetVisible = sportTypeFilter.size != 4 ||
                actTypeFilter.size != 4 ||
                matchTypeFilter.size != 3 ||
                !newsNotifications
    }

    /**
     * Replaces each set with a new instance instead of clearing it, so any code still holding the
     * previous set keeps the old contents. All flags return to true, but resetVisible is not
     * touched here. A later checkResetButton call gives false, because every set is then full.
     */
    fun resetValues(myLocation: Location) {
        location = myLocation
        val  mySportTypeFilter = mutableSetOf<Int>()
        for (item in arrayOf(0,1,2,3)) {
            mySportTypeFilter.add(item)
        }
        sportTypeFilter = mySportTypeFilter
        val  myActTypeFilter = mutableSetOf<Int>()
        for (item in arrayOf(7,8,9,10)) {
            myActTypeFilter.add(item)
        }
        actTypeFilter = myActTypeFilter
        val  myMatchTypeFilter = mutableSetOf<Int>()
        for (item in arrayOf(4,5,6)) {
            myMatchTypeFilter.add(item)
        }
        matchTypeFilter = myMatchTypeFilter
        tennisClicked = true
        badmintonClicked = true
        squashClicked = true
        padelClicked = true
        singlesClicked = true
        doublesClicked = true
        socialClicked = true
        newsNotifications = true
        friendlyMatchClicked = true
        competitiveMatchClicked = true
        clinicMatchClicked = true
        sparringMatchClicked = true
    }

}
