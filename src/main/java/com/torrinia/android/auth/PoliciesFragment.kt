package com.torrinia.android.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrinia.android.model.FeatureFragment
import com.torrinia.torrinia.databinding.LoginTermsAndConditionsFragmentBinding

/**
 * Asks a new user of a social login to accept the terms and policies. Accepting runs that login
 * again with "registerIfNotExistent", so the account is created; its result reaches LoginActivity.
 */
class PoliciesFragment : FeatureFragment() {

    private lateinit var binding: LoginTermsAndConditionsFragmentBinding
    private var socialNetwork = ""

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LoginTermsAndConditionsFragmentBinding
                .inflate(inflater, container, false).also {
                    it.lifecycleOwner = this
                    it.setFragment(this)
                }
        return binding.root
    }

    fun acceptPoliciesOnClick() {
        val facebook = socialNetwork == "facebook"
        val intent = Intent(context, if (facebook) LoginFacebookActivity::class.java else LoginGoogleActivity::class.java)
        intent.putExtra("registerIfNotExistent", true)
        activity?.startActivityForResult(intent, if (facebook) LoginActivity.CODE_FACEBOOK_LOGIN else LoginActivity.CODE_GOOGLE_LOGIN)
    }

    fun rejectPoliciesOnClick() = onBackPressed()

    companion object {
        fun create(socialNetwork: String) = PoliciesFragment().apply { this.socialNetwork = socialNetwork }

        /**
         * The token of the failed login is not reused: the login runs again and gets a fresh one.
         */
        fun create(token: String, provider: String) = create(provider)
    }
}
