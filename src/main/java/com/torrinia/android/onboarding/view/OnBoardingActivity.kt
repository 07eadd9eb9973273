package com.torrinia.android.onboarding.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torrinia.torrinia.R

/**
 * Hosts the onboarding steps, starting with the profile; each step replaces the previous one.
 * Steps call back to change the status bar and to lock Back while the profile is being saved.
 */
class OnBoardingActivity : AppCompatActivity(),
        BaseOnBoardingFragment.OnStatusBarChangeColorListener,
        BaseOnBoardingFragment.OnBackButtonStateListener,
        BaseOnBoardingFragment.OnGetKeyBoardHeightListener,
        SearchClubFragment.OnStatusBarChangeColorListener {

    private var backButtonEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity)
        if (savedInstanceState == null) {
            BaseOnBoardingFragment.addFragment(this, ProfileFragment.create(this, false))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        if (backButtonEnabled) super.onBackPressed()
    }

    override fun disableBackButton() {
        backButtonEnabled = false
    }

    override fun enableBackButton() {
        backButtonEnabled = true
    }

    override fun onSetDark() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.torriNiaOrangeDark)
        window.decorView.systemUiVisibility = 0
    }

    override fun onSetLight() {
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
