/*
 * Fragment that takes a request code, email and token from its arguments and pushes the email into
 * the activity-scoped LoginViewModel. It binds that ViewModel and itself into the layout, then
 * sets up the host toolbar. goToPoliciesConfirmation passes the token and a provider name on to
 * PoliciesFragment, and onDestroy clears the shared email.
 */
package com.torrinia.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels

import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.model.FeatureFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.AccountDoesntExistFragmentBinding

class AccountDoesntExistFragment : FeatureFragment() {

    private lateinit var binding: AccountDoesntExistFragmentBinding
    /**
     * Stays 0 unless arguments carry a code, and 0 falls to the "google" branch.
     */
    private var requestCode: Int = 0
    /**
     * Lazy, so the cast runs on first toolbar use and fails there if the host is not a
     * LoginActivity.
     */
    private val actToolbar: Toolbar by lazy {
        (activity as LoginActivity).binding.toolbar
    }
    private val loginViewModel: LoginViewModel by activityViewModels()
    private var email = ""
    private var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // getString with a default yields "" both when the key is missing and when create() stored
        // null.
        requireArguments().run { requestCode = getInt("requestCode"); email = getString("email", ""); token = getString("token", "") }
        // The shared activity ViewModel gets the email passed to create(). These fields are kept
        // in arguments, so a recreated fragment pushes the same email.
        loginViewModel.email.value = email
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = AccountDoesntExistFragmentBinding
                .inflate(inflater, container, false).also {
                    it.lifecycleOwner = this
                    it.fragment = this
                    it.viewmodel = loginViewModel
                }
        return binding.root
    }

    /**
     * The host toolbar is shared, so each time the options menu is built it is shown again with
     * this screen's title and back arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        actToolbar.visibility = View.VISIBLE
        actToolbar.setTitle(R.string.login_new_account)
        actToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        actToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here keeps this screen's email from lingering in the activity-scoped ViewModel
        // once the fragment is gone.
        loginViewModel.email.value = ""
    }

    fun goToPoliciesConfirmation() {
        // Only CODE_FACEBOOK_LOGIN maps to "facebook"; any other code, including the default 0, means "google".
        val provider = if (requestCode == LoginActivity.CODE_FACEBOOK_LOGIN) "facebook" else "google"
        replaceFragment(PoliciesFragment.create(token, provider), null, true)
    }

    companion object {
        /**
         * Fields are set directly and also saved in arguments, and onCreate reads them back from
         * the arguments; null email or token becomes "" in both places.
         */
        fun create(requestCode: Int, email: String?, token: String?) =
                AccountDoesntExistFragment().apply {
                    this.requestCode = requestCode
                    this.email = email ?: ""
                    this.token = token ?: ""
                    arguments = Bundle().apply { putInt("requestCode", requestCode); putString("email", email); putString("token", token) }
                }
    }
}
