/*
 * Returns the hosting activity's ViewModelStore, so view models obtained through it live as long
 * as the activity.
 */
package com.torrinia.android.leaderboard.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class CardViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
