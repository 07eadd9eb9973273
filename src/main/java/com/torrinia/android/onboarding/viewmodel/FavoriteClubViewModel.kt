/*
 * Declares an empty view model that only passes the Application to ObservableViewModel.
 */
package com.torrinia.android.onboarding.viewmodel

import android.app.Application

import com.torrinia.android.ObservableViewModel

class FavoriteClubViewModel(application: Application):ObservableViewModel<Any>(application) {
}
