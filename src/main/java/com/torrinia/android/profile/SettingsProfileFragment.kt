/*
 * Shows the settings screen in SettingsActivity and backs its layout with the MyProfileViewModel
 * scoped to that activity. onCreateView inflates the data-bound layout and hands it the view model
 * and this fragment, so binding expressions can call the public click handlers. onViewCreated sets
 * the activity's toolbar and copies the player's stored notification flags into the view model's
 * switch values. Back returns the current player to the caller and finishes the activity. Log out
 * and account deletion each go through confirmation dialogs and end by clearing local data and
 * logging out of the application.
 */
package com.torrinia.android.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.torrinia.com.torrinia.data.DataManager
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.SettingsAccountNewestBinding
import java.util.LinkedList

class SettingsProfileFragment :
  FeatureFragment() {


  /**
   * Assigned in onCreateView, so it must not be read before the view is created.
   */
  private lateinit var binding: SettingsAccountNewestBinding


  /**
   * Scoped to the activity, so sub-screens that also ask for it with activityViewModels share this
   * instance.
   */
  private val myProfileViewModel: MyProfileViewModel by activityViewModels()


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.settings_account_newest, container,false)
    // lifecycleOwner lets LiveData-bound views in the layout update while this fragment is active.
    binding.viewModel = myProfileViewModel
    binding.fragment = this
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setConfigToolbar()

    // Runs after the binding is attached, so the switch values reach the views once they are set.
    initializeNotificationValues()
  }

  /**
   * Casts the host to SettingsActivity and throws ClassCastException under any other activity.
   */
  private fun setConfigToolbar(){
    (activity as SettingsActivity).let {


      it.titleText.setText(
        it.getString(R.string.settings)
      )
      it.backIcon.setOnClickListener {
        onBackPressed()
      }
    }
  }

  private fun initializeNotificationValues(){
    // Runs only when a player is loaded and it has notification settings; otherwise the switches
    // keep their earlier values. A missing category, for example a null messages entry, sets both
    // of its switches to null.
    myProfileViewModel.mPlayer.value?.let { player ->
      player.notificationsSettings?.let { notificationsSettings ->
        myProfileViewModel.reservationEmailSwitch.value = notificationsSettings.reservations?.email
        myProfileViewModel.reservationPushSwitch.value = notificationsSettings.reservations?.push
        myProfileViewModel.chatEmailSwitch.value = notificationsSettings.messages?.email
        myProfileViewModel.chatPushSwitch.value = notificationsSettings.messages?.push
        myProfileViewModel.buddyEmailSwitch.value = notificationsSettings.friendRequests?.email
        myProfileViewModel.buddyPushSwitch.value = notificationsSettings.friendRequests?.push
        myProfileViewModel.activitiesEmailSwitch.value = notificationsSettings.activities?.email
        myProfileViewModel.activitiesPushSwitch.value = notificationsSettings.activities?.push
        myProfileViewModel.gameEmailSwitch.value = notificationsSettings.matches?.email
        myProfileViewModel.gamePushSwitch.value = notificationsSettings.matches?.push
        myProfileViewModel.membershipEmailSwitch.value = notificationsSettings.clubMemberships?.email
        myProfileViewModel.membershipPushSwitch.value = notificationsSettings.clubMemberships?.push
      }
    }

  }




  /**
   * Copies the player from the activity's view model into currentPlayer, then returns it under the
   * "playerReturned" extra with RESULT_OK before finishing, so the caller receives the edited
   * profile.
   */
  override fun onBackPressed() {
    (activity as SettingsActivity).let { activity ->
      activity.currentPlayer = activity.myProfileViewModel.mPlayer.value
      val returnIntent = Intent()
      returnIntent.putExtra("playerReturned", activity.currentPlayer)
      activity.setResult(Activity.RESULT_OK, returnIntent)
      activity.finish()
    }
  }

  fun onLogOutClick() {
    val logoutDialog = MultipleChoiceDialog()
    val options = LinkedList<MultipleChoiseObject>()
    // Cancel only closes the dialog and keeps the session.
    options.add(MultipleChoiseObject(getString(R.string.cancel)) { logoutDialog.dismiss() })
    options.add(
      MultipleChoiseObject(getString(R.string.confirm)) {
        // Clears preferences and cached data before the application logout. context!! throws if
        // the fragment is no longer attached when confirm is tapped.
        PreferencesSingleton.logout(context)
        DataManager.getInstance().clearAllData()
        TorriNiaApplication.logOut(context!!)
        myProfileViewModel.unsubscribeNotifications()

      }
    )

    logoutDialog.setLabels(
      getString(R.string.log_out),
      getString(R.string.log_out_text),
      options,
      true,
      context)

    // Shown with an empty tag, so it can't be found later by tag.
    logoutDialog.show(parentFragmentManager, "")
  }

  /**
   * First of two confirmation steps: the positive button closes this dialog and then opens the
   * second one.
   */
  fun showDeleteAccountDialog(){
    GcMaterialDialog.Builder(requireContext())
        .title(R.string.del_account_title)
        .content(R.string.del_account_message)
        .positiveText(R.string.delete_alert_dialog)
        .positiveColorRes(R.color.torriNiaOrange)
        .onPositive { dialog, which ->
          dialog.dismiss()
          confirmDeleteAccountDialog()
        }
        .negativeText(R.string.cancel)
        .positiveColorRes(R.color.torriNiaOrange)
        .build()
        .show()
  }

  fun confirmDeleteAccountDialog(){
    GcMaterialDialog.Builder(requireContext())
        .title(R.string.del_account_title2)
        .content(R.string.del_account_message2)
        .positiveText(R.string.delete_alert_dialog)
        .positiveColorRes(R.color.torriNiaOrange)
        .onPositive { dialog, which -> deleteAccount() }
        .negativeText(R.string.cancel)
        .positiveColorRes(R.color.torriNiaOrange)
        .build()
        .show()
  }

  fun deleteAccount(){
    // The view model calls this lambda itself. Inside it the order is unsubscribe from
    // notifications, then clear preferences and cached data, then log out, which is not the order
    // onLogOutClick uses.
    myProfileViewModel.deleteAccount {
      myProfileViewModel.unsubscribeNotifications()
      PreferencesSingleton.logout(context)
      DataManager.getInstance().clearAllData()
      TorriNiaApplication.logOut(context!!)

    }
  }

  fun onUpdateSkillLevelClick() {
    // Each sub-screen is pushed onto the back stack, so Back returns here.
    replaceFragment(SkillLevelFragmentSettings(), addToBackStack = true)
  }

  fun onPrivacyClick() {
    replaceFragment(UpdatePrivacyFragment(), addToBackStack = true)
  }

  fun onUpdateSportsClick() {
    replaceFragment(UpdateSportFragment(), addToBackStack = true)
  }

  fun onChangePasswordClick() {
    replaceFragment(ChangePasswordFragment(), addToBackStack = true)
  }

  fun onNotificationsClick() {
    replaceFragment(SettingsNotificationsFragment(), addToBackStack = true)
  }

}
