/*
 * Lets the user pick the current player's sport inside SettingsActivity through the shared,
 * activity-scoped MyProfileViewModel. onCreate loads the activity's player into the view model,
 * and the adapter starts from that player's sport. Each tap writes the chosen sport back and sets
 * haveBeenChanges from the adapter's comparison. Back navigation leaves only after
 * onSaveChangesAction runs its completion.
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
import com.torrinia.torrinia.databinding.UpdateSportAccountBinding
import java.util.Locale

class UpdateSportFragment : FeatureFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myProfileViewModel.mPlayer.value = (activity as SettingsActivity).currentPlayer
    }

    val myProfileViewModel: MyProfileViewModel by activityViewModels()

    private lateinit var binding: UpdateSportAccountBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.update_sport_account, container, false
        )

        binding.viewModel = myProfileViewModel
        binding.lifecycleOwner = this

        with(binding.containerSportsRecyclerview) {
            layoutManager = LinearLayoutManager(this@UpdateSportFragment.context)
            adapter = UpdateSportAdapter(
                myProfileViewModel.mPlayer.value?.sport?.lowercase(Locale.ROOT)
            ) { isChanged, selectedSport ->
                myProfileViewModel.mPlayer.value?.sport = selectedSport
                // Assigned rather than set to true, so tapping back to the original sport clears
                // the flag.
                myProfileViewModel.haveBeenChanges = isChanged

            }
        }
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        val settingsActivity = activity as SettingsActivity
        with(settingsActivity) {
            titleText.text = getString(R.string.update_sports)
            backIcon.setOnClickListener { onBackPressed() }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed runs only when the view model invokes this completion.
        myProfileViewModel.onSaveChangesAction {
            super.onBackPressed()
        }
    }
}
