/*
 * Hosts the account settings screen: onCreate reads the Player passed under "playerToEdit", hands
 * it to both activity-scoped view models, looks up the shared toolbar views and swaps
 * SettingsProfileFragment into the container. Child fragments reach back through the public view
 * fields to set the title and back action. Back presses go to whichever FeatureFragment currently
 * fills the container.
 */
package com.torrinia.android.profile

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.Player
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import io.customer.sdk.CustomerIO

class SettingsActivity : AppCompatActivity() {
    val onboardViewModel: OnBoardingViewModel by viewModels()
    val myProfileViewModel: MyProfileViewModel by viewModels()
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var backIcon: ImageView
    var optIcon: ImageView? = null
        /**
         * Only this class can assign it, while fragments can still read it.
         */
        private set
    lateinit var titleText: TextView
    lateinit var toolbarSettings: Toolbar
    var currentPlayer: Player? = null

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of the activity and
         * outlives activity recreation.
         */
        var needSaveRateChanges = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings)
        currentPlayer = intent.getParcelableExtra<Player>("playerToEdit")
        // Fragments that use activityViewModels receive this same MyProfileViewModel instance, so
        // the player they read comes from here.
        myProfileViewModel.mPlayer.value = currentPlayer
        onboardViewModel.player = currentPlayer

        coordinatorLayout = findViewById(R.id.coordinator_layout_new)
        coordinatorLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.torriNiaOrangeDark))
        backIcon = findViewById(R.id.back_icon_settings)
        optIcon = findViewById(R.id.opt_icon_settings)
        titleText = findViewById(R.id.title_bar_settings)
        toolbarSettings = findViewById(R.id.toolbar)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, SettingsProfileFragment())
        fragmentTransaction.commit()

        CustomerIO.instance().track("screen_account_settings")
    }

    /**
     * There is no super call, so closing the screen is left to the current fragment's own
     * onBackPressed.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as FeatureFragment).onBackPressed()
    }

}
