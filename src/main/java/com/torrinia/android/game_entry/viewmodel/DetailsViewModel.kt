/*
 * Declares a view model that holds a GameDetail through ObservableViewModel and adds no members of
 * its own.
 */
package com.torrinia.android.game_entry.viewmodel

import android.app.Application
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.game_entry.model.GameDetail

class DetailsViewModel(application: Application) : ObservableViewModel<GameDetail>(application)
