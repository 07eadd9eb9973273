/*
 * Club search view model that adds nothing to ObservableViewModel.
 */
package com.torrinia.android.onboarding.viewmodel

import android.app.Application

import com.torrinia.android.ObservableViewModel

class SearchClubViewModel(application: Application) : ObservableViewModel<Any>(application)
