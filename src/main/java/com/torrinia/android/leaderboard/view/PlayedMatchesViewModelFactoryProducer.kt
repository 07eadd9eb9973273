/*
 * Returns the hosting activity's default ViewModel factory on each call, so view models are
 * created by the activity's own factory.
 */
package com.torrinia.android.leaderboard.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class PlayedMatchesViewModelFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
