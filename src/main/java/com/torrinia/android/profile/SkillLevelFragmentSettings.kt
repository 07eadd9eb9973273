/*
 * Reuses the onboarding skill-level screen inside SettingsActivity. onCreate seeds a view model
 * scoped to this fragment with the activity's current player. onStart takes over the activity
 * toolbar and buttons, and onStop reverses the Continue button change. Back saves the rating only
 * when the static SettingsActivity.needSaveRateChanges flag is set.
 */
package com.torrinia.android.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.onboarding.view.BaseOnBoardingFragment
import com.torrinia.android.onboarding.view.NationalRatingFragment
import com.torrinia.android.onboarding.view.SkillLevelFragment
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import kotlin.TypeCastException

class SkillLevelFragmentSettings : SkillLevelFragment() {

  /**
   * viewModels() scopes this to the fragment, so it is separate from the activity-wide instance
   * that the settings fragment uses.
   */
  private val myProfileViewModel: MyProfileViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    myProfileViewModel.mPlayer.value = (activity as SettingsActivity).currentPlayer

  }

  override fun onStart() {
    super.onStart()

    (activity as SettingsActivity).run {
      toolbarSettings.visibility = View.VISIBLE
      titleText.text = getString(R.string.itn_skill_level_title)
      backIcon.setOnClickListener {
        onBackPressed()
      }
    }

    // Continue belongs to the onboarding flow, so it is hidden here and shown again in onStop.
    activity?.findViewById<Button>(R.id.btnContinue)?.visibility = View.GONE

    activity?.findViewById<Button>(R.id.btnChooseSkillLevel)
        ?.setOnClickListener { goToNationaRating() }
    activity?.findViewById<Button>(R.id.btnOfficialRating)
        ?.setOnClickListener{
          BaseOnBoardingFragment.replaceFragment(
            this.activity as AppCompatActivity,
            SkillLevelListFragmentSettings.create()
          )
        }
  }

  override fun onBackPressed() {
    binding.loadingSpinner.show()
    setPlayerRatingFromSettings()
    // Clears the flag right after the save starts, not in the callback, so a second Back before
    // the save returns does not save again.
    if(SettingsActivity.needSaveRateChanges){
      myProfileViewModel.onSaveSkillsClick {
        binding.loadingSpinner.hide()
        // Leaves the screen only after the save callback hides the spinner.
        super.onBackPressed()
      }
      SettingsActivity.needSaveRateChanges = false
    }else{
      binding.loadingSpinner.hide()
      super.onBackPressed()
    }
  }

  private fun goToNationaRating() {
    binding.loadingSpinner.show()
    onBoardingViewModel.getOfficialRatingRaw(
        "st",
        TorriNiaApplication.getUserData().userId
    ) {
      // A failed cast of the host activity skips navigation, but the spinner is still hidden.
      try {
        BaseOnBoardingFragment.replaceFragment(
          requireActivity() as AppCompatActivity,
          NationalRatingFragment.create(it)
        )
        binding.loadingSpinner.hide()
      } catch (e: TypeCastException) {
        e.printStackTrace()
        binding.loadingSpinner.hide()
      }
    }

  }

  override fun onStop() {
      super.onStop()

      binding.loadingSpinner.hide()

      activity?.findViewById<Button>(R.id.btnContinue)?.visibility = View.VISIBLE
  }

  override fun onDestroy() {
    super.onDestroy()
    // Resets a static flag from SkillLevelFragment so its value does not carry into the next
    // screen that reads it.
    SkillLevelFragment.ratingHasBeenClearWithoutSaving = false
  }


}
