/*
 * Shows the login welcome screen and routes the user to account creation, sign-in or the main app.
 * On view creation it hides the host activity's toolbar, binds the layout to this fragment, and
 * loads the background image and a logo chosen from two application flags. The public click
 * methods either swap in another fragment or start MainActivity. Form fields live in the
 * activity-scoped LoginViewModel, so they are cleared before account creation and when this
 * fragment is destroyed. The no-limits window flag is added in onStart and removed in onStop, so
 * it is set only while the fragment is started.
 */
package com.torrinia.android.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.model.FeatureFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.NewLoginFragmentBinding

class LoginFragment : FeatureFragment() {

    private lateinit var binding: NewLoginFragmentBinding

    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Lazy, so the cast runs on first use; the host activity must be a LoginActivity or this
     * access throws.
     */
    private val actToolbar: Toolbar by lazy {
        (activity as LoginActivity).binding.toolbar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        actToolbar.visibility = View.GONE
        binding = NewLoginFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Gives the layout's binding variable a reference to this fragment.
        binding.fragment = this

        setBackgroundImage()

        return binding.root
    }

    @SuppressLint("CheckResult")
    private fun setBackgroundImage() {
        // Glide loads asynchronously under this fragment's lifecycle; the background is set only
        // once the drawable is ready.
        Glide.with(this)
            .load(R.drawable.image_welcome)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable, transition: Transition<in Drawable>?
                ) {
                    binding.fragmentContainer.background = resource
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwissTennisVisibility()
    }

    override fun onStart() {
        super.onStart()
        // Lets the window lay out beyond the screen bounds while this screen is started.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onResume() {
        super.onResume()
        // The callback is empty, so this call only fetches the values and nothing here uses the
        // result.
        loginViewModel.fetchRemoteConfigValues { }
    }

    override fun onStop() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onStop()
    }

    /**
     * Sets GC Logo or Swiss Tennis Logo if it's enabled and user is in CH
     */
    private fun setSwissTennisVisibility() {

        // The Swiss Tennis logo needs both application flags to be true. Otherwise the TorriNia
        // logo is shown.
        val showSwissLogo =
            TorriNiaApplication.swissLogoEnabled && TorriNiaApplication.userIsInCH

        // For example, swissLogoEnabled true but userIsInCH false gives the TorriNia logo.
        val logoId = if (showSwissLogo)
            R.drawable.ic_logo_welcome_swisstennis_314x77
        else R.drawable.ic_logo_welcome_torrinia_314x64

        val gcLogoImageView = binding.gcLogo
        val gcLogo = ContextCompat.getDrawable(requireContext(), logoId)

        gcLogoImageView.setImage(gcLogo)
    }

    fun createAccountOnClick() {
        // Clears values left in the shared view model so the create-account form starts empty.
        resetUserValues()
        replaceFragment(CreateAccountFragment(), null, true)
    }

    fun signInOnClick() {
        replaceFragment(SignInFragment(), null, true)
    }

    fun skipOnClick() {
        // Starts MainActivity without finishing the current activity.
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // Back closes the whole host activity instead of returning to a previous fragment.
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is activity-scoped and outlives this fragment, so its fields are emptied
        // here.
        resetUserValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeKeyBoard()
    }

    private fun resetUserValues() {
        loginViewModel.firstName.value = ""
        loginViewModel.lastName.value = ""
        loginViewModel.email.value = ""
        loginViewModel.password.value = ""
    }
}
