/*
 * Shows per-category email and push notification switches bound to the activity-shared
 * MyProfileViewModel and writes them back when the user leaves. onCreate starts the newsletter
 * link request, and onStart points the host toolbar's title and back icon at this fragment.
 * onBackPressed first copies every switch into the player's NotificationSubscription and asks the
 * view model to save, and only then runs the default back handling.
 */
package com.torrinia.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torrinia.android.clubs.WebViewFragmentDialog
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.NotificationSubscription
import com.torrinia.android.model.Player
import com.torrinia.android.model.TypeOfNotification
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.SettingsNotificationsFragmentBinding

class SettingsNotificationsFragment : FeatureFragment() {
    lateinit var binding: SettingsNotificationsFragmentBinding
    private val myProfileViewModel: MyProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it fires once per fragment instance rather than each time the view
        // is recreated.
        myProfileViewModel.getNewsletterLink()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsNotificationsFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = myProfileViewModel
        binding.fragment = this

        // Specify the fragment as the lifecycle owner
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart();

        val settingsParentActivity: SettingsActivity = activity as SettingsActivity
        settingsParentActivity.titleText.text = settingsParentActivity.getString(R.string.settings);
        // The toolbar back icon is rebound each time this fragment starts, so it takes the same
        // save path as the system back button.
        settingsParentActivity.backIcon.setOnClickListener {
            onBackPressed();
        }
    }

    fun newsletterPreferencesAction() {
        // Does nothing while the newsletter value is still missing or has no url.
        myProfileViewModel.newsletter.value?.url?.let {
            (addFragmentFull(WebViewFragmentDialog.create(it), null, true))
        }
    }

    override fun onBackPressed() {
        savedNewNotificationPreferences()
        super.onBackPressed()
    }

    /**
     * Each TypeOfNotification takes the email switch first and the push switch second, and all
     * twelve switch values must be non-null or the !! throws.
     */
    private fun savedNewNotificationPreferences() {
        val player = myProfileViewModel.mPlayer.value
        // Mutates the Player held by mPlayer in place, and no new value is posted, so observers of
        // mPlayer are not notified of this change.
        player?.apply {
            val newActivities = TypeOfNotification(myProfileViewModel.activitiesEmailSwitch.value!!,
                myProfileViewModel.activitiesPushSwitch.value!!)
            val newMembership = TypeOfNotification(myProfileViewModel.membershipEmailSwitch.value!!,
                myProfileViewModel.membershipPushSwitch.value!!)
            val newBuddy = TypeOfNotification(myProfileViewModel.buddyEmailSwitch.value!!,
                myProfileViewModel.buddyPushSwitch.value!!)
            val newGame = TypeOfNotification(myProfileViewModel.gameEmailSwitch.value!!,
                myProfileViewModel.gamePushSwitch.value!!)
            val newChat = TypeOfNotification(myProfileViewModel.chatEmailSwitch.value!!,
                myProfileViewModel.chatPushSwitch.value!!)
            val newReservation = TypeOfNotification(myProfileViewModel.reservationEmailSwitch.value!!,
                myProfileViewModel.reservationPushSwitch.value!!)
            notificationsSettings =
                NotificationSubscription(newActivities, newMembership, newBuddy, newGame, newChat, newReservation)
        }
        // Called even when there is no player, in which case nothing was changed beforehand.
        myProfileViewModel.saveNotificationSettings()
    }

}
