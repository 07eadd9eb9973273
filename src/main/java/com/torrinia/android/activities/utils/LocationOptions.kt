/*
 * Holds three bindable search-state flags (searchTextClean, searchLoading, emptyResult) in one
 * shared instance. Each setter notifies its own binding id, so bound views update.
 */
package com.torrinia.android.activities.utils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class LocationOptions : BaseObservable() {

    // Our singleton instance to keep across each instance of the class
    companion object {
        private var singletonInstance: LocationOptions? = null
        @Synchronized
        fun getMySingletonInstance(): LocationOptions {
            if (singletonInstance == null) {
                singletonInstance = LocationOptions()
            }

            return singletonInstance!!
        }
    }

    @Bindable
    var searchTextClean = true
        set(value) {
            field = value
            notifyPropertyChanged(53)
        }

    @Bindable
    var searchLoading = false
        set(value) {
            field = value
            notifyPropertyChanged(52)
        }

    @Bindable
    var emptyResult = true
        set(value) {
            field = value
            notifyPropertyChanged(23)
        }

}
