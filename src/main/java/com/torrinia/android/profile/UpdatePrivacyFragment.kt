/*
 * Lets the user edit the current player's privacy settings inside SettingsActivity, using the
 * activity-scoped MyProfileViewModel that sibling fragments share. onCreate copies the activity's
 * player into the view model. onCreateView hands that player's privacySettings to an
 * UpdatePrivacyAdapter, whose callback writes edits back and flags changes. Back navigation shows
 * a spinner and leaves only after savePrivacySettings finishes.
 */
package com.torrinia.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.UpdatePrivacyAccountBinding

class UpdatePrivacyFragment : FeatureFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView, so the adapter below sees this player; the cast requires
        // the host to be SettingsActivity.
        myProfileViewModel.mPlayer.value = (activity as SettingsActivity).currentPlayer
    }

    val myProfileViewModel: MyProfileViewModel by activityViewModels()

    private lateinit var binding: UpdatePrivacyAccountBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.update_privacy_account, container, false
        )

        binding.viewModel = myProfileViewModel
        binding.lifecycleOwner = this

        binding.containerPrivacyRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.containerPrivacyRecyclerview.adapter =
            UpdatePrivacyAdapter(myProfileViewModel.mPlayer.value?.privacySettings) {
                myProfileViewModel.mPlayer.value?.privacySettings = it
                myProfileViewModel.haveBeenChanges = true
            }

        return binding.root

    }

    override fun onStart() {
        super.onStart()
        val settingsActivity = activity as SettingsActivity
        with(settingsActivity) {

            titleText.text = getString(R.string.privacy_title)
            backIcon.setOnClickListener { onBackPressed() }
        }

    }

    override fun onBackPressed() {
        binding.loadingSpinner.show()
        myProfileViewModel.savePrivacySettings {
            super.onBackPressed()
        }

    }

}
