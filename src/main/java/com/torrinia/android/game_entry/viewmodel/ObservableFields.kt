/*
 * Bindable UI flags, counters and scores. Only editMode notifies bindings when assigned, so
 * changes to the other fields show only when something else triggers a refresh.
 */
package com.torrinia.android.game_entry.viewmodel

import androidx.databinding.BaseObservable

class ObservableFields : BaseObservable() {
    var isDoubleButton: Boolean = false
    var isPossibleToContinue: Boolean = false
    var isPossibleToAddGame: Boolean = false
    var editMode: Boolean = false
        set(editMode) {
            // notify bindings of the editMode change
            field = editMode; notifyPropertyChanged(22)
        }
    var isScrolling: Boolean = false
    var nItems: Int = 0
    var leftScore: Int = 0
    var rightScore: Int = 0
}
