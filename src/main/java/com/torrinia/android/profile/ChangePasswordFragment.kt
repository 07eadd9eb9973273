/*
 * Shows a change-password form bound to the activity-scoped MyProfileViewModel and keeps the host
 * SettingsActivity's check icon in step with it. After the view is created, each of the three
 * fields reruns isCorrectPassword on every text change, and the icon is opaque and clickable only
 * while the view model holds non-blank values for all three. onStart sets up the title, back
 * button and icon, and onStop hides the icon. New-password text also feeds the view model's
 * strength check.
 */
package com.torrinia.android.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ChangePasswordAccountNewestBinding
import com.jakewharton.rxbinding2.widget.RxTextView

class ChangePasswordFragment : FeatureFragment() {

  lateinit var binding: ChangePasswordAccountNewestBinding

  /**
   * Scoped to the activity, so the password values and save handling belong to the
   * SettingsActivity's view model rather than being reset with this fragment.
   */
  private val myProfileViewModel: MyProfileViewModel by activityViewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    binding =
      DataBindingUtil.inflate(
        inflater, R.layout.change_password_account_newest, container, false
      )
    binding.viewModel = myProfileViewModel
    binding.fragment = this
    binding.lifecycleOwner = this
    return binding.root
  }

  @SuppressLint("CheckResult")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each subscription is made only if the activity already has an optIcon; if it is null here,
    // those fields never update the icon.
    getValueNewPassword()
    getValueReNewPassword()
    getOldPassword()
    getPasswordStrength(binding.etNew)
  }

  private fun getOldPassword() {
    (activity as SettingsActivity).optIcon?.let { optIcon ->
      RxTextView.afterTextChangeEvents(binding.etCurrent).map { isCorrectPassword() }?.subscribe {
        // Example: current and new filled but confirm blank gives false, so the icon stays at half
        // opacity and ignores taps.
        if (it) {
          optIcon.alpha = 1f
          optIcon.isClickable = true
        } else {
          optIcon.alpha = 0.5f
          optIcon.isClickable = false
        }
      }
    }
  }

  private fun getValueNewPassword() {
    (activity as SettingsActivity).optIcon?.let { optIcon ->
      RxTextView.afterTextChangeEvents(binding.etNew).map { isCorrectPassword() }?.subscribe {
        if (it) {
          optIcon.alpha = 1f
          optIcon.isClickable = true
        } else {
          optIcon.alpha = 0.5f
          optIcon.isClickable = false
        }
      }
    }
  }

  private fun getValueReNewPassword() {
    (activity as SettingsActivity).optIcon?.let { optIcon ->
      RxTextView.afterTextChangeEvents(binding.etConfirm).map { isCorrectPassword() }?.subscribe {
        if (it) {
          optIcon.alpha = 1f
          optIcon.isClickable = true
        } else {
          optIcon.alpha = 0.5f
          optIcon.isClickable = false
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    (activity as SettingsActivity).apply {
      titleText.text = getString(R.string.title_change_password)
      backIcon.setOnClickListener { myProfileViewModel.onBackButtonClick(this@ChangePasswordFragment) }
      optIcon?.let {
        val optIcon = it
        it.visibility = View.VISIBLE
        it.setImageResource(R.drawable.ic_check_black_24dp)
        it.setColorFilter(
          ContextCompat.getColor(
            requireContext(), R.color.white
          )
        )
        // Starts disabled each time the screen starts; only a later text change in one of the
        // three fields can enable it.
        optIcon.alpha = 0.5f
        optIcon.isClickable = false
        optIcon.setOnClickListener { this@ChangePasswordFragment.myProfileViewModel.onSavePasswordClick(this@ChangePasswordFragment) }
      }
    }
  }

  override fun onStop() {
    super.onStop()
    (activity as SettingsActivity).optIcon?.visibility = View.GONE
  }

  /**
   * Also shows each field's visibility toggle only while that field is focused and its view-model
   * value is non-blank. Null or whitespace-only values count as empty.
   */
  fun isCorrectPassword(): Boolean {
    binding.apply {
      currentPassWrapper.isPasswordVisibilityToggleEnabled =
        myProfileViewModel?.oldPassWord?.value?.isNotBlank() == true && etCurrent.isFocused
      newPassWrapper.isPasswordVisibilityToggleEnabled =
        myProfileViewModel?.newPassWord?.value?.isNotBlank() == true && etNew.isFocused
      confirmPassWrapper.isPasswordVisibilityToggleEnabled =
        myProfileViewModel?.renewPassWord?.value?.isNotBlank() == true && etConfirm.isFocused
    }
    return myProfileViewModel?.oldPassWord?.value?.isNotBlank() == true && myProfileViewModel?.newPassWord?.value?.isNotBlank() == true && myProfileViewModel?.renewPassWord?.value?.isNotBlank() == true
  }

  @SuppressLint("CheckResult")
  private fun getPasswordStrength(text: EditText) {
    // Every edit of the given field, turned into its string, is passed to the view model's
    // strength check.
    RxTextView.textChangeEvents(text).map { it.text().toString() }.subscribe { myProfileViewModel.passwordStrengthValidator(it) }
  }
}
