/*
 * Drives a newly signed-in account through every onboarding step in a Robolectric activity against
 * the StandInServer rule, then checks what the server stored. Sign-in yields a started intent, and
 * that intent builds OnBoardingActivity. Each step's binding is read through step() from the
 * fragment that is in the container at that moment. A click on one step's button is therefore
 * followed by reading the next step's binding type. Clicks that reach the server are followed by
 * server.settle() before the next step is looked up, and the final checks read the player record
 * and the favourites map straight from the server's data.
 */
package com.torrinia.android.onboarding.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.AutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torrinia.android.auth.SignInTest
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.until
import com.torrinia.android.clubs.tap
import com.torrinia.android.profile.pickedPhoto
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentFavoriteClubBinding
import com.torrinia.torrinia.databinding.FragmentFavoriteSportBinding
import com.torrinia.torrinia.databinding.FragmentProfileBinding
import com.torrinia.torrinia.databinding.FragmentSkillLevelBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule val server = StandInServer()

    /**
     * Reads the data binding of whatever fragment fills fragment_container right now. It is called
     * again for each step because the container's fragment changes, and the !! asserts fail the
     * test if no fragment or no binding is there.
     */
    private fun <T : ViewDataBinding> OnBoardingActivity.step(): T =
        DataBindingUtil.getBinding(supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!

    @Test fun aNewPlayerCompletesTheOnboarding() {
        val login = SignInTest.signIn(server, "ben@example.com", "secret123")
        val next = shadowOf(login).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        // The profile step starts with data from the server, so the test waits until the city
        // field holds the stored city before touching the screen.
        until { onboarding.step<FragmentProfileBinding>().textInputCity.text.toString() == "Zurich" }
        // Ben picks a photo from the gallery (read permission given before)
        shadowOf(onboarding.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(onboarding.step<FragmentProfileBinding>().btnChooseImage)
        // Hands the picked photo back as the RESULT_OK result of the picker intent that the click
        // just started. The click must come first, or nextStartedActivity has nothing to answer.
        shadowOf(onboarding).receiveResult(shadowOf(onboarding).nextStartedActivity, Activity.RESULT_OK, Intent().setData(pickedPhoto()))
        click(onboarding.step<FragmentProfileBinding>().btnContinue); server.settle()
        click(onboarding.step<FragmentFavoriteSportBinding>().btnSquash); server.settle()
        click(onboarding.step<FragmentFavoriteClubBinding>().btnFindMyClub); server.settle()
        onboarding.findViewById<AutoCompleteTextView>(R.id.autocomplete_input).setText("Seefeld")
        until { texts(onboarding.window.decorView).contains("Tennis Club Seefeld") }
        tap(onboarding.window.decorView, "Tennis Club Seefeld"); server.settle()
        // The same button is pressed again once a club is picked, and this time it moves on to the
        // skill-level step.
        click(onboarding.step<FragmentFavoriteClubBinding>().btnFindMyClub); server.settle()
        click(onboarding.step<FragmentSkillLevelBinding>().btnContinue)
        until { shadowOf(onboarding).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // Onboarding must have cleared showOnboarding to 0, and the photo ends up as a URL built
        // from the player's id.
        val ben = server.find("players", "userId", "p-ben")!!
        assertEquals(0, ben.getAsJsonObject("flags")["showOnboarding"].asInt)
        assertEquals("squash", ben["sport"].asString)
        assertEquals("[\"c-seefeld\"]", server.data.obj("favorites")["p-ben"].toString())
        assertEquals("https://prod-env.example/avatars/p-ben.jpg", ben["photoUrl"].asString)
    }
}
