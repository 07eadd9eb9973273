/*
 * Shows the onboarding skill-level list inside the settings activity and keeps the profile view
 * model's player in step with it. On creation it copies the activity's current player into
 * MyProfileViewModel. While the fragment is started, the activity's app bar is hidden and the
 * settings title and back icon are rewired, and onStop shows the app bar again.
 */
package com.torrinia.android.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.AppBarLayout
import com.torrinia.android.onboarding.view.SkillLevelListFragment
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R

class SkillLevelListFragmentSettings : SkillLevelListFragment() {
    private val myProfileViewModel: MyProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to SettingsActivity means this fragment can only be hosted by that activity;
        // any other host throws a ClassCastException here and in onStart.
        myProfileViewModel.mPlayer.value = (activity as SettingsActivity).currentPlayer
    }

    override fun onStart() {
        super.onStart()
        // The settings screen shows its own title bar, so the activity's app bar is hidden meanwhile
        (activity as AppCompatActivity).findViewById<AppBarLayout>(
            R.id.app_bar
        ).visibility = View.GONE
        (activity as SettingsActivity).apply {
            titleText.text = getString(R.string.itn_skill_level_title)

            backIcon.setOnClickListener {
                // The player edited in the onboarding list is copied back into the profile view
                // model before leaving, so the profile screen sees the chosen skill level.
                myProfileViewModel.mPlayer.value = onboardViewModel.player
                onBackPressed()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).findViewById<AppBarLayout>(
            R.id.app_bar
        ).visibility = View.VISIBLE
    }

    companion object {
        fun create() =
            SkillLevelListFragmentSettings()
    }

}
