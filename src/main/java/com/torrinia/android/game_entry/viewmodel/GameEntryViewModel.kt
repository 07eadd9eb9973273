/*
 * Exposes the game-entry screen state held in one ObservableFields instance: the continue,
 * add-game and double-button flags, the two scores, edit mode, the item count and scrolling. Reads
 * and the score setters pass straight through to the fields. Each setValue method and
 * setScrollingValue also calls notifyChange afterwards, so bound views refresh.
 */
package com.torrinia.android.game_entry.viewmodel

import androidx.lifecycle.ViewModel

class GameEntryViewModel : ViewModel() {
    val observableFields = ObservableFields()

    val isPossibleToContinue: Boolean
        get() = observableFields.isPossibleToContinue

    val isPossibleToAddGame: Boolean
        get() = observableFields.isPossibleToAddGame

    val isDoubleButton: Boolean
        get() = observableFields.isDoubleButton

    var leftScore: Int
        get() = observableFields.leftScore
        set(value) { observableFields.leftScore = value}

    var rightScore: Int
        get() = observableFields.rightScore
        set(value) { observableFields.rightScore = value }

    /**
     * Unlike setValueDoubleButton and the other setValue methods, this setter makes no
     * notifyChange call after it writes the field.
     */
    fun setEditMode(editMode: Boolean) {
            observableFields.editMode = editMode }

    fun setValueDoubleButton(doubleButton: Boolean) {
        observableFields.isDoubleButton = doubleButton
        observableFields.notifyChange()
    }

    fun setValuePossibleToContinue(possibleToContinue: Boolean) {
        observableFields.isPossibleToContinue = possibleToContinue
        observableFields.notifyChange()
    }

    fun setValuePossibleToAddGame(possibleToAddGame: Boolean) {
        observableFields.isPossibleToAddGame = possibleToAddGame
        observableFields.notifyChange()
    }

    fun setValueItems(nItems: Int) {
        observableFields.nItems = nItems
        observableFields.notifyChange()
    }

    fun setScrollingValue(isScrolling: Boolean) {
        observableFields.isScrolling = isScrolling
        observableFields.notifyChange()
    }
}
